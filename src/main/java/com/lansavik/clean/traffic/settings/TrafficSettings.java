/*
 * Keeps the traffic monitor's user settings in one private SharedPreferences file and turns some
 * of them into actions. Getters read with fixed defaults, and switching monitoring on or off sends
 * command intents to TrafficMonitorService through MockServiceManager. Calibration ties three
 * values together: setAlreadyUsedMb records the user's figure, a yyyy-MM-dd HH:mm:ss timestamp,
 * and daily and monthly offsets computed from TrafficDao totals. isNotifyTriggered later parses
 * that timestamp to ask whether the calibration fell in the current day or billing cycle.
 */
package com.lansavik.clean.traffic.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.traffic.database.TrafficDao;
import com.lansavik.clean.traffic.service.TrafficMonitorService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Wraps the "mirilio_traffic_setting" preferences. Every setter uses commit(), which writes
 * synchronously.
 */
public class TrafficSettings {

    public static final String PREF_NAME = "mirilio_traffic_setting";
    private SharedPreferences prefs;

    private Context context;

    /**
     * Cached by getInstance and built from the application context, so it does not hold an
     * Activity. The public constructor still allows separate instances, which all read the same
     * preferences file.
     */
    private static TrafficSettings instance;

    public static TrafficSettings getInstance(Context context) {
        if (instance == null) {
            instance = new TrafficSettings(context.getApplicationContext());
        }
        return instance;
    }

