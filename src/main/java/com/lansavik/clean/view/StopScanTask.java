/*
 * Posted by ScanAnimView.stopScan to end the loop and hide the view.
 */
package com.lansavik.clean.view;

import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.View;

class StopScanTask implements Runnable {
    final ScanAnimView scanView;

    StopScanTask(ScanAnimView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void run() {
        // Set before aborting, so computeScroll sees phase 2 and does not start another pass.
        scanView.phase = 2;
        scanView.scroller.abortAnimation();
        scanView.resetClip();
        ViewCompat.postInvalidateOnAnimation(scanView);
        scanView.setVisibility(View.INVISIBLE);
        Log.d("scanv", "stop");
    }
}
