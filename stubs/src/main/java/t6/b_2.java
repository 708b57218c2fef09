// Stand-in for the ads SDK's NativeAd: the blank ad that a filled native load gives.
package t6;

public class b_2 {
    /** destroy: a blank ad holds nothing to release. */
    public void a() {
    }

    /** NativeAd.OnNativeAdLoadedListener. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(b_2 ad);
    }
}
