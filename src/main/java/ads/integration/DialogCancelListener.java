package ads.integration;

import android.app.Activity;
import android.content.DialogInterface;

import app.dialog.DialogCancelCallback;
import app.base.BaseActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
  public final ah.a_2 onCancelCallback;
  public final Activity activity;

  public DialogCancelListener(final Activity activity) {
    onCancelCallback = DialogCancelCallback.INSTANCE;
    this.activity = activity;
  }

  @SuppressWarnings("unused")
  public final void onCancel(final DialogInterface dialogInterface) {
    // The cancel callback always runs, for any activity type, before the active dialog reference
    // is cleared.
    onCancelCallback.b();
    if (activity instanceof BaseActivity) {
      ((BaseActivity) activity).activeDialog = null;
    }
  }
}
