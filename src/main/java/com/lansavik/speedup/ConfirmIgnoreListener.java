/*
 * Handles confirmation in the ignore dialog. It posts the animated removal of the row at the
 * captured position to the UI thread and reports the package for statistics.
 */
package com.lansavik.speedup;

import android.content.DialogInterface;

import com.lansavik.clean.settings.StatsReporter;

class ConfirmIgnoreListener implements DialogInterface.OnClickListener {
    final CleanUpSpeedFragment fragment;
    final int position;
    final AppScanItem app;

    ConfirmIgnoreListener(CleanUpSpeedFragment fragment, int position, AppScanItem app) {
        this.fragment = fragment;
        this.position = position;
        this.app = app;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().runOnUiThread(new UiRemoveRunnable(this));
        // Needs app.appInfo to be non-null, meaning the package was resolved during the scan.
        StatsReporter.getInstance().reportBoostProcessClean(app.appInfo.packageName);
    }
}
