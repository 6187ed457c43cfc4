package com.lansavik.module.plugin;

import com.lansavik.mirilio.R;

/**
 * Style ids of the plugin host screens.
 */
public final class StyleIds {
    public static final int AppTheme = R.style.AppTheme;

    private StyleIds() {
    }
}
