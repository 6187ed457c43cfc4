/*
 * Reports whether Wi-Fi is connected. Any exception, such as missing Wi-Fi network info, is
 * swallowed and gives false.
 */
package com.lansavik.module.virusscan.util;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkChecker {
	public static boolean isWifiConnected(Context context) {
		boolean connected = false;
		try {
			ConnectivityManager conMan = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			connected = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
					.isConnected();
		} catch (Exception e) {
		}
		return connected;
	}
}
