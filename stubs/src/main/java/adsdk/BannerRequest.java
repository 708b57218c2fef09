// Stand-in for the ads SDK's AdRequest as the banner code names it: a com.google.android.gms.ads.AdRequest.
package adsdk;

import com.google.android.gms.ads.AdRequest;

public class BannerRequest extends AdRequest {
    public BannerRequest(Builder builder) {
        super(builder);
    }

    /** AdRequest.Builder. */
    public static class Builder extends AdRequest.Builder {
    }
}
