package ads;

/**
 * Outcomes of one reward-prompt attempt. AdRewardView implements the four abstract steps;
 * RewardedAdShowCallback reports a rewarded ad's show failure, close and display through the same
 * object, and a close counts as a dismissal.
 */
public abstract class AdRewardCallback {
    /** No rewarded ad can be shown: open the web ad instead. */
    public abstract void openWebAd();

    /** The user earned the reward. */
    public abstract void onEarned();

    /** The ad is on screen. */
    public abstract void onShown();

    /** The ad (or the web ad) is gone. */
    public abstract void onDismissed();

    /** The ad could not be shown. The prompt's loading state is already off, so nothing more is done. */
    public void onShowFailed() {
    }

    /** The rewarded ad was closed. */
    public void onClosed() {
        onDismissed();
    }
}
