package com.mirilio.ui;

class GuideOverlayRefreshTask implements Runnable {
    final GuideGridRunnable owner;

    GuideOverlayRefreshTask(GuideGridRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.ratePrompter.showRatingDialog();
    }
}
