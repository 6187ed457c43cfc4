package com.lansavik.speedup;

/**
 * Hides the owning scan task's animation. ScanTask posts it to the app list.
 */
class ShowResultRunnable implements Runnable {
    final ScanTask task;

    ShowResultRunnable(ScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.hideScanAnim();
    }
}
