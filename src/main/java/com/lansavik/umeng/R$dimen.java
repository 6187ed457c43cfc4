/*
 * Holds dimension resource ids as int constants. These ids are not sizes and must be resolved
 * through Resources, for example getDimensionPixelSize.
 */
package com.lansavik.umeng;

public final class R$dimen {
    public static final int umeng_fb_item_content_size = 2131296532;
    public static final int umeng_fb_item_height = 2131296533;
    public static final int umeng_fb_item_line_height = 2131296534;
    public static final int umeng_fb_item_time_size = 2131296535;
    public static final int umeng_fb_record_btn_text_size = 2131296536;
    public static final int umeng_fb_spinner_padding_left = 2131296537;
}
