/*
 * Static helpers that query the device through Android system services: whether the SIM is ready,
 * whether a package declares the INTERNET permission, and collapsing the notification shade by
 * reflection. None of them keeps state. Each catches its own failures and falls back to false or
 * to doing nothing.
 */
package com.lansavik.clean.traffic.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class DeviceUtils {

    // 判断是否有sim卡
    public static boolean isSimReady(Context context) {
        // Starts as false, so any exception while getting the service or reading its state yields
        // false. So does every state other than SIM_STATE_READY.
        boolean isReady = false;
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // sim卡已就绪
            if (TelephonyManager.SIM_STATE_READY == tm.getSimState()) {
                isReady = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReady;
    }

    /**
     * 判断应用是否具有INTERNET权限
     *
     * @param packageName
     * @return
     */
    public static boolean hasInternetPermission(Context context,
            String packageName) {
        boolean hasInternetPermission = false;
        PackageManager pm = context.getPackageManager();
        try {
            // GET_PERMISSIONS fills requestedPermissions with what the package declares in its
            // manifest, not with what has been granted. An unknown package throws
            // NameNotFoundException and leaves the result false.
            PackageInfo pi = pm.getPackageInfo(packageName,
                    PackageManager.GET_PERMISSIONS);
            String permissions[] = pi.requestedPermissions;
            // The array is null for a package that requests no permissions.
            if (permissions != null) {
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.INTERNET)) {
                        hasInternetPermission = true;
                        break;
                    }
                }
            }
        } catch (NameNotFoundException e) {
        }

        return hasInternetPermission;
    }

    /**
     * 清除statusbar状态
     * 
     * @param context
     */
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarService = context.getSystemService("statusbar");
            Method method = null;
            // Up to JELLY_BEAN (API 16) the status bar service object offers collapse(); later
            // versions name the method collapsePanels(). Any lookup or invocation failure is
            // printed and ignored.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                method = statusBarService.getClass().getMethod("collapse");
            } else {
                method = statusBarService.getClass().getMethod("collapsePanels");
            }
            method.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
