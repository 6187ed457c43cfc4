/*
 * Dialog button handler that reports a "deny" choice for the activity's target package to
 * StatsReporter and then finishes the activity, so this path never starts the delete task.
 */
package com.lansavik.clean.setting.ui;

import android.content.DialogInterface;

import com.lansavik.clean.settings.StatsReporter;

class CancelClickListener implements DialogInterface.OnClickListener {
    final InstalledApkCleanActivity activity;

    CancelClickListener(InstalledApkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StatsReporter.getInstance().reportAppInstallNotify(activity.targetPackage, "deny");
        activity.finish();
    }
}
