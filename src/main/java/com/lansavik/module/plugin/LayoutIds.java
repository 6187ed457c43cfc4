package com.lansavik.module.plugin;

/**
 * Layout ids of the plugin host screens.
 */
public final class LayoutIds {
    public static final int fragmentactivity_main = 0x7f03005b;

    private LayoutIds() {
    }
}
