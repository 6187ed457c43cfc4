/*
 * Holds view id constants that findViewById matches against android:id values in inflated layouts.
 * The fragment looks up fb_send, fb_reply_content and fb_reply_list in its screen, and
 * ReplyAdapter looks up fb_rl_content, fb_reply_date and fb_reply_content in each row.
 */
package com.lansavik.umeng;

public final class ViewIds {
    public static final int fb_dev_reply_content = 2131689908;
    /**
     * fb_reply_content is looked up both in the fragment's layout, where it holds the text to
     * send, and in every row, where it shows a message. This works because findViewById searches
     * only below the view it is called on, so each lookup finds the view in its own inflated tree.
     */
    public static final int fb_reply_content;
    public static final int fb_reply_date;
    public static final int fb_reply_item_view_line = 2131690207;
    public static final int fb_reply_item_view_tag = 2131690206;
    public static final int fb_reply_list;
    public static final int fb_rl_content;
    public static final int fb_send;
    public static final int umeng_fb_action_collapse = 2131690195;
    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131690193;
    public static final int umeng_fb_audio_dialog_count_down_tv = 2131690191;
    public static final int umeng_fb_audio_dialog_count_tv = 2131690192;
    public static final int umeng_fb_audio_dialog_layout = 2131690190;
    public static final int umeng_fb_contact_spinner = 2131690202;
    public static final int umeng_fb_contact_title = 2131690194;
    public static final int umeng_fb_container = 2131690189;
    public static final int umeng_fb_conversation_contact_entry = 2131689836;
    public static final int umeng_fb_conversation_list_wrapper = 2131689779;
    public static final int umeng_fb_keyboard_tag_btn = 2131690208;
    public static final int umeng_fb_list_reply_header = 2131689905;
    public static final int umeng_fb_record_btn = 2131690209;
    public static final int umeng_fb_record_tag_btn = 2131690205;
    public static final int umeng_fb_reply_audio_duration = 2131690213;
    public static final int umeng_fb_reply_audio_layout = 2131690211;
    public static final int umeng_fb_reply_audio_play_anim = 2131690212;
    public static final int umeng_fb_reply_content = 2131690216;
    public static final int umeng_fb_reply_content_layout = 2131690210;
    public static final int umeng_fb_reply_content_wrapper = 2131689781;
    public static final int umeng_fb_reply_date = 2131690214;
    public static final int umeng_fb_reply_item_view_line = 2131690201;
    public static final int umeng_fb_reply_item_view_tag = 2131690200;
    public static final int umeng_fb_reply_list = 2131690199;
    public static final int umeng_fb_resend = 2131690215;
    public static final int umeng_fb_send_btn = 2131690203;
    public static final int umeng_fb_send_content = 2131690204;
    public static final int umeng_fb_send_layout = 2131690197;
    public static final int umeng_fb_spinnerTarget = 2131690196;
    public static final int umeng_fb_swipe_container = 2131690198;
    public static final int umeng_fb_welcome_info = 2131690217;

    static {
        // Sets these five ids at class initialization. They are not constant expressions, so the
        // findViewById calls that use them read the values at runtime.
        fb_reply_content = 2131689782;
        fb_reply_date = 2131689906;
        fb_reply_list = 2131689780;
        fb_rl_content = 2131689907;
        fb_send = 2131689783;
    }
}
