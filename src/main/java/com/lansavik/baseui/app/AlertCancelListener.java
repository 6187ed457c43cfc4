/*
 * Confirms a JavaScript alert's JsResult when its dialog is cancelled, so the waiting page script
 * resumes just as it would after pressing OK.
 */
package com.lansavik.baseui.app;

import android.content.DialogInterface;
import android.webkit.JsResult;

class AlertCancelListener implements DialogInterface.OnCancelListener {

	final AlertChromeClient chromeClient;
	final JsResult result;

	AlertCancelListener(AlertChromeClient chromeClient, JsResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		result.confirm();
	}
}
