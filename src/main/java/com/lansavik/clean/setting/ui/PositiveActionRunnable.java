/*
 * Work posted by PositiveClickListener: it applies a true choice with argument 0, unless the
 * activity is already marked as finishing.
 */
package com.lansavik.clean.setting.ui;

class PositiveActionRunnable implements Runnable {

    final PositiveClickListener listener;

    PositiveActionRunnable(PositiveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!listener.activity.finishing) {
            listener.activity.applyChoice(true, 0);
        }
    }
}
