package com.lansavik.stat.device;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The phone's own identifier (IMEI/MEID) for the stat device id, or null where the platform
 * withholds it (no telephony, or no permission to read it).
 */
final class CleanEntry {

    private CleanEntry() {
    }

    @SuppressWarnings("deprecation")
    static String getIdentifier(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (SecurityException | UnsupportedOperationException e) {
            return null;
        }
    }
}
