/*
 * Turns package broadcasts into listener calls carrying the package name, taken from the
 * scheme-specific part of the intent's data URI, so "package:com.example" gives "com.example".
 */
package com.lansavik.clean.util2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

class PackageChangeReceiver extends BroadcastReceiver {

	final PackageChangeListener listener;

	PackageChangeReceiver(PackageChangeListener listener) {

		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		Uri uri = intent.getData();
		String pname = null;
		if (uri != null) {
			pname = uri.getSchemeSpecificPart();
		}
		// Broadcasts without a data URI or with an empty package name are ignored.
		if (!TextUtils.isEmpty(pname)) {
			// a removal is only reported when it is part of a replacement
			if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
				if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
					listener.onPackageChanged(pname);
			} else {
				listener.onPackageChanged(pname);
			}
		}
	}
}
