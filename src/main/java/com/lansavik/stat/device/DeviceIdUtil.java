/*
 * Produces a device id once per process and keeps it. It uses the cached value, else the one saved
 * in UuidPrefs, else the MD5 of three concatenated identifiers, which is then saved. A null part
 * is appended as the text "null", so the hash still forms when the MAC address is unavailable.
 */
package com.lansavik.stat.device;

import android.content.Context;
import android.text.TextUtils;

import com.lansavik.general.device.AndroidIdProvider;
import z.hol.util.crypto.Md5Utils;

public final class DeviceIdUtil {

    private static String deviceId = null;

    public static String getDeviceId(Context context) {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UuidPrefs.loadUuid(context);
            if (TextUtils.isEmpty(deviceId)) {
                StringBuilder builder = new StringBuilder();
                builder.append(CleanEntry.getIdentifier(context));
                builder.append(MacAddressUtil.getMacAddress(context));
                builder.append(AndroidIdProvider.getAndroidId(context));
                deviceId = Md5Utils.md5(builder.toString());
                UuidPrefs.saveUuid(context, deviceId);
            }
        }

        return deviceId;
    }
}
