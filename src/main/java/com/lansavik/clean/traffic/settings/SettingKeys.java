/*
 * String keys for the traffic preferences that TrafficSettings reads and writes. The key strings
 * are what is stored on disk, so renaming one loses the values saved under the old name.
 */
package com.lansavik.clean.traffic.settings;

public interface SettingKeys {

    // 流量监控开关
    String trafficMonitorToggleKey = "traffic_monitor_toogle";
    // 套餐设置
    String packageSettingKey = "traffic_package_setting";
    // 已使用流量设置的单位(MB)
    String alreadyUsedSettingKey = "traffic_already_used_setting";
    // 日流量套餐通知阀值
    String dailyNotifyKey = "traffic_daily_notify";
    // 月流量套餐通知阀值
    String monthNotifyKey = "traffic_month_notify";
    // 清除流量统计数据
    String cleanTrafficDataKey = "clean_traffic_data";
    // 计划每个月流量使用的开始时间
    String monthDateKey = "traffic_month_date";
    // 应用中通知开关
    String dailyNotifyEnabledKey = "traffic_daily_isnotify";
    // 显示通知开关
    String showNoticeKey = "traffic_show_notice";
    // 上一次设置校准的时间点
    String alreadyUsedDateKey = "traffic_already_used_setting_date";
    // 当前校准设置
    String dailyOffsetKey = "traffic_daily_offset";
    /**
     * Written together with dailyOffsetKey by TrafficSettings.setAlreadyUsedMb and reset to 0 by
     * resetAlreadyUsed.
     */
    String monthOffsetKey = "traffic_month_offset";

}
