package com.lansavik.speedup;

/**
 * Starts the owning scan task's animation. ScanTask posts it to the app list.
 */
class StartScanAnimRunnable implements Runnable {
    final ScanTask task;

    StartScanAnimRunnable(ScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.showScanAnim();
    }
}
