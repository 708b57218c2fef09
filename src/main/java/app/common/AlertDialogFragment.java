/*
 * DialogFragment whose dialog comes from one of two places: a Dialog already assigned to the
 * public dialog field, or else an empty AlertDialog built from the host activity and kept for
 * later calls. Cancel events go on to an optional listener held in cancelListener. Callers set
 * these public fields before the fragment asks for its dialog.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public final class AlertDialogFragment extends DialogFragment {
    public Dialog dialog = null;
    public DialogInterface.OnCancelListener cancelListener = null;
    public AlertDialog alertDialog = null;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The listener is read into a local once, so the null check and the call use the same
        // value.
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // A preset dialog is returned as is, so the builder path and setShowsDialog(false) are
        // skipped for it.
        Dialog existing = this.dialog;
        if (existing != null) {
            return existing;
        }
        setShowsDialog(false);
        // The AlertDialog is built only on the first call, and checkNotNull throws if the fragment
        // has no activity at that point.
        if (this.alertDialog == null) {
            Activity activity = getActivity();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(activity);
            this.alertDialog = new AlertDialog.Builder(activity).create();
        }
        return this.alertDialog;
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }
}
