/*
 * On dialog cancel, runs the shared DialogCancelCallback and then clears the host's activeDialog
 * reference.
 */
package ads.integration;

import android.app.Activity;
import android.content.DialogInterface;

import app.dialog.DialogCancelCallback;
import base.BaseActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
  public final kotlin.jvm.functions.Function0 onCancelCallback;
  public final Activity activity;

  public DialogCancelListener(final Activity activity) {
    onCancelCallback = DialogCancelCallback.INSTANCE;
    this.activity = activity;
  }

  @SuppressWarnings("unused")
  public final void onCancel(final DialogInterface dialogInterface) {
    onCancelCallback.invoke();
    // instanceof is false for null and for other Activity types, so those hosts skip the clear
    // while the callback above still runs.
    if (activity instanceof BaseActivity) {
      ((BaseActivity) activity).activeDialog = null;
    }
  }
}
