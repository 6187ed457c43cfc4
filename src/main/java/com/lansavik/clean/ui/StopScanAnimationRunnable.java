/*
 * Stops the scan animation on the privacy fragment's scan view when run.
 */
package com.lansavik.clean.ui;

class StopScanAnimationRunnable implements Runnable {
    final ClearPrivacyFragment fragment;

    StopScanAnimationRunnable(ClearPrivacyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scanAnimView.stopScan();
    }
}
