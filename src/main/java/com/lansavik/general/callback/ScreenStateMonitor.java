/*
 * Turns screen on and off broadcasts into a callback. start registers the receiver once on the
 * application context, and stop unregisters it only if start did. Each broadcast is passed on with
 * a flag that is true for screen on.
 */
package com.lansavik.general.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the screen turning on and off: each broadcast goes to the callback with true for
 * ACTION_SCREEN_ON and false for ACTION_SCREEN_OFF.
 */
public class ScreenStateMonitor extends BroadcastReceiver {

    private final Context context;
    private IntentCallback callback;
    private boolean registered = false;

    public ScreenStateMonitor(Context context) {
        // Falls back to the given context only when it has no application context; register and
        // unregister always use the same context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setCallback(IntentCallback callback) {
        this.callback = callback;
    }

    public void start() {
        // A second start does nothing, so the receiver is never registered twice.
        if (!registered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(this, filter);
            registered = true;
        }
    }

    public void stop() {
        // A stop without an earlier start, or a second stop, does nothing, so unregisterReceiver
        // is never called for a receiver that isn't registered, which would throw.
        if (registered) {
            registered = false;
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no callback set, broadcasts are dropped.
        if (callback != null) {
            // Any action other than screen on gives false; only the two actions are in the filter,
            // so false means screen off.
            callback.handle(intent, Intent.ACTION_SCREEN_ON.equals(intent.getAction()));
        }
    }
}
