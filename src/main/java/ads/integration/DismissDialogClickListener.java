/*
 * View click handler that dismisses the AlertDialog it was built with; a null dialog throws
 * NullPointerException on click.
 */
package ads.integration;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
  public final AlertDialog dialog;

  public DismissDialogClickListener(final AlertDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View view) {
    dialog.dismiss();
  }
}