    public TrafficSettings(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    public void setDeviceKey(String key) {
        edit().putString(MonitorConstants.deviceKey, key).commit();
    }

    public String getDeviceKey() {
        return prefs.getString(MonitorConstants.deviceKey, null);
    }

    public int getVersion() {
        return prefs.getInt(MonitorConstants.versionKey, 0);
    }

    public boolean isAutoRunNotice() {
        return prefs.getBoolean(NoticeKeys.noticeAutorunKey, true);
    }

    /**
     * Only sends intents; it does not write trafficMonitorToggleKey, which setTrafficMonitorOn
     * stores separately. Enabling starts the service and then shows the notice if isShowNotice
     * (default true). Disabling stops the service and cancels the notice.
     */
    public void setMonitorEnabled(boolean enable) {
        if (enable) {
            startMonitorService(context);
            if (isShowNotice()) {
                enableNotice();
            }
        } else {
            stopMonitorService(context);
            cancelNotice();
        }
    }

    public void startMonitorService(Context context) {
        Intent serviceIntent = new Intent(context, TrafficMonitorService.class);
        serviceIntent.setAction(TrafficMonitorService.ACTION_TRAFFIC_ENABLE);
        MockServiceManager.startService(context, serviceIntent);
    }

    public void stopMonitorService(Context context) {
        Intent serviceIntent = new Intent(context, TrafficMonitorService.class);
        // The stop request travels as a command intent carrying stopMonitorAction through the same
        // startService path, not as a stopService call.
        serviceIntent.setAction(MonitorConstants.stopMonitorAction);
        MockServiceManager.startService(context, serviceIntent);
    }

    public boolean isTrafficMonitorOn() {
        return prefs.getBoolean(SettingKeys.trafficMonitorToggleKey, false);
    }

    public void setTrafficMonitorOn(boolean isOn) {
        edit().putBoolean(SettingKeys.trafficMonitorToggleKey, isOn).commit();
    }

    /**
     * 获取月流量通知的阀值
     *
     * @return
     */
    public int getMonthNotifyThreshold() {
        int iMonthThreshold = -1;
        // Unlike the daily threshold, this one is stored as a string. "500" gives 500, while a
        // missing key or text such as "abc" gives -1.
        String monthDay = prefs.getString(SettingKeys.monthNotifyKey, "-1");
        try {
            iMonthThreshold = Integer.parseInt(monthDay);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return iMonthThreshold;
    }

    /**
     * 获取月流量使用情况设置的时间点
     *
     * @return
     */
    public int getMonthDate() {
        // Day of the month that starts the billing cycle, default 1; isInMonthlyWindow clamps it
        // to the length of the current month.
        return prefs.getInt(SettingKeys.monthDateKey, 1);
    }

    /**
     * 设置月流量使用情况设置的时间点
     *
     * @param date
     */
    public void setMonthDate(int date) {
        edit().putInt(SettingKeys.monthDateKey, date).commit();
    }

    /* 获取每日流量通知的阀值 */
    public int getDailyNotifyThreshold() {
        return prefs.getInt(SettingKeys.dailyNotifyKey, 0);
    }

    /* 设置每日通知流量的阀值 */
    public void setDailyNotifyThreshold(int dailyNotifyThreshold) {
        edit().putInt(SettingKeys.dailyNotifyKey, dailyNotifyThreshold).commit();
    }

    /**
     * 判断上一次校准时间是否落在当前的日(0)或月(1)周期内
     *
     * @param notifyKey
     * @return
     */
    public boolean isNotifyTriggered(int notifyKey) {
        // Type 0 checks the daily window and 1 the monthly one. Any other value returns false, as
        // does an empty date such as the one resetAlreadyUsed stores.
        boolean res = false;
        String alreadyUsedDate = getAlreadyUsedDate();
        if (!TextUtils.isEmpty(alreadyUsedDate)) {
            switch (notifyKey) {
                case 0:
                    res = isInDailyWindow(alreadyUsedDate);
                    break;

                case 1:
                    res = isInMonthlyWindow(alreadyUsedDate);
                    break;
            }
        }
        return res;
    }

    /**
     * 判断时间点是否落在今天之内
     *
     * @param alreadyUsedDate
     * @return
     */
    private boolean isInDailyWindow(String alreadyUsedDate) {
        boolean res = false;
        Date alreadyDate;
        // The pattern must match the one setAlreadyUsedMb uses to write the date; otherwise
        // parsing fails and the result is false.
        SimpleDateFormat timeFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

        Calendar calendar = Calendar.getInstance();
        // Only hour, minute and second are set, so both bounds keep the current milliseconds. The
        // end is taken first because the same Calendar is then moved back to the start of the day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Date endDate = calendar.getTime();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date startDate = calendar.getTime();

        try {
            alreadyDate = timeFormat.parse(alreadyUsedDate);
            // The start test is strict: a calibration stamped exactly 00:00:00 today is not
            // counted, while one at 23:59:59 is.
            if (alreadyDate.compareTo(startDate) > 0
                    && alreadyDate.compareTo(endDate) <= 0) {
                res = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 计算月流量通知是否落在区配的时间内
     *
     * @param alreadyUsedDate
     * @return
     */
    private boolean isInMonthlyWindow(String alreadyUsedDate) {
        boolean res = false;
        SimpleDateFormat timeFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        int monthDate = getMonthDate();

        Calendar now = Calendar.getInstance();
        int trueMonthDate;
        int days = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Clamps the cycle day to this month's length: a cycle day of 31 in a 30-day month becomes
        // 30.
        if (days > monthDate) {
            trueMonthDate = monthDate;
        } else {
            trueMonthDate = days;
        }

        Calendar cycleStart = new GregorianCalendar();
        Calendar cycleEnd = new GregorianCalendar();

        // Take a cycle day of 15. On the 10th the cycle runs from the 15th of last month to the
        // 15th of this month. On the 20th it runs from the 15th of this month to the 15th of next
        // month. The day is set before the month is shifted, and Calendar.add moves a day that
        // does not exist in the target month to that month's last day.
        if (now.get(Calendar.DATE) <= trueMonthDate) {
            cycleEnd.set(Calendar.DATE, trueMonthDate);

            cycleStart.set(Calendar.DATE, trueMonthDate);
            cycleStart.add(Calendar.MONTH, -1);
        } else {
            cycleEnd.set(Calendar.DATE, trueMonthDate);
            cycleEnd.add(Calendar.MONTH, 1);
            cycleStart.set(Calendar.DATE, trueMonthDate);
        }

        // Both bounds sit at 23:59:59 of their day, so the window is (start, end]: a calibration
        // made earlier on the start day belongs to the previous cycle.
        cycleStart.set(Calendar.HOUR_OF_DAY, 23);
        cycleStart.set(Calendar.MINUTE, 59);
        cycleStart.set(Calendar.SECOND, 59);
        cycleEnd.set(Calendar.HOUR_OF_DAY, 23);
        cycleEnd.set(Calendar.MINUTE, 59);
        cycleEnd.set(Calendar.SECOND, 59);

        try {
            Date startDate = cycleStart.getTime();
            Date endDate = cycleEnd.getTime();

            Date alreadyDate = timeFormat.parse(alreadyUsedDate);
            res = alreadyDate.compareTo(endDate) <= 0
                    && alreadyDate.compareTo(startDate) > 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 流量校准 以当前时间点计算
     *
     * @param alreadyUsedMb
     */
    public void setAlreadyUsedMb(int alreadyUsedMb) {
        // Saves the user's figure and stamps the current time in the format that isInDailyWindow
        // and isInMonthlyWindow parse.
        edit().putInt(SettingKeys.alreadyUsedSettingKey, alreadyUsedMb).commit();
        SimpleDateFormat timeFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Calendar now = Calendar.getInstance();
        Date nowDate = now.getTime();
        setAlreadyUsedDate(timeFormat.format(nowDate));

        TrafficDao trafficDao = TrafficDao.getInstance(context);
        long today = trafficDao.getTodayTotal(context, false);
        // Converts MB to bytes by shifting 20 bits after widening to long, which keeps large
        // values from overflowing int: 100 MB gives 104857600.
        long alreadyUsedBytes = ((long) alreadyUsedMb) << 20;
        // 误差数据处理
        long dailyCorrect = today
                - (alreadyUsedBytes > today ? today : alreadyUsedBytes);
        // Each offset is the counted bytes minus the reported bytes. The daily figure is capped at
        // today's count: with 300 MB counted, 100 MB reported gives a 200 MB offset, and 500 MB
        // reported gives 0. The monthly offset has no cap: 300 MB counted and 500 MB reported give
        // -200 MB.
        long monthCorrect = trafficDao.getMonthlyTotal(context, false) - alreadyUsedBytes;

        setDailyOffset(dailyCorrect);
        setMonthOffset(monthCorrect);
    }

    public void resetAlreadyUsed() {
        // Clears the figure and both offsets and stores an empty date, which makes
        // isNotifyTriggered return false for both types.
        edit().putInt(SettingKeys.alreadyUsedSettingKey, 0).commit();
        setAlreadyUsedDate("");
        setDailyOffset(0);
        setMonthOffset(0);
    }

    /**
     * 获取每日流量获取的偏差值 对系统获取的统计数据进行偏差值计算
     *
     * @return
     */
    public long getDailyOffset() {
        return prefs.getLong(SettingKeys.dailyOffsetKey, 0);
    }

    /**
     * 设置每日流量的偏差值
     *
     * @param alreadyUseOffset
     */
    public void setDailyOffset(long alreadyUseOffset) {
        edit().putLong(SettingKeys.dailyOffsetKey, alreadyUseOffset).commit();
    }

    /**
     * 获取每月流量获取的偏差值
     *
     * @return
     */
    public long getMonthOffset() {
        return prefs.getLong(SettingKeys.monthOffsetKey, 0);
    }

    /**
     * 设置每月流量的偏差值
     *
     * @param monthOffset
     */
    public void setMonthOffset(long monthOffset) {
        edit().putLong(SettingKeys.monthOffsetKey, monthOffset).commit();

    }

    /**
     * 获取最后一次用户设置日期
     *
     * @return
     */
    public String getAlreadyUsedDate() {
        // Empty string before any calibration and after resetAlreadyUsed.
        return prefs.getString(SettingKeys.alreadyUsedDateKey, "");
    }

    public void setAlreadyUsedDate(String dateString) {
        edit().putString(SettingKeys.alreadyUsedDateKey, dateString).commit();
    }

    public int getPackageSetting() {
        return prefs.getInt(SettingKeys.packageSettingKey, 0);
    }

    public void setPackageSetting(int setting) {
        edit().putInt(SettingKeys.packageSettingKey, setting).commit();
    }

    public void setDailyNotifyEnabled(boolean isNotify) {
        edit().putBoolean(SettingKeys.dailyNotifyEnabledKey, isNotify).commit();
    }

    public boolean isDailyNotifyEnabled() {
        return prefs.getBoolean(SettingKeys.dailyNotifyEnabledKey, false);
    }

    public boolean isShowNotice() {
        return prefs.getBoolean(SettingKeys.showNoticeKey, true);
    }

    public void cancelNotice() {
        Intent serviceIntent = new Intent(context, TrafficMonitorService.class);
        // Notice commands go to the same service with their own action strings, written here
        // rather than in MonitorConstants.
        serviceIntent.setAction("com.mirilio.action.traffic.notice.cacel");
        MockServiceManager.startService(context, serviceIntent);
    }

    public void enableNotice() {
        Intent serviceIntent = new Intent(context, TrafficMonitorService.class);
        serviceIntent.setAction("com.mirilio.action.traffic.notice.enable");
        MockServiceManager.startService(context, serviceIntent);
    }

    /**
     * The language choice shares this preferences file and defaults to an empty string.
     */
    private static final String KEY_LANGUAGE = "select_language";

    public String getLanguage() {
        return prefs.getString(KEY_LANGUAGE, "");
    }

    public void setLanguage(String language) {
        edit().putString(KEY_LANGUAGE, language).commit();
    }

}
