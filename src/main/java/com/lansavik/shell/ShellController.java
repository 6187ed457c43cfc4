package com.lansavik.shell;

import android.os.Handler;
import android.os.Looper;

import app.shell.ScreenCapController;

/**
 * Runs the shell's root check off the main thread and reports it to a listener on the main thread.
 */
public class ShellController {

    private final ScreenCapController shell;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile ShellListener listener;
    private volatile boolean checking;

    public ShellController(ScreenCapController shell) {
        this.shell = shell;
    }

    /** null stops later results from being delivered. */
    public void setListener(ShellListener listener) {
        this.listener = listener;
    }

    /** onStarted now, then onResult(hasRoot) once su has answered. */
    public void start() {
        ShellListener l = listener;
        if (l != null) {
            l.onStarted();
        }
        checking = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean rooted = shell.init();
                checking = false;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ShellListener l = listener;
                        if (l != null) {
                            l.onResult(rooted);
                        }
                    }
                });
            }
        }, "root-check").start();
    }

    public boolean isReady() {
        return shell.isReady();
    }

    /** 1 while the check runs, else the shell's state. */
    public int getState() {
        return checking ? ScreenCapController.STATE_CHECKING : shell.getState();
    }
}
