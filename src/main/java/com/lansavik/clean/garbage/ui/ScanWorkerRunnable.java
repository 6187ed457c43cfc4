/*
 * Runs one CleanTask on the thread ScanTask2 creates for it, calling execute(false) on that task.
 */
package com.lansavik.clean.garbage.ui;

import com.lansavik.clean.CleanTask;

class ScanWorkerRunnable implements Runnable {

    final CleanTask worker;
    final ScanTask2 scanTask;

    ScanWorkerRunnable(ScanTask2 task, CleanTask worker) {
        this.scanTask = task;
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.execute(false);
    }
}
