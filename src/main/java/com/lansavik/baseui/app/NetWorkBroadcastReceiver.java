/*
 * Receives connectivity broadcasts for a BaseActivity, which registers it in onCreate. On each
 * broadcast it reads the active network, notifies the activity's listeners and then stores whether
 * the network is connected or connecting.
 */
package com.lansavik.baseui.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkBroadcastReceiver extends BroadcastReceiver
{
	final BaseActivity activity;

	public NetWorkBroadcastReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null)
			return;

		String action = intent.getAction();
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {

			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			boolean connected = false;

			if (cm != null) {
				NetworkInfo info = null;

				// If reading the active network throws, the info is treated as missing, which
				// counts as disconnected.
				try {
					info = cm.getActiveNetworkInfo();
				} catch (Exception e) {
					info = null;
					e.printStackTrace();
				}

				if (info != null) {
					connected = info.isConnectedOrConnecting();
				}
				// Listeners run before networkConnected is updated, so during onEvent the field
				// still holds the previous state. When ConnectivityManager is null, neither step
				// happens.
				activity.notifyListeners();
				activity.networkConnected = connected;
			}

		}
	}
}
