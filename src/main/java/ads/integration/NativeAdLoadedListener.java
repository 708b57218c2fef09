package ads.integration;

/**
 * Listener of loaded native ads (kind 2, the only kind here): each ad joins the end of
 * AdCache.preloadedAds, then AdQueueRunnable hands out the oldest to a waiting callback and tops
 * the cache up.
 */
public final class NativeAdLoadedListener implements t6.b_2.OnNativeAdLoadedListener {
    public final int kind;

    public NativeAdLoadedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(t6.b_2 ad) {
        AdCache.preloadedAds.addLast(ad);
        new AdQueueRunnable().run();
    }
}
