/*
 * Copies drawable ids from the module's R class into public constants for the junk-clean screens,
 * so their code refers to drawables through this holder. Every constant keeps its R field's exact
 * name, so removing or renaming a drawable in R makes this class fail to compile instead of
 * failing at run time. The private constructor leaves only static use possible from outside.
 */
package com.lansavik.clean.module.res;

import com.lansavik.clean.module.R;

/** Drawable ids of the junk-clean screens (the generated R's values). */
public final class DrawableRes2 {
    /**
     * The constants are ordered by name, not by screen; each is a plain int resource id usable
     * wherever Android expects a drawable id.
     */
    public static final int app_garbage = R.drawable.app_garbage;
    public static final int atten = R.drawable.atten;
    public static final int big_file = R.drawable.big_file;
    public static final int btn_gray = R.drawable.btn_gray;
    public static final int clean_garbage_ad = R.drawable.clean_garbage_ad;
    public static final int clear_checked = R.drawable.clear_checked;
    public static final int clear_uncheck = R.drawable.clear_uncheck;
    public static final int common_checkbox1_mid_checked = R.drawable.common_checkbox1_mid_checked;
    /**
     * default_app_icon and default_pic equal the floatview DrawableIds constants of those names,
     * read from the same R.
     */
    public static final int default_app_icon = R.drawable.default_app_icon;
    public static final int default_pic = R.drawable.default_pic;
    public static final int ic_arrow_down = R.drawable.ic_arrow_down;
    public static final int ic_checkbox = R.drawable.ic_checkbox;
    public static final int ic_checkbox_c = R.drawable.ic_checkbox_c;
    public static final int ic_checkbox_checked_b = R.drawable.ic_checkbox_checked_b;
    public static final int ic_checked = R.drawable.ic_checked;
    public static final int ic_d_apk_file = R.drawable.ic_d_apk_file;
    public static final int ic_d_app_cache = R.drawable.ic_d_app_cache;
    public static final int ic_d_app_clean = R.drawable.ic_d_app_clean;
    public static final int ic_d_bigfile = R.drawable.ic_d_bigfile;
    public static final int ic_d_sp_cache = R.drawable.ic_d_sp_cache;
    public static final int ic_d_sp_friend = R.drawable.ic_d_sp_friend;
    public static final int ic_d_sp_reciever_file = R.drawable.ic_d_sp_reciever_file;
    public static final int ic_d_sp_video_mark = R.drawable.ic_d_sp_video_mark;
    public static final int ic_half_select = R.drawable.ic_half_select;
    /**
     * ic_notify_clean matches DrawableResources.ic_notify_clean, which reads the same R field.
     */
    public static final int ic_notify_clean = R.drawable.ic_notify_clean;
    public static final int ic_rc_docment = R.drawable.ic_rc_docment;
    public static final int ic_rc_file = R.drawable.ic_rc_file;
    public static final int ic_rc_image = R.drawable.ic_rc_image;
    public static final int ic_rc_video = R.drawable.ic_rc_video;
    public static final int ic_root_guide = R.drawable.ic_root_guide;
    public static final int icon_deap_clean_bigfile = R.drawable.icon_deap_clean_bigfile;
    public static final int icon_deap_clean_installpac = R.drawable.icon_deap_clean_installpac;
    public static final int icon_deap_clean_uninstall_garbage = R.drawable.icon_deap_clean_uninstall_garbage;
    public static final int memory_garbage = R.drawable.memory_garbage;
    /**
     * minus, plus and tick here equal the IconRes constants of the same names, read from the same
     * R.
     */
    public static final int minus = R.drawable.minus;
    public static final int mj__selector_button = R.drawable.mj__selector_button;
    public static final int plus = R.drawable.plus;
    public static final int scan_finish = R.drawable.scan_finish;
    public static final int tick = R.drawable.tick;
    public static final int uninstall_garbage = R.drawable.uninstall_garbage;

    /**
     * Private so the class is used only through its static fields.
     */
    private DrawableRes2() {
    }
}
