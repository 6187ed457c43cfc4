/*
 * Preference keys and service action strings; stopMonitorAction is the action
 * TrafficSettings.stopMonitorService puts on its intent.
 */
package com.lansavik.clean.traffic.settings;

public interface MonitorConstants {
    String versionKey = "ver";
    String deviceKey = "device_key";
    String autoInstallKey = "auto_install";

    public static final String stopMonitorAction = "com.mirilio.notity.trafficmonitor.stop";
    public static final String startMonitorAction = "com.mirilio.notity.trafficmonitor.start";
}
