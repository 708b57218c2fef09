// Stand-in for the ads SDK's RewardedAd. There is no ad server here: a load fails with a no-fill
// error unless a test's own AdTestSwitch.fillNextLoad() call fills it with a blank ad. Showing
// the blank ad reports shown, the reward and the dismissal; like the SDK, a second show of the same ad reports a
// show failure and grants nothing. Callbacks run on the main thread.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import core.AppExecutors;
import com.google.android.gms.ads.AdTestSwitch;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback loadCallback) {
        // Context, ad unit id and request are ignored, and any thread may call this; the ads SDK's
        // RewardedAd.load rejects null arguments and calls made off the main thread.
        final boolean fill = AdTestSwitch.takeFill();
        AppExecutors.mainHandler.post(() -> {
            if (fill) {
                loadCallback.J(new RewardedAd());
            } else {
                loadCallback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    /** setFullScreenContentCallback. */
    public void c(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** show: the blank ad is shown, grants its reward and is closed; shown once only. */
    public void d(Activity activity, OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown) {
            if (callback != null) {
                AppExecutors.mainHandler.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.")));
            }
            return;
        }
        shown = true;
        AppExecutors.mainHandler.post(() -> {
            if (callback != null) {
                callback.K();
            }
            rewardListener.onUserEarnedReward();
            if (callback != null) {
                callback.B();
            }
        });
    }
}
