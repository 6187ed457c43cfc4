package com.lansavik.clean.module.ids;

import com.lansavik.clean.module.R;

/** Drawable ids of these screens (the generated R's values). */
public final class DrawableResources {
    public static final int ic_notify_clean = R.drawable.ic_notify_clean;
    public static final int icon_dialog_logo = R.drawable.icon_dialog_logo;

    private DrawableResources() {
    }
}
