package com.lansavik.module.plugin;

/**
 * String ids of the plugin host screens.
 */
public final class StringIds {
    public static final int try_load = 0x7f0703b9;

    private StringIds() {
    }
}
