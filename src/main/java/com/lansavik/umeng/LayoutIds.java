/*
 * Holds layout resource ids as int constants. MgFeedbackFragment inflates fb_activity_conversation
 * for its screen, and ReplyAdapter inflates item_fb_list for each newly created row.
 */
package com.lansavik.umeng;

public final class LayoutIds {
    /**
     * Assigned in the static block, so these two ids are read at runtime rather than inlined into
     * callers as constants.
     */
    public static final int fb_activity_conversation;
    public static final int item_fb_list;
    public static final int umeng_fb_activity_conversation = 2130903338;
    public static final int umeng_fb_audio_dialog = 2130903339;
    public static final int umeng_fb_contact = 2130903340;
    public static final int umeng_fb_contact_spinner = 2130903341;
    public static final int umeng_fb_fragment = 2130903342;
    public static final int umeng_fb_input_contact = 2130903343;
    public static final int umeng_fb_input_conversation = 2130903344;
    public static final int umeng_fb_input_conversation_audio = 2130903345;
    public static final int umeng_fb_reply_item_audio = 2130903346;
    public static final int umeng_fb_reply_item_text = 2130903347;
    public static final int umeng_fb_welcome_item = 2130903348;

    static {
        fb_activity_conversation = 2130903127;
        item_fb_list = 2130903166;
    }
}
