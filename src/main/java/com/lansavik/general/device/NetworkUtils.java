/*
 * Reads the active network from ConnectivityManager for the availability, connection and type
 * checks, and opens the system network settings screen. Every query goes through getActiveNetwork,
 * so a missing service or no active network gives false, or TYPE_NONE for the type.
 */
package com.lansavik.general.device;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * Network state of the device.
 */
public class NetworkUtils {

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and then the answer is "no network" instead of a
        // NullPointerException.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Available only means a connection could be made; isConnected below also requires that
        // data can flow now.
        return info != null && info.isAvailable();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * No connected network, as SettingFragment.onNoNetwork tests it.
     */
    private static final int TYPE_NONE = 4;

    /**
     * ConnectivityManager.TYPE_MOBILE (0) or TYPE_WIFI (1) etc. of the connected network, or 4
     * when there is none.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() ? info.getType() : TYPE_NONE;
    }

    public static void openNetworkSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // Starting an activity from a context that isn't an Activity needs FLAG_ACTIVITY_NEW_TASK,
        // for example when this is called with the application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS)
                    .addFlags(intent.getFlags()));
        }
    }
}
