/*
 * Holds color resource ids as int constants. Each must be resolved through Resources or passed to
 * an Android API that accepts a color resource id.
 */
package com.lansavik.umeng;

public final class R$color {
    public static final int umeng_fb_audo_dialog_bg = 2131624185;
    public static final int umeng_fb_color_btn_normal = 2131624186;
    public static final int umeng_fb_color_btn_pressed = 2131624187;
    public static final int umeng_fb_gray = 2131624188;
    public static final int umeng_fb_lightblue = 2131624189;
    public static final int umeng_fb_line = 2131624190;
    public static final int umeng_fb_secondary_text_light = 2131624191;
    public static final int umeng_fb_white = 2131624192;
}
