// Stand-in for the ads SDK's OnUserEarnedRewardListener: told when a shown rewarded ad grants its
// reward.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    /**
     * The ads SDK passes a RewardItem here; this stub passes nothing.
     */
    void onUserEarnedReward();
}
