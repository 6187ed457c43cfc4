package com.lansavik.general.callback;

import android.content.Intent;

/**
 * Single-method callback receiving a screen broadcast and whether the screen turned on.
 */
public interface IntentCallback {
    public void handle(Intent intent, boolean screenOn);
}
