/*
 * Listens for connectivity broadcasts and forwards each one to a single ConnectivityCallback. It
 * also sends one report of the current state at the moment register is called. Both paths read the
 * active network from ConnectivityManager and report through notifyCallback. notifyCallback does
 * nothing while no callback is set, so set the callback before register to receive the initial
 * report.
 */
package com.lansavik.shua.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityReceiver extends BaseReceiver
{

    private ConnectivityManager connectivityManager;
    private ConnectivityCallback callback;

    public ConnectivityReceiver(Context context)
    {
        super(context);
        // The manager is fetched after super(context); the filter built during the base
        // constructor does not need it.
        connectivityManager = (ConnectivityManager)context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void setCallback(ConnectivityCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void register()
    {
        super.register();
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Only an active Wi-Fi or mobile network counts as connected. No active network, or any
        // other network type, is reported as no connectivity.
        boolean hasEvent = false;
        if (info != null)
        {

            int type = info.getType();
            hasEvent = type == ConnectivityManager.TYPE_WIFI
                    || type == ConnectivityManager.TYPE_MOBILE;

        }
        if (hasEvent)
        {
            // When connected, the callback gets false with null info rather than the active
            // network. Otherwise it gets true with whatever info exists, which may be null.
            notifyCallback(false, null);
        }
        else
        {
            notifyCallback(true, info);
        }
    }

    @Override
    protected IntentFilter createFilter()
    {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public void onEvent(Context context, Intent intent)
    {
        // The extra defaults to false when absent. The info is read from the manager at delivery
        // time, not taken from the intent.
        boolean noConnectivity = intent.getBooleanExtra(
                ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        notifyCallback(noConnectivity, info);
    }

    private void notifyCallback(boolean noConnectivity, NetworkInfo info)
    {
        if (callback != null)
        {
            callback.onConnectivityChanged(noConnectivity, info);
        }
    }

}
