/*
 * Handles a click in a settings dialog by closing the dialog, saving the clicked item index
 * through SettingsStore and refreshing the activity.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.github.weltebex.homework.SettingActivity;

import settings.SettingsStore;

public final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public SettingDialogClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialogInterface.dismiss();
        SettingsStore.save(which);
        // Refreshing after the save lets the activity read the new value.
        activity.refreshState();
    }
}
