package com.mirilio.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.lansavik.product.FlagPrefs;

class UsageAccessSettingsListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    UsageAccessSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // Some devices have no screen for this action, so starting it may throw; the error is only
        // logged.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared whether or not the settings screen opened.
        FlagPrefs.putBoolean("usage_permission", false);

    }

}
