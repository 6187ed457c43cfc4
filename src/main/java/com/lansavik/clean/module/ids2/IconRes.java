/*
 * Copies eight drawable ids from the module's R class into constants; the private constructor
 * keeps outside code from instantiating this holder.
 */
package com.lansavik.clean.module.ids2;

import com.lansavik.clean.module.R;

/** Drawable ids of these screens (the generated R's values). */
public final class IconRes {
    public static final int ic_apk_uninstalled = R.drawable.ic_apk_uninstalled;
    public static final int ic_apkinstaed = R.drawable.ic_apkinstaed;
    public static final int ic_rec_app = R.drawable.ic_rec_app;
    public static final int ic_same_type = R.drawable.ic_same_type;
    /**
     * minus, plus and tick read the same R fields as the DrawableRes2 constants, so their values
     * are equal.
     */
    public static final int minus = R.drawable.minus;
    public static final int plus = R.drawable.plus;
    public static final int privacy_sms = R.drawable.privacy_sms;
    public static final int tick = R.drawable.tick;

    private IconRes() {
    }
}
