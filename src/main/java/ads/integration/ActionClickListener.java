/*
 * Click handler whose action is picked by the kind code given at construction: kind 0 records a
 * rewarded-ad view and then runs the stored callback, and every other kind hands off to the stored
 * target.
 */
package ads.integration;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Chooses the branch in onClick. Kind 0 needs target to be a Function0 and any other value needs
   * an n9.p_2; a mismatch fails with ClassCastException only when the view is clicked.
   */
  public final int kind;
  public final Object target;

  public ActionClickListener(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0: {
        final kotlin.jvm.functions.Function0 rewardCallback = (kotlin.jvm.functions.Function0) target;
        RewardedAdHelper.recordRewardedAd();
        rewardCallback.invoke();
        return;
      }
      default: {
        ((n9.p_2) target).u();
        return;
      }
    }
  }
}
