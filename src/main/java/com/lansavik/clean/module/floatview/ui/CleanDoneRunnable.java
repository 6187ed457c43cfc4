/*
 * Closes the clean fragment's activity when run; QuickCleanTask posts it one second after cleaning
 * finishes.
 */
package com.lansavik.clean.module.floatview.ui;

class CleanDoneRunnable implements Runnable {
    final QuickCleanTask task;

    CleanDoneRunnable(QuickCleanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.finishActivity();
    }
}
