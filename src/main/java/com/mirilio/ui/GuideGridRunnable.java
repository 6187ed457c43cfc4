package com.mirilio.ui;

class GuideGridRunnable implements Runnable {

    final MainActivity activity;

    GuideGridRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped when the grid is null; otherwise the refresh is queued on the grid.
        if (activity.appGrid != null) {
            activity.appGrid.post(new GuideOverlayRefreshTask(this));
        }
    }
}
