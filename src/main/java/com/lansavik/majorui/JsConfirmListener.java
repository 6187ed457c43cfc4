/*
 * Positive-button handler for a JavaScript alert dialog. It confirms the pending JsResult whatever
 * button index it is given.
 */
package com.lansavik.majorui;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmListener implements DialogInterface.OnClickListener {

    final WebAlertChromeClient owner;
    final JsResult jsResult;

    JsConfirmListener(WebAlertChromeClient chromeClient, JsResult result) {
        owner = chromeClient;
        jsResult = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        jsResult.confirm();
    }

}
