/*
 * Holds drawable resource ids as int constants. ReplyAdapter passes umeng_fb_reply_left_bg or
 * umeng_fb_reply_right_bg to setBackgroundResource to style each row's bubble.
 */
package com.lansavik.umeng;

public final class DrawableIds {
    public static final int abs__ic_ab_back_holo_dark = 2130837573;
    public static final int nav_logo = 2130838082;
    public static final int um_bg_edit_line = 2130838154;
    public static final int um_ic_back = 2130838155;
    public static final int umeng_fb_action_replay = 2130838156;
    public static final int umeng_fb_arrow_right = 2130838157;
    public static final int umeng_fb_audio_dialog_cancel = 2130838158;
    public static final int umeng_fb_audio_dialog_content = 2130838159;
    public static final int umeng_fb_audio_play_01 = 2130838160;
    public static final int umeng_fb_audio_play_02 = 2130838161;
    public static final int umeng_fb_audio_play_03 = 2130838162;
    public static final int umeng_fb_audio_play_bg = 2130838163;
    public static final int umeng_fb_btn_bg_selector = 2130838164;
    public static final int umeng_fb_keyboard = 2130838165;
    public static final int umeng_fb_record = 2130838166;
    /**
     * These two are left blank here and set in the static block below, so unlike their neighbours
     * they are not compile-time constants. Callers read them at class initialization instead of
     * having them inlined, and they cannot serve as switch case labels.
     */
    public static final int umeng_fb_reply_left_bg;
    public static final int umeng_fb_reply_right_bg;
    public static final int un_actionbar_logo = 2130838169;

    static {
        umeng_fb_reply_left_bg = 2130838167;
        umeng_fb_reply_right_bg = 2130838168;
    }
}
