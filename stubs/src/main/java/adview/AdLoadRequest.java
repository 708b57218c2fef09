// Stand-in for the ads SDK's AdRequest as its banner load sees it: holds the built request data.
// com.google.android.gms.ads.AdRequest (and adsdk.BannerRequest) extend it, so every ad request is one.
package adview;

public class AdLoadRequest {
    public final k6.j2_2 requestData;

    public AdLoadRequest(k6.j2_2 requestData) {
        this.requestData = requestData;
    }
}
