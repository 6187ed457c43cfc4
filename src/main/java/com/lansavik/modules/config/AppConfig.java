package com.lansavik.modules.config;

/**
 * Root shell command prefixes and the su marker paths.
 */
public class AppConfig {

    public static String killPackageCommand = "am force-stop ";
    public static String removeCommand = "rm ";
    public static String CMD_PM_DISALBE = "pm disable ";
    public static String CMD_PM_ENABLE = "pm enable ";
    public static String rootMarkerPath = "/system/xbin/su";
    public static String rootMarkerBackupPath = "/system/bin/su";
}
