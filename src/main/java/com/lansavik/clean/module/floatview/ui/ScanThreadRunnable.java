/*
 * Runs a single scan task on its own thread. QuickScanTask starts one per task in its group and
 * joins them all.
 */
package com.lansavik.clean.module.floatview.ui;

import com.lansavik.clean.CleanTask;

class ScanThreadRunnable implements Runnable {
    final QuickScanTask scanTask;
    final CleanTask item;

    ScanThreadRunnable(QuickScanTask scanTask, CleanTask item) {
        this.scanTask = scanTask;
        this.item = item;
    }

    @Override
    public void run() {
        item.execute(true);
    }
}
