package com.mirilio.ui;

class MainActivityLaunchTask implements Runnable {
    final MainActivity activity;

    MainActivityLaunchTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.redDotHelper.show(activity);
    }
}
