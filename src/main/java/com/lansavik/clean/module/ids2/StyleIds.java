package com.lansavik.clean.module.ids2;

import com.lansavik.clean.module.R;

/** Style ids of these screens (the generated R's values). */
public final class StyleIds {
    public static final int AppTheme = R.style.AppTheme;
    public static final int Text_Description = R.style.Text_Description;

    private StyleIds() {
    }
}
