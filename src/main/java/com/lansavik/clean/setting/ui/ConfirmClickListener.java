/*
 * Dialog button handler for the accepting choice: it starts the activity's delete task first and
 * only then reports "allow" for the target package to StatsReporter.
 */
package com.lansavik.clean.setting.ui;

import android.content.DialogInterface;

import com.lansavik.clean.settings.StatsReporter;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final InstalledApkCleanActivity activity;

    ConfirmClickListener(InstalledApkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startDeleteTask();
        StatsReporter.getInstance().reportAppInstallNotify(activity.targetPackage, "allow");
    }
}
