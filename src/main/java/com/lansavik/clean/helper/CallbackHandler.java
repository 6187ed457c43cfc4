/*
 * Handler subclass that passes each message to a Handler.Callback held only through a weak
 * reference, so a queued message does not keep the callback alive. Built without a reference, it
 * drops every message.
 */
package com.lansavik.clean.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

class CallbackHandler extends Handler {
    private final WeakReference<Callback> callbackRef;

    CallbackHandler() {
        callbackRef = null;
    }

    CallbackHandler(WeakReference<Callback> callbackRef) {
        this.callbackRef = callbackRef;
    }

    CallbackHandler(Looper looper) {
        super(looper);
        callbackRef = null;
    }

    CallbackHandler(Looper looper, WeakReference<Callback> callbackRef) {
        super(looper);
        this.callbackRef = callbackRef;
    }
    
    @Override
    public void handleMessage(@NonNull Message msg) {
        // A message is dropped if no reference was given or the callback has been collected; the
        // callback's boolean result is ignored.
        if (callbackRef != null) {
            Callback callback = callbackRef.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }
}
