/*
 * Starts loading one rewarded ad and one native ad, skipping each part when the PAYMENT_IS_PRO
 * preference is true. The rewarded load reports through RewardedAdLoadCallback into
 * RewardedAdState. The native part builds a new AdLoader with NativeAdLoadedListener and
 * NativeAdListener, stores it in AdCache.adLoader for AdQueueRunnable to reuse, and sends the
 * first request.
 */
package ads.integration;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.c10;
import com.google.android.gms.internal.ads.mr;

import app.analytics.EventTracker;
import core.AppExecutors;
import app.startup.AppInitializer;
import k6.c0_2;
import k6.f0_2;
import k6.i2_2;
import k6.j2_2;

public final class PreloadAdsTask implements Runnable {
  @Override
  public final void run() {
    final AppInitializer initializer = AppInitializer.instance;
    // The labeled block lets break skip only the rewarded part for a pro user; the native check
    // below reads the same preference again and returns.
    loadRewarded:
    {
      try {
        if (AppExecutors.getPreferences().getBoolean("PAYMENT_IS_PRO", false)) {
          break loadRewarded;
        }
      } catch (Exception e) {
        bh.ErrorLogger.log();
      }
      // Three guards: no load already running, no unused ad held, and a non-empty unit ID; for
      // example, with rewardedAd already set, this block loads nothing.
      if (!RewardedAdState.isLoading) {
        if (RewardedAdState.rewardedAd == null) {
          if (RewardedAdState.adUnitId.length() != 0) {
            AdRequest request = new AdRequest(new AdRequest.Builder());
            // isLoading is set before load is called so a second run cannot start a duplicate;
            // RewardedAdLoadCallback clears it on both success and failure.
            RewardedAdState.isLoading = true;
            EventTracker.Companion.logEvent("ad_reward_load_start", null);
            final var ctx = AppExecutors.appContext;
            kotlin.jvm.internal.Intrinsics.checkNotNull(ctx);
            RewardedAd.load(
                ctx,
                RewardedAdState.adUnitId,
                request,
                new RewardedAdLoadCallback()
            );
          }
        }
      }
    }
    final AppInitializer initializerForNative = AppInitializer.instance;
    try {
      if (AppExecutors.getPreferences().getBoolean("PAYMENT_IS_PRO", false)) {
        return;
      }
    } catch (Exception e) {
      bh.ErrorLogger.log();
    }
    // With an empty unit ID no loader is built, and AdCache.adLoader keeps its previous value.
    if (!TextUtils.isEmpty(AdCache.adUnitId)) {
      final Context context = AppExecutors.appContext;
      kotlin.jvm.internal.Intrinsics.checkNotNull(context);
      final String adUnitId = AdCache.adUnitId;
      final var builder = new AdLoader.Builder(context, adUnitId);
      final f0_2 builderDelegate = builder.b;
      final NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(2);
      try {
        builderDelegate.q4(new c10(loadedListener));
      } catch (RemoteException e) {
        o6.k_2.h("Failed to add google native ad listener", e);
      }
      builder.withAdListener(new NativeAdListener());
      try {
        builderDelegate.K0(new mr(4, false, -1, false, 1, null, false, 0, 0, false, 0));
      } catch (RemoteException e) {
        o6.k_2.h("Failed to specify native ad options", e);
      }
      // Each run replaces the shared loader, so later AdQueueRunnable requests go through this
      // newest loader and its listeners.
      AdCache.adLoader = builder.build();
      EventTracker.Companion.logEvent("ad_load_start", null);
      final var adLoader = AdCache.adLoader;
      if (adLoader != null) {
        final i2_2 requestData = new AdRequest.Builder().a;
        final j2_2 request = new j2_2(requestData);
        try {
          final c0_2 loader = adLoader.c;
          // Sends the first request right away rather than waiting for AdQueueRunnable; failures
          // are only logged.
          loader.Y2(k6.y3_2.a(adLoader.b, request), 3);
        } catch (RemoteException e) {
          o6.k_2.e("Failed to load ads.", e);
        }
      }
    }
  }
}
