/*
 * Callback contract for the six Activity lifecycle stages, each passing the Activity concerned;
 * CallbackHolder collects these listeners.
 */
package com.lansavik.majorui;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityLifecycleListener {
    void onActivityCreate(Activity activity, Bundle savedInstanceState);

    void onActivityStart(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityStop(Activity activity);

    void onActivityDestroy(Activity activity);
}
