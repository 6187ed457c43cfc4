/*
 * Copies drawable ids from the app's R class into public constants, so code can name these
 * drawables through one holder. The class has no private constructor, so unlike the module's
 * holders it can be instantiated, though it has no instance members.
 */
package com.lansavik.clean.model;

import com.lansavik.mirilio.R;

/**
 * Drawable ids of the clean screens, over the generated R (no holder in the tree had drawables).
 */
public final class DrawableIds {
    /**
     * Each constant keeps its R field's exact name, so a drawable renamed or removed in R stops
     * this file from compiling.
     */
    public static final int pic_default_app = R.drawable.pic_default_app;
    public static final int ic_launcher = R.drawable.ic_launcher;
    public static final int plus = R.drawable.plus;
    public static final int minus = R.drawable.minus;
    public static final int privacy_app = R.drawable.privacy_app;
    public static final int privacy_calls = R.drawable.privacy_calls;
    public static final int privacy_history = R.drawable.privacy_history;
    public static final int privacy_manul = R.drawable.privacy_manul;
    public static final int privacy_sms = R.drawable.privacy_sms;
    public static final int qq = R.drawable.qq;
    public static final int sysclear_file_txt = R.drawable.sysclear_file_txt;
    public static final int wx_icon = R.drawable.wx_icon;
    public static final int scan_cover = R.drawable.scan_cover;
    public static final int scan_cover_reverse = R.drawable.scan_cover_reverse;
    public static final int switch_on = R.drawable.switch_on;
    public static final int switch_off = R.drawable.switch_off;
}
