package com.lansavik.clean.helper;

import android.os.Handler;

public class HandlerHolder extends Handler {

    final HandlerFactory holder;
    public HandlerHolder(HandlerFactory factory){
        holder = factory;
    }
}
