/*
 * Dialog button handler that finishes the uninstall-clean activity, calls its startClearTask, and
 * reports an "allow" choice.
 */
package com.lansavik.clean.setting.ui;

import android.content.DialogInterface;

import com.lansavik.clean.settings.StatsReporter;

class AllowDialogListener implements DialogInterface.OnClickListener {

    final UninstallAppCleanActivity activity;

    AllowDialogListener(UninstallAppCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        activity.startClearTask();
        // The report is keyed by the activity's garbage entry and is sent after the task is
        // started.
        StatsReporter.getInstance().reportAppUninstallNotify(activity.garbageInfo.getKey(), "allow");
    }
}
