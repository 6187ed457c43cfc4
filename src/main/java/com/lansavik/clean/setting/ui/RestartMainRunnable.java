/*
 * Runnable that starts the main activity, named by its class string, from the application context.
 */
package com.lansavik.clean.setting.ui;

import android.content.Context;
import android.content.Intent;

class RestartMainRunnable implements Runnable {

    private Context appContext;

    public RestartMainRunnable(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setClassName(appContext,"com.mirilio.ui.MainActivity");
        // NEW_TASK is needed when starting from an application context rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        appContext.startActivity(intent);
    }
}
