/*
 * Handles the cancel button of the clear-data dialog. It changes no data and only reports a
 * declined deletion to StatsReporter.
 */
package com.lansavik.clean.traffic.ui;

import android.content.DialogInterface;

import com.lansavik.clean.settings.StatsReporter;

class CleanDataCancelListener implements DialogInterface.OnClickListener {
    final TrafficSettingFragment fragment;

	CleanDataCancelListener(TrafficSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StatsReporter.getInstance().reportTrafficDelete(false);
    }
}
