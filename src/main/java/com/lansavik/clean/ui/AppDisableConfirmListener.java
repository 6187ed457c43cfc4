/*
 * Dialog button listener that only records a declined disable for the entry's package with the
 * stats reporter; it leaves the app and the fragment untouched.
 */
package com.lansavik.clean.ui;

import android.content.DialogInterface;

import com.lansavik.clean.model.AppEntry;
import com.lansavik.clean.settings.StatsReporter;

class AppDisableConfirmListener implements DialogInterface.OnClickListener {
    final SystemCleanFragment fragment;
    final AppEntry info;

    AppDisableConfirmListener(SystemCleanFragment fragment, AppEntry info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StatsReporter.getInstance().reportAppDisableNo(this.info.packageName);
    }
}
