package com.lansavik.clean.monitor;

import android.content.Intent;

/**
 * Gets each ACTION_BATTERY_CHANGED intent that BatteryReceiver receives.
 */
public interface BatteryListener {

    void onBatteryChanged(Intent intent);
}
