package com.mirilio.ui;

import android.os.SystemClock;

import com.lansavik.shell.ShellManager;

class ScreenRollRunnable implements Runnable {

    /**
     * Keep this off the UI thread: the one-second sleep blocks whatever thread runs it.
     */
    @Override
    public void run() {
        // Simulates a trackball roll through the shell.
        SystemClock.sleep(1000);
        ShellManager.get().execute(false, "input roll 0 250");
    }

}
