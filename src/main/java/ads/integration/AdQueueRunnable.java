/*
 * On each run, pairs at most one cached native ad with one waiting callback, then refills the
 * cache through the shared AdCache.adLoader when fewer than two ads remain. The loader is built
 * and stored by PreloadAdsTask; when it is still null, a run can still hand out an ad and log
 * ad_load_start, but it sends no request.
 */
package ads.integration;

import android.os.RemoteException;

import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.LinkedList;

import app.analytics.EventTracker;
import k6.c0_2;
import k6.j2_2;
import k6.y3_2;

/**
 * 广告消费与预加载任务
 */
public final class AdQueueRunnable implements Runnable {
    @Override
    public void run() {
        final LinkedList<NativeAd> preloadedAds = AdCache.preloadedAds;
        // 1. 消费逻辑
        if (!preloadedAds.isEmpty() && !AdCache.loadCallbacks.isEmpty()) {
            final var ad = preloadedAds.pop();
            // pollLast takes the newest callback while pop takes the oldest ad, so waiters are
            // served newest first.
            final var callback = AdCache.loadCallbacks.pollLast();
            if (callback != null) {
                callback.onAdReady(ad);
            }
        }

        // 2. 预加载逻辑
        if (preloadedAds.size() < 2) {
            final var adLoader = AdCache.adLoader;
            if (adLoader != null) {
                try {
                    // If adLoader.c.f() returns true the run ends without a new request; if the
                    // check throws, the error is logged and the request below is still sent.
                    if (adLoader.c.f()) {
                        return;
                    }
                } catch (RemoteException e) {
                    o6.k_2.h("Failed to check if ad is loading.", e);
                }
            }
            EventTracker.Companion.logEvent("ad_load_start", null);
            final var adLoaderLocal = AdCache.adLoader;
            if (adLoaderLocal != null) {
                final AbstractAdRequestBuilder requestBuilder = new AdRequest.Builder();
                final j2_2 request = new j2_2(requestBuilder.a);
                try {
                    final c0_2 loader = adLoaderLocal.c;
                    // Loaded ads arrive asynchronously through the listeners attached when the
                    // loader was built; a RemoteException here is only logged.
                    loader.Y2(y3_2.a(adLoaderLocal.b, request), 3);
                } catch (RemoteException e) {
                    o6.k_2.e("Failed to load ads.", e);
                }
            }
        }
    }
}
