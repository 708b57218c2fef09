package action;

import ads.AdRewardCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Listener given to RewardedAd.show (kind 1, the only kind here): tells the callback that the
 * reward was earned.
 */
public final class RewardShowAction implements OnUserEarnedRewardListener {
    public final int kind;
    public final AdRewardCallback callback;

    public RewardShowAction(int kind, AdRewardCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onUserEarnedReward() {
        callback.onEarned();
    }
}
