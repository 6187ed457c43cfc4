/*
 * Shares a single process-wide Otto event bus and wraps registration with a debug log of the
 * object's class name.
 */
package com.lansavik.general.device;

import android.util.Log;

import com.squareup.otto.Bus;

/**
 * 控制事件总线
 */
public final class BusHolder {
    private final static Bus bus = new Bus();

    public static Bus getBus() {
        return bus;
    }

    public static void register(Object busObj) {
        try {
            Log.d("OTTO", "register " + busObj.getClass().getSimpleName());
            bus.register(busObj);
        } catch (RuntimeException e) {
            // Any runtime failure becomes a BusException without the original cause, including a
            // null object or unregistering an object the bus does not know.
            throw new BusException();
        }
    }

    public static void unregister(Object busObj) {
        try {
            Log.d("OTTO", "unregister " + busObj.getClass().getSimpleName());
            bus.unregister(busObj);
        } catch (RuntimeException e) {
            throw new BusException();
        }
    }
}
