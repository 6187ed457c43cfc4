/*
 * Static helpers that read and write system settings and query the cellular state. Brightness mode
 * and level go through Settings.System on the caller's ContentResolver. Mobile data state is read
 * or switched by calling methods looked up by name through reflection, and SIM network
 * availability comes from TelephonyManager. The methods share no state and can be called in any
 * order. The settings read and the reflective calls catch their exceptions, print them, and fall
 * back to 0 or false.
 */
package com.lansavik.general.device;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceSettings {

    /***
     * 开启手动亮度调节
     * 
     * @param context
     */
    public static void setBrightnessModeManual(Context context) {
        // Writes the manual mode constant into SCREEN_BRIGHTNESS_MODE and reads nothing back, so
        // the caller gets no sign of whether the write took effect.
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

    }

    /***
     * 开启自动亮度调节
     * 
     * @param context
     */
    public static void setBrightnessModeAuto(Context context) {
        int value = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, value);

    }

    /**
     * 获取当前的系统显示亮度
     * 
     * @param context
     * @return
     */
    public static int getScreenBrightness(Context context) {
        int value = 0;
        ContentResolver cr = context.getContentResolver();
        try {
            // getInt without a default throws when the setting is absent, and the catch then
            // leaves value at 0, so 0 means either a real zero level or a failed read.
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;

    }

    /***
     * 设置系统屏幕显示亮度
     * 
     * @param value
     *            亮度值
     * @param context
     * @return
     */
    public static int setScreenBrightness(int value, Context context) {
        // The new level is written first and then read back, so the result is what the settings
        // store now holds, or -1 if the key is still absent after the write.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                value);
        int storedValue = Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, -1);
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        // Notifying the SCREEN_BRIGHTNESS URI lets content observers registered on that setting
        // see the change; the null argument means no observer is skipped.
        context.getContentResolver().notifyChange(uri, null);
        return storedValue;
    }

    /**
     * 获取流量开关状态 通过Service来获取流量开关的状态
     * 
     * @param context
     * @return
     */
    public static boolean isMobileDataEnabledViaService(Context context) {
        // Starts at false, so any caught reflection failure gives the same answer as data being
        // off.
        Boolean enabled = false;
        ConnectivityManager connectM = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Class cmCls = connectM.getClass();
        Field connectService;
        try {
            // The private mService field of the manager's runtime class is opened with
            // setAccessible, and getMobileDataEnabled is then looked up on the class of the object
            // it holds and invoked with no arguments.
            connectService = Class.forName(cmCls.getName()).getDeclaredField("mService");
            connectService.setAccessible(true);
            Object serviceObj = connectService.get(connectM);
            Method serviceGetM = Class.forName(serviceObj.getClass().getName())
                    .getDeclaredMethod("getMobileDataEnabled");
            serviceGetM.setAccessible(true);
            enabled = (Boolean) serviceGetM.invoke(serviceObj);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return enabled;
    }

    /**
     * 获取流量开关状态 通过getMobileDataEnabled来获取流量开关的状态
     * 
     * @param context
     * @return
     */
    public static boolean isMobileDataEnabled(Context context) {
        Boolean enabled = false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service returns false without trying reflection.
        if (cm == null) {
            return false;
        } else {

            Class c = cm.getClass();
            try {
                // getMethod finds only public methods, so this variant calls getMobileDataEnabled
                // on the ConnectivityManager itself rather than on its inner service object. Any
                // exception leaves enabled false.
                Method get = c.getMethod("getMobileDataEnabled");
                enabled = (Boolean) get.invoke(cm);
            } catch (Exception e) {
                e.printStackTrace();

            }
            return enabled;

        }
    }

    /***
     * 通过获取TelephonyManager的getSimState()的方法 判断手机有假设sim卡 有的话判断sim卡状态
     * 判断当前系统网络是否为非wifi
     * 
     * @param context
     * @return
     */

    public static boolean isSimNetworkAvailable(Context context) {
        boolean available = false;
        TelephonyManager tManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int state = tManager.getSimState();
        // Only a SIM in the READY state is considered, and any other SIM state returns false
        // without checking the network type.
        if (TelephonyManager.SIM_STATE_READY == state) {
            int networkType = tManager.getNetworkType();
            // The network type must be one of the listed cellular types, and any other value
            // leaves the result false. For example, a ready SIM on LTE gives true, while a ready
            // SIM on an unknown type gives false.
            if ((networkType == TelephonyManager.NETWORK_TYPE_UMTS)
                    || (networkType == TelephonyManager.NETWORK_TYPE_HSUPA)
                    || (networkType == TelephonyManager.NETWORK_TYPE_HSDPA)
                    || (networkType == TelephonyManager.NETWORK_TYPE_HSPA)
                    || (networkType == TelephonyManager.NETWORK_TYPE_EVDO_0)
                    || (networkType == TelephonyManager.NETWORK_TYPE_HSPAP)
                    || (networkType == TelephonyManager.NETWORK_TYPE_EHRPD)
                    || (networkType == TelephonyManager.NETWORK_TYPE_EVDO_A)
                    || (networkType == TelephonyManager.NETWORK_TYPE_EVDO_B)
                    || (networkType == TelephonyManager.NETWORK_TYPE_CDMA)
                    || (networkType == TelephonyManager.NETWORK_TYPE_1xRTT)
                    || (networkType == TelephonyManager.NETWORK_TYPE_LTE)
                    || (networkType == TelephonyManager.NETWORK_TYPE_IDEN)
                    || (networkType == TelephonyManager.NETWORK_TYPE_GPRS)
                    || (networkType == TelephonyManager.NETWORK_TYPE_EDGE)) {
                available = true;
            }
        }
        return available;
    }

    /**
     * 设置数据流量的开关
     * 
     * @param context
     * @param enabled
     */

    public static boolean setMobileDataEnabled(Context context, boolean enabled) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Class c = cm.getClass();
        Class[] cArg = { boolean.class };
        try {
            // The method is looked up as a public one taking a primitive boolean. True means only
            // that invoke returned without throwing, not that the data state actually changed; any
            // exception gives false.
            Method setMethod = c.getMethod("setMobileDataEnabled", cArg);
            setMethod.invoke(cm, enabled);
            return true;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

}
