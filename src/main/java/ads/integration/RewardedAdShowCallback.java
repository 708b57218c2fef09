/*
 * Tracks the full-screen display of a rewarded ad and reports it to an optional AdRewardCallback.
 * A failed show clears the held ad and reports onShowFailed. B() clears the ad, starts the next
 * load when possible and reports onClosed; K() logs a show event and reports onShown, and x() logs
 * a click.
 */
package ads.integration;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.analytics.EventTracker;
import core.AppExecutors;
import ads.AdRewardCallback;

/**
 * 激励广告展示事件回调
 * 展示完成后清理并预加载下一次广告
 */
public final class RewardedAdShowCallback extends FullScreenContentCallback {
    public final AdRewardCallback callback;

    public RewardedAdShowCallback(final AdRewardCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        // The failed ad is dropped, but unlike B() no new load is started here.
        RewardedAdState.rewardedAd = null;
        if (callback != null) {
            callback.onShowFailed();
        }
        Log.e("ad_reward", "show_failed");
    }

    @Override
    public final void B() {
        // 预加载下一次激励广告
        RewardedAdState.rewardedAd = null;
        // rewardedAd was just set to null, so only a load already running or an empty unit ID can
        // block the reload.
        if (!RewardedAdState.isLoading && RewardedAdState.adUnitId.length() != 0) {
            final var adRequest = new AdRequest(new AdRequest.Builder());
            // Set before load; RewardedAdLoadCallback resets it when the load finishes.
            RewardedAdState.isLoading = true;
            EventTracker.Companion.logEvent("ad_reward_load_start", null);
            final var context = AppExecutors.appContext;
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            RewardedAd.load(
                context,
                RewardedAdState.adUnitId,
                adRequest,
                new RewardedAdLoadCallback()
            );
        }

        // onClosed runs after the reload starts, so the caller sees rewardedAd as null until that
        // load succeeds.
        if (callback != null) {
            callback.onClosed();
        }
    }

    @Override
    public final void K() {
        EventTracker.Companion.logEvent("ad_reward_show_success", null);
        if (callback != null) {
            callback.onShown();
        }
    }

    @Override
    public final void I() {
    }

    @Override
    public final void x() {
        EventTracker.Companion.logEvent("ad_reward_clicked", null);
    }
}
