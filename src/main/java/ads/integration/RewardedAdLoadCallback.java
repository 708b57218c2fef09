/*
 * Receives the result of a rewarded ad load. Either way it clears RewardedAdState.isLoading,
 * stores the ad on success or null on failure, logs an analytics event and passes the result to
 * RewardedAdState.listener when one is set.
 */
package ads.integration;

import app.analytics.EventTracker;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * 激励广告加载回调
 * 广告加载成功后存入 RewardedAdState
 */
public final class RewardedAdLoadCallback extends AdLoadCallback {

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        EventTracker.Companion.logEvent("ad_reward_load_failed", null);
        // Clearing the flag lets PreloadAdsTask or RewardedAdShowCallback start another load.
        RewardedAdState.isLoading = false;
        RewardedAdState.rewardedAd = null;

        final var listener = RewardedAdState.listener;
        if (listener != null) {
            listener.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public final void J(final Object rewardedAd) {
        // Any type other than RewardedAd throws ClassCastException here.
        onRewardedAdLoaded((RewardedAd) rewardedAd);
    }

    /**
     * A null ad throws before any state changes or events are logged.
     */
    public final void onRewardedAdLoaded(final RewardedAd rewardedAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        EventTracker.Companion.logEvent("ad_reward_load_success", null);
        RewardedAdState.isLoading = false;
        // The ad stays here until a show callback clears it; while it is set, PreloadAdsTask skips
        // rewarded loading.
        RewardedAdState.rewardedAd = rewardedAd;

        final var listener = RewardedAdState.listener;
        if (listener != null) {
            listener.J(rewardedAd);
        }
    }
}
