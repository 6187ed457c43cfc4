/*
 * Broadcast receiver, built on BaseReceiver, that asks the privacy fragment to refresh its results
 * each time the single action in its filter is broadcast.
 */
package com.lansavik.clean.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lansavik.shua.receiver.BaseReceiver;

class InfoChangedReceiver extends BaseReceiver {
	final ClearPrivacyFragment fragment;

	public InfoChangedReceiver(ClearPrivacyFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	protected IntentFilter createFilter() {
		return new IntentFilter("com.mirilio.information.changed");
	}

	@Override
	public void onEvent(Context context, Intent intent) {
		fragment.refreshAfterResult();
	}
}
