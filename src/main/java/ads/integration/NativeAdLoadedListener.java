package ads.integration;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Listener of loaded native ads (kind 2, the only kind here): each ad joins the end of
 * AdCache.preloadedAds, then AdQueueRunnable hands out the oldest to a waiting callback and tops
 * the cache up.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;

    public NativeAdLoadedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdCache.preloadedAds.addLast(ad);
        new AdQueueRunnable().run();
    }
}
