/*
 * Replaces the WebView's default JavaScript alert with an AlertDialog shown on the hosting
 * activity, using the shared dialog title and OK text; the OK button and cancellation each confirm
 * the same JsResult through their listener classes.
 */
package com.lansavik.baseui.app;

import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lansavik.module.base.R;

class AlertChromeClient extends WebChromeClient {
	final WebActivity activity;

	AlertChromeClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		new AlertDialog.Builder(activity.activity).setTitle(R.string.global_dialog_title)
				.setMessage(message)
				.setPositiveButton(R.string.global_ok, new AlertClickListener(this, result))
				.setOnCancelListener(new AlertCancelListener(this, result))
				.show();
		// Returning true tells the WebView this client handles the alert, so the page stays
		// blocked until one of the two listeners confirms the result.
		return true;
	}
}
