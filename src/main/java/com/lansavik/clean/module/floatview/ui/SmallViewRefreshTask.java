/*
 * When run, hides the float window's tip view using the small view's context.
 */
package com.lansavik.clean.module.floatview.ui;

class SmallViewRefreshTask implements Runnable {
    final FloatWindowSmallView view;

    SmallViewRefreshTask(FloatWindowSmallView view) {
        this.view = view;
    }

    @Override
    public void run() {
        FloatWindowManager.hideTipView(view.context);
    }
}
