/*
 * Contract for reporting a connectivity change: whether connectivity is lost, together with the
 * active network info.
 */
package com.lansavik.shua.receiver;

import android.net.NetworkInfo;

public interface ConnectivityCallback
{

    void onConnectivityChanged(boolean noConnectivity, NetworkInfo info);

}
