/*
 * Handler bound to the constructing thread's Looper that keeps a HandlerFactory reference.
 */
package com.lansavik.clean.helper;

import android.os.Handler;

public class HandlerHolder extends Handler {

    final HandlerFactory factory;
    public HandlerHolder(HandlerFactory factory){
        this.factory = factory;
    }
}
