// Stand-in for the ads SDK's NativeAd: the blank ad that a filled native load gives.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    /** A blank ad holds nothing to release. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
