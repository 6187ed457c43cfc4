/*
 * Tracks only a bound flag alongside a context and completion listener: bind sets it, unbind
 * clears it, and each call logs a debug line.
 */
package com.lansavik.clean.helper;

import android.content.Context;
import android.util.Log;

public class ServiceHelper {
    private static final String TAG = "ServiceHelper";
    private CompletionListener connection;
    private Context context;
    private boolean bound = false;

    public ServiceHelper(Context context, CompletionListener connection) {
        this.context = context;
        this.connection = connection;
    }

    @Deprecated
    public ServiceHelper(Context context) {
        this(context, null);
    }

    public void bind() {
        if (!isBound()) {
            setBound(true);
        }

        Log.d(TAG, "bind");
    }

    public void unbind() {
        if (isBound()) {
            setBound(false);
        }

        Log.d(TAG, "unbind");
    }

    /**
     * The accessors are synchronized, so threads read and write the flag under the object's
     * monitor.
     */
    public synchronized boolean isBound() {
        return bound;
    }

    private synchronized void setBound(boolean bound) {
        this.bound = bound;
    }

}
