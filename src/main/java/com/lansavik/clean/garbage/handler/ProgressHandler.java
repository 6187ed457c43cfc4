/*
 * Handler that unpacks ProgressMessage objects sent with code 287 and passes their value to the
 * owning ProgressDispatcher's dispatchProgress; messages with any other code are ignored.
 */
package com.lansavik.clean.garbage.handler;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final ProgressDispatcher owner;

    ProgressHandler(ProgressDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 287) {
            ProgressMessage progressMessage = (ProgressMessage) msg.obj;
            owner.dispatchProgress(progressMessage.progress);
        }
    }
}
