package com.lansavik.speedup;

import com.lansavik.mirilio.R;

/**
 * Style ids of the boost screens.
 */
public final class AppThemes {
    public static final int AppOverlayTheme = R.style.AppOverlayTheme;
    public static final int ClearStyle_ClearDeclare = R.style.ClearStyle_ClearDeclare;

    private AppThemes() {
    }
}
