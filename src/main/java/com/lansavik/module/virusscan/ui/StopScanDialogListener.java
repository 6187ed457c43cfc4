/*
 * Confirm handler for the stop-scan dialog. It always asks the engine to stop, then reads the
 * activity's exitReason at click time to decide whether the screen also closes.
 */
package com.lansavik.module.virusscan.ui;

import android.content.DialogInterface;

import com.cyroza.engine.AVLEngine;

class StopScanDialogListener implements DialogInterface.OnClickListener {

    final VirusScanActivity activity;

    StopScanDialogListener(VirusScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AVLEngine.setStopToResult(true);
        AVLEngine.StopScan(activity);
        // Only the stop button keeps the stop-to-result flag; back navigation leaves the screen
        if (activity.exitReason != ExitReason.SCAN_STOP) {
            // The flag is cleared before leaving, so a back-navigation stop does not count as
            // stop-to-result.
            AVLEngine.setStopToResult(false);
            activity.finish();
            if (activity.exitReason == ExitReason.TITLEBACK) {
                activity.exitActivity();
            } else {
                activity.finish();
            }
        }
    }

}
