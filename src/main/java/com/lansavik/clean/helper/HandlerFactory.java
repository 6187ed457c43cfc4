/*
 * Creates a Handler tied to the calling thread's Looper, which must exist.
 */
package com.lansavik.clean.helper;

import android.os.Handler;
import android.support.annotation.NonNull;

public class HandlerFactory {
    @NonNull
    public static Handler createHandler(){
        return new Handler();
    }
}
