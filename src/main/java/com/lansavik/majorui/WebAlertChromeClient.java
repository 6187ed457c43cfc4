/*
 * Replaces the WebView's default JavaScript alert with an AlertDialog built on WebActivity's
 * activity context. The dialog's OK button and its cancellation both confirm the pending JsResult,
 * so the page resumes either way.
 */
package com.lansavik.majorui;

import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebAlertChromeClient extends WebChromeClient {

    final WebActivity activity;

    WebAlertChromeClient(WebActivity act) {
        activity = act;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        new AlertDialog.Builder(activity.activity)
                .setTitle(ResourceIds.global_dialog_title).setMessage(message)
                .setPositiveButton(ResourceIds.global_ok, new JsConfirmListener(this, result))
                .setOnCancelListener(new JsCancelListener(this, result)).show();
        // Returning true tells WebView this client handles the alert, so it shows no dialog of its
        // own and waits for the JsResult.
        return true;
    }
}
