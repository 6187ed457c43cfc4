/*
 * Posted to a view so that the scan animation stops on the UI thread, from the view's queue.
 */
package com.lansavik.module.virusscan.ui;

class StopAnimRunnable implements Runnable {

    final VirusScanActivity activity;

    StopAnimRunnable(VirusScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scanAnim.stopScan();
    }

}
