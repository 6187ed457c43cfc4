/*
 * Reads the device's ANDROID_ID from the secure settings through the caller's content resolver and
 * returns it unchanged.
 */
package com.lansavik.general.device;

import android.content.Context;
import android.provider.Settings;

/***
 * 获取手机的android_id
 * 
 */
public class AndroidIdProvider {

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId;
    }

}
