/*
 * Closes the speedup fragment's activity when run; QuickSpeedupTask posts it one second after a
 * boost completes.
 */
package com.lansavik.clean.module.floatview.ui;

class BoostDoneRunnable implements Runnable {
    final QuickSpeedupTask task;

    BoostDoneRunnable(QuickSpeedupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.finishActivity();
    }
}
