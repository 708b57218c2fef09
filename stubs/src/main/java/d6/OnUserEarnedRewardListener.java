// Stand-in for the ads SDK's OnUserEarnedRewardListener: told when a shown rewarded ad grants its
// reward.
package d6;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
