// Stand-in for the ads SDK's internal wrapper around NativeAd.OnNativeAdLoadedListener: the loader
// hands each loaded native ad through it to the app's listener.
package com.google.android.gms.internal.ads;

public final class c10 {
    private final t6.b_2.OnNativeAdLoadedListener listener;

    public c10(t6.b_2.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void a(t6.b_2 ad) {
        listener.onNativeAdLoaded(ad);
    }
}
