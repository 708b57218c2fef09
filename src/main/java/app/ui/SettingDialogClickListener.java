package app.ui;

import android.content.DialogInterface;

import bh.k_2;

import com.github.weltebex.homework.SettingActivity;

import core.SettingsStore;

public final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public SettingDialogClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int classInit = SettingActivity.classInit;
        k_2.f("this$0", activity);
        // The dialog closes first. The clicked index is then stored as-is and the screen refreshed
        // to show it.
        dialogInterface.dismiss();
        SettingsStore.save(which);
        activity.refreshState();
    }
}
