/*
 * Runs on the UI thread after ScanAnimView.startScan posts it, starting a forward pass and making
 * the view visible.
 */
package com.lansavik.clean.view;

import android.util.Log;
import android.view.View;

class StartScanTask implements Runnable {
    final ScanAnimView scanView;

    StartScanTask(ScanAnimView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void run() {
        scanView.scanForward();
        scanView.setVisibility(View.VISIBLE);
        Log.d("scanv", "start");
    }
}
