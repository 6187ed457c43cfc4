package com.lansavik.clean.monitor;

import android.content.Context;

/**
 * Told by ForegroundMonitor which app (and activity) came to the front.
 */
public interface ForegroundListener {

    void onActivityChanged(Context context, String packageName, String className);
}
