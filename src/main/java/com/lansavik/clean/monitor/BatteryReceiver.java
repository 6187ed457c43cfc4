/*
 * Wraps registerReceiver and unregisterReceiver on the application context behind a flag, so start
 * and stop may each be called repeatedly; start and stop only delegate to register and unregister.
 */
package com.lansavik.clean.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registers for ACTION_BATTERY_CHANGED while started and hands each intent to its listener.
 */
public class BatteryReceiver extends BroadcastReceiver {

    private final Context context;
    private BatteryListener listener;
    private boolean registered;

    public BatteryReceiver(Context context) {
        // The application context is kept so the same context both registers and unregisters the
        // receiver, and no activity is held.
        this.context = context.getApplicationContext();
    }

    public void setListener(BatteryListener listener) {
        this.listener = listener;
    }

    public synchronized void register() {
        if (!registered) {
            context.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            registered = true;
        }
    }

    public synchronized void unregister() {
        // Guarded because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    public void start() {
        register();
    }

    public void stop() {
        unregister();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener the broadcast is ignored.
        if (listener != null && Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            listener.onBatteryChanged(intent);
        }
    }
}
