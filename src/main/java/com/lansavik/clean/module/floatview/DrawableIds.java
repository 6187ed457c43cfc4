/*
 * Copies drawable ids from the module's R class into constants for the float window code, as a
 * static holder that cannot be instantiated from outside.
 */
package com.lansavik.clean.module.floatview;

import com.lansavik.clean.module.R;

/** Drawable ids of these screens (the generated R's values). */
public final class DrawableIds {
    /**
     * default_app_icon and default_pic read the same R fields as the DrawableRes2 constants, so
     * both holders yield equal ids.
     */
    public static final int default_app_icon = R.drawable.default_app_icon;
    public static final int default_pic = R.drawable.default_pic;
    public static final int desktop_bg_fire = R.drawable.desktop_bg_fire;
    public static final int desktop_bg_hold = R.drawable.desktop_bg_hold;
    public static final int desktop_bg_hold_n = R.drawable.desktop_bg_hold_n;
    public static final int desktop_rocket_launch_high = R.drawable.desktop_rocket_launch_high;
    public static final int desktop_rocket_launch_normal = R.drawable.desktop_rocket_launch_normal;
    public static final int ic_quick_clean = R.drawable.ic_quick_clean;

    private DrawableIds() {
    }
}
