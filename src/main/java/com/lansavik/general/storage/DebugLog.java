package com.lansavik.general.storage;

import android.util.Log;

/**
 * Debug logger shared by the whole app. Callers test isEnabled() before logging; it is on only
 * when the "DebugLog" tag is loggable at DEBUG (adb shell setprop log.tag.DebugLog DEBUG).
 */
public class DebugLog {

    private static final String DEFAULT_TAG = "DebugLog";

    private static DebugLog instance;

    private final String tag;

    public DebugLog(String tag) {
        this.tag = tag;
    }

    public static boolean isEnabled() {
        return Log.isLoggable(DEFAULT_TAG, Log.DEBUG);
    }

    public static boolean isDebug() {
        return isEnabled();
    }

    public static synchronized DebugLog getInstance() {
        if (instance == null) {
            instance = new DebugLog(DEFAULT_TAG);
        }
        return instance;
    }

    public static DebugLog getLogger() {
        return getInstance();
    }

    public static DebugLog get() {
        return getInstance();
    }

    public static DebugLog logger() {
        return getInstance();
    }

    public void log(Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void debug(Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void d(String msg) {
        Log.d(tag, msg);
    }

    public void warn(Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void error(Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void logError(Object msg) {
        error(msg);
    }

    public void logValue(Object value) {
        log(value);
    }

    public void logException(Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }

    /**
     * android.util.Log writes at once, so there is nothing buffered to flush or close.
     */
    public void flush() {
    }

    public void close() {
    }

    // Callback steps, logged with this logger's tag.

    public void onStart() {
        debug("onStart");
    }

    public void onSuccess(Object param) {
        debug("onSuccess: " + param);
    }

    public void onProgress(Object param) {
        debug("onProgress: " + param);
    }

    public void onCancel(Object param) {
        debug("onCancel: " + param);
    }

    public void onComplete(Object param) {
        debug("onComplete: " + param);
    }

    public void onResult(Object param) {
        debug("onResult: " + param);
    }

    public void onError(Exception ex) {
        logException(ex);
    }

    public void onFinish() {
        debug("onFinish");
    }
}
