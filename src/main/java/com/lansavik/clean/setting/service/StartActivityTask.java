/*
 * Wraps one startActivity call as a Runnable, so that WorkService can post it to UiHandler instead
 * of starting the activity on the calling thread.
 */
package com.lansavik.clean.setting.service;

import android.content.Context;
import android.content.Intent;

class StartActivityTask implements Runnable {

    StartActivityTask(WorkService workService, Context context, Intent _intent) {
        this.service = workService;
        this.context = context;
        intent = _intent;
    }

    final WorkService service;
    final Context context;
    final Intent intent;

    @Override
    public void run() {
        context.startActivity(intent);
    }
}
