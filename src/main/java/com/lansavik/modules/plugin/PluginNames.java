package com.lansavik.modules.plugin;

/**
 * Keys of the plugins (PluginManager's plugin keys) that hold feature modules. Not final: PluginManager switches the
 * virus scan plugin for some builds.
 */
public class PluginNames {

    public static String SOFT_MANAGE_PLUGIN = "plugsoftmanage";
    public static String TRAFFIC_PLUGIN = "plugtraffic";
    public static String SPEEDUP_PLUGIN = "plugspeedup";
    public static String VIRUS_SCAN_PLUGIN = "plugvirusscan";
}
