package com.lansavik.general.callback;

import android.content.Intent;

/**
 * Single-method callback receiving an Intent and a boolean flag, both passed as given by the
 * caller.
 */
public interface IntentCallback {
    public void handle(Intent intent, boolean initialize);
}
