/*
 * On dismiss, clears activeDialog on the host when it is a BaseActivity; other activities, and
 * null, are ignored because instanceof fails.
 */
package ads.integration;

import android.app.Activity;
import android.content.DialogInterface;

import base.BaseActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
  public final Activity activity;

  public DialogDismissListener(final Activity activity) {
    this.activity = activity;
  }

  public final void onDismiss(final DialogInterface dialogInterface) {
    if (activity instanceof BaseActivity) {
      ((BaseActivity) activity).activeDialog = null;
    }
  }
}
