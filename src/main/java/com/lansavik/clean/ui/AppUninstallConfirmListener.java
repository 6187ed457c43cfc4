/*
 * Dialog button listener that records an accepted disable with the stats reporter and then asks
 * the fragment to disable the entry, passing false as the second argument.
 */
package com.lansavik.clean.ui;

import android.content.DialogInterface;

import com.lansavik.clean.model.AppEntry;
import com.lansavik.clean.settings.StatsReporter;

class AppUninstallConfirmListener implements DialogInterface.OnClickListener {
    final SystemCleanFragment fragment;
    final AppEntry info;

    AppUninstallConfirmListener(SystemCleanFragment fragment, AppEntry info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StatsReporter.getInstance().reportAppDisableYes(this.info.packageName);
        this.fragment.disableApp(this.info, false);
    }
}
