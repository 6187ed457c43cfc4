package com.lansavik.clean.module.res;

import com.lansavik.clean.module.R;

/** Style ids used by the junk-clean screens (the generated R's values). */
public final class StyleIds {
    public static final int ClearStyle_ClearDeclare = R.style.ClearStyle_ClearDeclare;
    public static final int DesignTheme = R.style.DesignTheme;

    private StyleIds() {
    }
}
