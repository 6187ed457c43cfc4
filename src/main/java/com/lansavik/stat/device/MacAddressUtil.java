/*
 * Reads the Wi-Fi MAC address once and caches it with colons removed, so aa:bb:cc:dd:ee:ff becomes
 * aabbccddeeff. When the service, the connection info or the address is missing, or a call throws,
 * null is returned. The next call then tries again, because the cache is still null.
 */
package com.lansavik.stat.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class MacAddressUtil {

    private static String macAddress = null;

    public static String getMacAddress(Context appContext) {
        if (macAddress == null) {
            try {
                WifiManager manager = (WifiManager) appContext
                        .getSystemService(Context.WIFI_SERVICE);
                if (manager != null) {
                    WifiInfo info = manager.getConnectionInfo();
                    if (info != null) {
                        String address = info.getMacAddress();
                        if (address != null) {
                            macAddress = address.replaceAll(":", "");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return macAddress;
    }
}
