package com.cyroza.engine.security.cache;

import android.view.View;

/**
 * Hands a looked-up description to its listener on the handler's thread.
 */
final class ResultRunnable implements Runnable {
    final View view;
    final String value;
    final DescriptionListener callback;

    ResultRunnable(View view, String value, DescriptionListener callback) {
        this.view = view;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onVirusDescribe(value);
        }
    }
}
