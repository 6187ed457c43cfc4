/*
 * Confirms a JavaScript alert's JsResult when the dialog's OK button is pressed, which lets the
 * page script continue; the button index is ignored.
 */
package com.lansavik.baseui.app;

import android.content.DialogInterface;
import android.webkit.JsResult;

class AlertClickListener implements DialogInterface.OnClickListener {

	final AlertChromeClient chromeClient;
	final JsResult result;

	AlertClickListener(AlertChromeClient chromeClient, JsResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		result.confirm();
	}
}
