/*
 * Lazily creates one ScreenCapController and hands that same instance to every caller.
 */
package com.lansavik.shell;

import android.content.Context;

import app.shell.ScreenCapController;

/**
 * Holds the app's one root shell session.
 */
public final class ShellManager {

    private static ScreenCapController shell;

    private ShellManager() {
    }

    /**
     * Synchronized so concurrent first calls cannot build two controllers.
     */
    public static synchronized ScreenCapController get() {
        if (shell == null) {
            shell = new ScreenCapController();
        }
        return shell;
    }

    /**
     * Returns the same instance as get().
     */
    public static ScreenCapController getOrCreate(Context context) {
        return get();
    }
}
