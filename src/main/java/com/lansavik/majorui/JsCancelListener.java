/*
 * Cancel handler for a JavaScript alert dialog. It confirms the pending JsResult, so the page
 * waiting on the alert resumes even when the dialog is dismissed.
 */
package com.lansavik.majorui;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsCancelListener implements DialogInterface.OnCancelListener {

    final WebAlertChromeClient owner;
    final JsResult jsResult;

    JsCancelListener(WebAlertChromeClient chromeClient, JsResult result) {
        owner = chromeClient;
        jsResult = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        jsResult.confirm();
    }
}
