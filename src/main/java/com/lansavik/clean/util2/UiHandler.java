package com.lansavik.clean.util2;

import android.os.Handler;
import android.os.Looper;

/**
 * The one Handler on the main looper that services and screens post UI work to.
 */
public final class UiHandler {

    private static Handler handler;

    private UiHandler() {
    }

    public static synchronized Handler getInstance() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static Handler getHandler() {
        return getInstance();
    }

    public static Handler get() {
        return getInstance();
    }
}
