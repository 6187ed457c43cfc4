/*
 * Closes out a root check: hides the progress dialog, asks the fragment to disable the task's
 * entry with true, then clears the task's entry reference.
 */
package com.lansavik.clean.ui;

class RootCheckFinishRunnable implements Runnable {
    final RootCheckTask task;

    RootCheckFinishRunnable(RootCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.fragment.progressDialog.hide();
        this.task.fragment.disableApp(this.task.info, true);
        this.task.info = null;
    }
}
