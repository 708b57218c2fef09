/*
 * Handles a reward dialog button: it records the rewarded view, runs the optional callback and
 * then the required reward callback, and finally dismisses the dialog.
 */
package ads.integration;

import android.app.AlertDialog;
import android.view.View;

public final class RewardDialogClickListener implements View.OnClickListener {
  public final kotlin.jvm.functions.Function0 callback;
  public final kotlin.jvm.functions.Function0 rewardCallback;
  public final AlertDialog dialog;

  public RewardDialogClickListener(
      final kotlin.jvm.functions.Function0 callback,
      final kotlin.jvm.functions.Function0 rewardCallback,
      final AlertDialog dialog
  ) {
    this.callback = callback;
    this.rewardCallback = rewardCallback;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View view) {
    // The reward is recorded first, so it is saved even if a callback later throws; in that case
    // the dialog is left open.
    RewardedAdHelper.recordRewardedAd();
    if (callback != null) {
      callback.invoke();
    }
    rewardCallback.invoke();
    dialog.dismiss();
  }
}
