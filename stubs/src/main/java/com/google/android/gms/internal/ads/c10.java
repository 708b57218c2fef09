// Stand-in for the ads SDK's internal wrapper around NativeAd.OnNativeAdLoadedListener: the loader
// hands each loaded native ad through it to the app's listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class c10 {
    private final NativeAd.OnNativeAdLoadedListener listener;

    public c10(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void a(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
