/*
 * Dialog button handler for the cancel choice: it reports "cancel" with the garbage entry's key,
 * then finishes the uninstall-clean activity.
 */
package com.lansavik.clean.setting.ui;

import android.content.DialogInterface;

import com.lansavik.clean.settings.StatsReporter;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final UninstallAppCleanActivity activity;

    CancelDialogListener(UninstallAppCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Here the report comes before finish, which is the reverse of the allow handler's order.
        StatsReporter.getInstance().reportAppUninstallNotify(activity.garbageInfo.getKey(), "cancel");
        activity.finish();
    }
}
