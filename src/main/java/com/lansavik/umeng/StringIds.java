/*
 * Holds string resource ids as int constants, and each becomes text only through a Context or
 * Resources lookup such as getString. MgFeedbackFragment passes umeng_fb_title to
 * Activity.setTitle(int), which resolves the id itself.
 */
package com.lansavik.umeng;

public final class StringIds {
    public static final int umeng_fb_back = 2131166138;
    public static final int umeng_fb_change_contact_title = 2131166139;
    public static final int umeng_fb_contact_email = 2131166140;
    public static final int umeng_fb_contact_info = 2131166141;
    public static final int umeng_fb_contact_info_hint = 2131166142;
    public static final int umeng_fb_contact_key_email = 2131166143;
    public static final int umeng_fb_contact_key_other = 2131166144;
    public static final int umeng_fb_contact_key_phone = 2131166145;
    public static final int umeng_fb_contact_key_qq = 2131166146;
    public static final int umeng_fb_contact_other = 2131166147;
    public static final int umeng_fb_contact_phone = 2131166148;
    public static final int umeng_fb_contact_qq = 2131166149;
    public static final int umeng_fb_contact_save = 2131166150;
    public static final int umeng_fb_count_down = 2131166151;
    public static final int umeng_fb_feedback = 2131166152;
    public static final int umeng_fb_no_record_permission = 2131166153;
    /**
     * These are ids, not the strings themselves, so any formatting applies to the text returned by
     * getString, for example through getString(id, args).
     */
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131166154;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131166155;
    public static final int umeng_fb_notification_ticker_text = 2131166156;
    public static final int umeng_fb_press_speech = 2131166157;
    public static final int umeng_fb_record_fail = 2131166158;
    public static final int umeng_fb_record_time_short = 2131166159;
    public static final int umeng_fb_release_cancel = 2131166160;
    public static final int umeng_fb_release_send = 2131166161;
    public static final int umeng_fb_reply_content_default = 2131166162;
    public static final int umeng_fb_reply_content_hint = 2131166163;
    public static final int umeng_fb_send = 2131166164;
    public static final int umeng_fb_send_fail = 2131166165;
    public static final int umeng_fb_sending = 2131166166;
    public static final int umeng_fb_slide_up_cancel = 2131166167;
    public static final int umeng_fb_time_minutes_ago = 2131166168;
    public static final int umeng_fb_time_pre_year_format = 2131166169;
    public static final int umeng_fb_time_right_now = 2131166170;
    public static final int umeng_fb_time_this_year_format = 2131166171;
    /**
     * Assigned in the static block rather than at declaration, so it is not a compile-time
     * constant. The fragment's setTitle call reads the field at runtime, and a new value here
     * reaches callers without recompiling them, while the other fields are inlined into their
     * callers.
     */
    public static final int umeng_fb_title;
    public static final int umeng_fb_write_contact_title = 2131166173;

    static {
        umeng_fb_title = 2131166172;
    }
}
