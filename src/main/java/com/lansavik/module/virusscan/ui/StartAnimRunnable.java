/*
 * Posted to a view so that the scan animation starts on the UI thread, from the view's queue.
 */
package com.lansavik.module.virusscan.ui;

class StartAnimRunnable implements Runnable {

    final VirusScanActivity activity;

    StartAnimRunnable(VirusScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scanAnim.startScan();
    }

}
