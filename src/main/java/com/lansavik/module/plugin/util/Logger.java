/*
 * Wraps android.util.Log at debug and info level, using the tag the caller passes.
 */
package com.lansavik.module.plugin.util;

import android.util.Log;

/**
 * Log lines of the plugin layer.
 */
public final class Logger {
    /**
     * Static use only; no instances can be made.
     */
    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
