package com.cyroza.engine.security.cache;

import android.os.Handler;
import android.view.View;

/**
 * What a SignatureQuery looks up: the virus name, the description column ("en" or "zh"), and the
 * handler and view the answer is posted with.
 */
public final class SignatureRequest {
    final String path;
    final View view;
    final Handler handler;
    final String column;

    public SignatureRequest(String path, View view, Handler handler, String column) {
        this.path = path;
        this.view = view;
        this.handler = handler;
        this.column = column;
    }
}
