/*
 * Work posted by NegativeClickListener: it applies a false choice with argument 0, unless the
 * activity is already marked as finishing.
 */
package com.lansavik.clean.setting.ui;

class NegativeActionRunnable implements Runnable {
    final NegativeClickListener listener;

    NegativeActionRunnable(NegativeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!listener.activity.finishing) {
            listener.activity.applyChoice(false, 0);
        }
    }
}
