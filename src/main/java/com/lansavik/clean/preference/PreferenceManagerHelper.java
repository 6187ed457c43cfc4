/*
 * Calls PreferenceManager's non-public activity-destroy listener methods through reflection, so a
 * dialog preference can learn when its activity is destroyed. Both methods look the target up by
 * name, make it accessible, invoke it and return its boolean result. If any step throws, they log
 * a warning and return false.
 */
package com.lansavik.clean.preference;

import android.preference.PreferenceManager;
import android.util.Log;

import java.lang.reflect.Method;

public class PreferenceManagerHelper {
    public static final String TAG = PreferenceManagerHelper.class.getName();

    public static boolean registerActivityDestroyListener(PreferenceManager manager,
            PreferenceManager.OnActivityDestroyListener listener) {
        boolean result;

        try {
            // The lookup runs on every call. If the platform lacks this method, getDeclaredMethod
            // throws, and the catch turns that into false.
            Method m = PreferenceManager.class.getDeclaredMethod("registerOnActivityDestroyListener",
                    new Class[]{PreferenceManager.OnActivityDestroyListener.class});
            // setAccessible lets the call go ahead even though the method is not public API.
            m.setAccessible(true);
            result = (Boolean) m.invoke(manager, listener);
        } catch (Exception e) {
            Log.w(TAG, "Couldn't call PreferenceManager.setPreferences by reflection", e);
            result = false;
        }

        return result;
    }

    public static boolean unregisterActivityDestroyListener(PreferenceManager manager,
            PreferenceManager.OnActivityDestroyListener listener) {
        boolean result;

        try {
            // Same lookup as in register, but for the unregister counterpart. A failure here is
            // logged and yields false.
            Method m = PreferenceManager.class
                    .getDeclaredMethod("unregisterOnActivityDestroyListener",
                            new Class[]{PreferenceManager.OnActivityDestroyListener.class});
            m.setAccessible(true);
            result = (Boolean) m.invoke(manager, listener);
        } catch (Exception e) {
            Log.w(TAG, "Couldn't call PreferenceManager.setPreferences by reflection", e);
            result = false;
        }

        return result;
    }


}
