package com.mirilio.api;

import android.app.Activity;
import android.content.Context;

/**
 * Shows the red dot on an activity and drops it again.
 */
public interface ActivityHost {

    void show(Activity activity);

    void reload();

    Context getContext();
}
