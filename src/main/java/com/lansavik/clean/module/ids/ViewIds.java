/*
 * Gives a fixed table of int identifiers that other code reads by name; there are no methods and
 * no mutable state, only public static final int fields. Every value begins with 0x7f0f, so
 * entries differ only in their low 16 bits, and the blank-line groups follow neither numeric order
 * nor, apart from the last group, name order. Each field is a compile-time constant, so Java
 * copies its number into any class naming it, and a changed value reaches only callers that are
 * recompiled too. Nothing here checks that two names hold different numbers.
 */
package com.lansavik.clean.module.ids;

/***
 * 控件 资源ID 集合
 */
public final class ViewIds {

    /**
     * Read as a decimal int this is 0x7f0f0000 + 0x0b = 2131689472 + 11 = 2131689483, the form a
     * log or debugger prints; the top byte 0x7f stays below 0x80, so this and every other value in
     * the class is a positive int.
     */
    public final static int container = 0x7f0f000b;

    /**
     * Its low half 0x0167 (359) follows state (0x0165) and progress (0x0166) declared below, so
     * consecutive numbers are spread across groups and a free number can only be found by checking
     * the whole class.
     */
    public final static int action = 0x7f0f0167;

    /**
     * Low halves in this group run from 0x01b6 to 0x01c2 but are declared out of order, e.g.
     * rb_select (0x01bc) before tv_title (0x01b6); language (0x01bb) and rb_select leave no gap
     * between them.
     */
    public final static int rb_select = 0x7f0f01bc;
    public final static int tv_title = 0x7f0f01b6;
    public final static int tv_des = 0x7f0f01b7;
    public final static int iv_icon = 0x7f0f01c2;
    public final static int tv_button = 0x7f0f01b8;
    public final static int linear_root = 0x7f0f01b9;
    public final static int language = 0x7f0f01bb;

    /**
     * This group spans low halves 0x0125 to 0x025b; button2 (0x012c), button_divider1 (0x012d),
     * button3 (0x012e), button_divider2 (0x012f) and button1 (0x0130) take five consecutive
     * numbers, so none is free between them.
     */
    public final static int info = 0x7f0f016f;
    public final static int state = 0x7f0f0165;
    public final static int progress = 0x7f0f0166;
    public final static int ad_container = 0x7f0f0169;
    public final static int size = 0x7f0f0142;
    public final static int clean_message = 0x7f0f025b;
    /**
     * root_tip (0x017b), empty_tip (0x0179), empty_icon (0x017a) and size_unit (0x0178) together
     * form the unbroken run 0x0178 to 0x017b, declared in a different order.
     */
    public final static int root_tip = 0x7f0f017b;
    public final static int empty_tip = 0x7f0f0179;
    public final static int empty_icon = 0x7f0f017a;
    public final static int size_unit = 0x7f0f0178;
    public final static int progress_img = 0x7f0f0125;
    public final static int title_panel = 0x7f0f0127;
    public final static int title_message = 0x7f0f0129;
    public final static int title_icon = 0x7f0f0128;
    public final static int message = 0x7f0f012a;
    public final static int leftSpacer = 0x7f0f012b;
    public final static int rightSpacer = 0x7f0f0131;
    public final static int button2 = 0x7f0f012c;
    public final static int buttonPanel = 0x7f0f008f;
    public final static int button3 = 0x7f0f012e;
    public final static int button_divider1 = 0x7f0f012d;
    public final static int button_divider2 = 0x7f0f012f;
    public final static int button1 = 0x7f0f0130;

    /**
     * Low halves here start far lower, title at 0x008e and topPanel at 0x0092, yet the group also
     * reaches 0x02df, so a group's position in the file says nothing about the size of its values.
     */
    public final static int topPanel = 0x7f0f0092;
    public final static int title = 0x7f0f008e;
    public final static int title_template = 0x7f0f0093;
    public final static int spacer = 0x7f0f0090;
    public final static int scrollIndicatorDown = 0x7f0f0099;
    public final static int textSpacerNoButtons = 0x7f0f0098;
    public final static int scrollView = 0x7f0f0097;
    public final static int scrollIndicatorUp = 0x7f0f0096;
    public final static int contentPanel = 0x7f0f0095;
    public final static int list = 0x7f0f01f1;
    public final static int customPanel = 0x7f0f009a;
    public final static int custom = 0x7f0f009b;
    public final static int action_divider = 0x7f0f02bb;
    public final static int status_bar_latest_event_content = 0x7f0f02b9;
    /**
     * These take 0x02de and 0x02df, right after umeng_fb_record_tag_btn (0x02dd) in the next
     * group, while umeng_fb_reply_item_view_tag and umeng_fb_reply_item_view_line hold different
     * numbers, 0x02d8 and 0x02d9, so similar names do not share values.
     */
    public final static int fb_reply_item_view_tag = 0x7f0f02de;
    public final static int fb_reply_item_view_line = 0x7f0f02df;
    public final static int design_menu_item_action_area = 0x7f0f0163;

    /**
     * This group mixes low halves from 0x008c up to 0x02e9; line1 (0x02bc), time (0x02bd),
     * chronometer (0x02be) and line3 (0x02bf) form one unbroken run even though they are declared
     * in another order.
     */
    public final static int progress_text = 0x7f0f02a4;
    public final static int time = 0x7f0f02bd;
    public final static int line1 = 0x7f0f02bc;
    public final static int end_padder = 0x7f0f02c0;
    public final static int line3 = 0x7f0f02bf;
    public final static int chronometer = 0x7f0f02be;
    public final static int cancel_action = 0x7f0f02b8;
    public final static int media_actions = 0x7f0f02ba;
    public final static int fb_send = 0x7f0f0137;
    public final static int fb_reply_list = 0x7f0f0134;
    public final static int umeng_fb_conversation_list_wrapper = 0x7f0f0133;
    public final static int fb_reply_content = 0x7f0f0136;
    public final static int umeng_fb_reply_content_wrapper = 0x7f0f0135;
    public final static int toolbar = 0x7f0f0123;
    public final static int progress_panel = 0x7f0f02a3;
    public final static int back_button = 0x7f0f02c4;
    public final static int message_textview = 0x7f0f0292;
    public final static int root_layout = 0x7f0f0291;
    public final static int skip_button = 0x7f0f02c5;
    public final static int next_button = 0x7f0f02c6;
    public final static int button_bar = 0x7f0f02c3;
    /**
     * content_view (0x0233), text2 (0x0231), body (0x0232), deny (0x0234) and allow (0x0235) cover
     * 0x0231 to 0x0235 without a gap.
     */
    public final static int content_view = 0x7f0f0233;
    public final static int text2 = 0x7f0f0231;
    public final static int body = 0x7f0f0232;
    public final static int allow = 0x7f0f0235;
    public final static int deny = 0x7f0f0234;
    public final static int text_panel = 0x7f0f025a;
    public final static int tip = 0x7f0f024d;
    public final static int check_panel = 0x7f0f01ea;
    public final static int assosiate_text = 0x7f0f01eb;
    public final static int ok = 0x7f0f01ed;
    public final static int ignore_check = 0x7f0f01e9;
    public final static int ignore_check_panel = 0x7f0f01e8;
    public final static int cancel = 0x7f0f01ec;
    public final static int package_name = 0x7f0f01d0;
    public final static int close = 0x7f0f01e7;
    public final static int bottom_panel = 0x7f0f024b;
    public final static int size_panel = 0x7f0f01a7;
    public final static int swither = 0x7f0f020b;
    public final static int size_num = 0x7f0f020c;
    /**
     * alertTitle's low half 0x0094 sits between title_template (0x0093) and contentPanel (0x0095)
     * of the earlier group, another case of one run of numbers split across groups.
     */
    public final static int alertTitle = 0x7f0f0094;
    public final static int bt_1 = 0x7f0f0214;
    public final static int bt_2 = 0x7f0f0215;
    public final static int side_bar = 0x7f0f01cd;
    public final static int side_index = 0x7f0f01cc;
    public final static int list_item = 0x7f0f008c;
    public final static int umeng_fb_record_tag_btn = 0x7f0f02dd;
    public final static int fb_reply_date = 0x7f0f01b2;
    public final static int fb_dev_reply_content = 0x7f0f01b4;
    public final static int fb_rl_content = 0x7f0f01b3;
    public final static int text = 0x7f0f01b5;
    public final static int umeng_fb_list_reply_header = 0x7f0f01b1;
    public final static int umeng_fb_welcome_info = 0x7f0f02e9;
    public final static int umeng_fb_reply_date = 0x7f0f02e6;
    public final static int umeng_fb_resend = 0x7f0f02e7;
    public final static int umeng_fb_reply_content = 0x7f0f02e8;
    public final static int umeng_fb_reply_content_layout = 0x7f0f02e2;
    public final static int umeng_fb_reply_audio_play_anim = 0x7f0f02e4;
    public final static int umeng_fb_reply_audio_layout = 0x7f0f02e3;
    public final static int umeng_fb_reply_audio_duration = 0x7f0f02e5;
    /**
     * From here the low halves mostly descend, 0x02e1 down to 0x02d4, and the last seven fill
     * 0x02cd to 0x02d3 in mixed order, so the end of the group is not its largest value.
     */
    public final static int umeng_fb_record_btn = 0x7f0f02e1;
    public final static int umeng_fb_keyboard_tag_btn = 0x7f0f02e0;
    public final static int umeng_fb_send_content = 0x7f0f02dc;
    public final static int umeng_fb_send_btn = 0x7f0f02db;
    public final static int umeng_fb_contact_spinner = 0x7f0f02da;
    public final static int umeng_fb_reply_item_view_line = 0x7f0f02d9;
    public final static int umeng_fb_reply_item_view_tag = 0x7f0f02d8;
    public final static int umeng_fb_reply_list = 0x7f0f02d7;
    public final static int umeng_fb_swipe_container = 0x7f0f02d6;
    public final static int umeng_fb_send_layout = 0x7f0f02d5;
    public final static int umeng_fb_spinnerTarget = 0x7f0f02d4;
    public final static int umeng_fb_container = 0x7f0f02cd;
    public final static int umeng_fb_audio_dialog_count_down_tv = 0x7f0f02cf;
    public final static int umeng_fb_audio_dialog_layout = 0x7f0f02ce;
    public final static int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f0f02d1;
    public final static int umeng_fb_audio_dialog_count_tv = 0x7f0f02d0;
    public final static int umeng_fb_contact_title = 0x7f0f02d2;
    public final static int umeng_fb_action_collapse = 0x7f0f02d3;

    /**
     * Alone in its group with low half 0x015f, one below design_navigation_view (0x0160) in the
     * final group.
     */
    public final static int navigation_header_container = 0x7f0f015f;

    /**
     * This group holds some of the smallest values: action_back's low half is 0x0000, so its value
     * is exactly 0x7f0f0000 = 2131689472, and nothing in this class gives a zero low half any
     * special meaning.
     */
    public final static int tabMode = 0x7f0f001c;
    public final static int disableHome = 0x7f0f001d;
    public final static int action_back = 0x7f0f0000;
    public final static int showHome = 0x7f0f0021;
    public final static int showCustom = 0x7f0f0020;
    public final static int dialog_comm = 0x7f0f000c;
    public final static int showTitle = 0x7f0f0022;
    public final static int dialog_groupid = 0x7f0f000d;
    public final static int useLogo = 0x7f0f0023;
    public final static int action_bar_root = 0x7f0f00a0;
    public final static int homeAsUp = 0x7f0f001e;
    /**
     * With container (0x000b) at the top of the class, these fill 0x0009 and 0x000a, the three
     * consecutive numbers being split over two groups.
     */
    public final static int clear_cid = 0x7f0f0009;
    public final static int clear_gid = 0x7f0f000a;
    public final static int item_touch_helper_previous_elevation = 0x7f0f0010;
    public final static int select_dialog_listview = 0x7f0f00b3;
    public final static int search_src_text = 0x7f0f00ae;
    public final static int submit_area = 0x7f0f00b0;
    public final static int upspeed_close = 0x7f0f0016;
    public final static int search_button = 0x7f0f00aa;
    public final static int search_plate = 0x7f0f00ad;
    public final static int webview = 0x7f0f0124;
    public final static int progress_horizontal = 0x7f0f0012;
    public final static int empty_view = 0x7f0f0126;
    public final static int search_badge = 0x7f0f00a9;
    public final static int horizontal = 0x7f0f0040;
    public final static int action_bar_spinner = 0x7f0f0002;
    public final static int app_title = 0x7f0f013d;

    /**
     * The last group is ordered by name, from action0 to wrap_content, not by number, so a new
     * name fits at its alphabetical place but its value still has to be compared against every
     * group above.
     */
    public final static int action0 = 0x7f0f02b7;
    public final static int action_bar = 0x7f0f00a5;
    /**
     * action_bar_activity_content (0x0001) and action_bar_spinner (0x0002, earlier group) sit next
     * to action_back (0x0000), and action_custom_panel through action_title take 0x0003 to 0x0007.
     */
    public final static int action_bar_activity_content = 0x7f0f0001;
    public final static int action_bar_container = 0x7f0f00a4;
    public final static int action_bar_subtitle = 0x7f0f0086;
    public final static int action_bar_title = 0x7f0f0085;
    public final static int action_context_bar = 0x7f0f00a6;
    public final static int action_custom_panel = 0x7f0f0003;
    public final static int action_menu_divider = 0x7f0f0004;
    public final static int action_menu_presenter = 0x7f0f0005;
    public final static int action_mode_bar = 0x7f0f00a2;
    public final static int action_mode_bar_stub = 0x7f0f00a1;
    public final static int action_mode_close_button = 0x7f0f0087;
    public final static int action_panel = 0x7f0f0006;
    public final static int action_title = 0x7f0f0007;
    public final static int activity_chooser_view_content = 0x7f0f0088;
    public final static int add = 0x7f0f024c;
    public final static int alignBounds = 0x7f0f0042;
    public final static int alignMargins = 0x7f0f0043;
    public final static int always = 0x7f0f004b;
    public final static int auto_fit = 0x7f0f007e;
    public final static int beginning = 0x7f0f0044;
    public final static int bottom = 0x7f0f002b;
    public final static int center = 0x7f0f002c;
    public final static int center_horizontal = 0x7f0f002d;
    public final static int center_vertical = 0x7f0f002e;
    public final static int check = 0x7f0f01a6;
    public final static int checkbox = 0x7f0f009d;
    public final static int clip_horizontal = 0x7f0f003a;
    public final static int clip_vertical = 0x7f0f003b;
    public final static int collapseActionView = 0x7f0f004c;
    public final static int content = 0x7f0f013c;
    public final static int decor_content_parent = 0x7f0f00a3;
    public final static int default_activity_button = 0x7f0f008b;
    public final static int design_menu_item_action_area_stub = 0x7f0f0162;
    public final static int design_menu_item_text = 0x7f0f0161;
    public final static int design_navigation_view = 0x7f0f0160;
    public final static int divider = 0x7f0f01ab;
    public final static int edit_query = 0x7f0f00a7;
    public final static int end = 0x7f0f002f;
    public final static int enterAlways = 0x7f0f0024;
    public final static int enterAlwaysCollapsed = 0x7f0f0025;
    public final static int exitUntilCollapsed = 0x7f0f0026;
    public final static int expand_activities_button = 0x7f0f0089;
    public final static int expand_indicator = 0x7f0f000e;
    public final static int expanded_menu = 0x7f0f009c;
    public final static int fill = 0x7f0f003c;
    public final static int fill_horizontal = 0x7f0f003d;
    public final static int fill_vertical = 0x7f0f0030;
    public final static int fixed = 0x7f0f005c;
    public final static int grid = 0x7f0f0081;
    /**
     * home (0x000f) and homeAsUp (0x001e) in the earlier group differ by 15, so shared name
     * prefixes do not imply nearby numbers.
     */
    public final static int home = 0x7f0f000f;
    public final static int icon = 0x7f0f008d;
    public final static int ifRoom = 0x7f0f004d;
    public final static int image = 0x7f0f008a;
    public final static int inline = 0x7f0f007b;
    public final static int left = 0x7f0f0031;
    public final static int linear = 0x7f0f0082;
    public final static int listMode = 0x7f0f001a;
    public final static int match_header = 0x7f0f0084;
    public final static int middle = 0x7f0f0045;
    public final static int mini = 0x7f0f003f;
    public final static int multiply = 0x7f0f0035;
    public final static int never = 0x7f0f004e;
    public final static int none = 0x7f0f001f;
    public final static int normal = 0x7f0f001b;
    public final static int onDown = 0x7f0f0053;
    public final static int onTap = 0x7f0f0054;
    public final static int onUp = 0x7f0f0055;
    public final static int overlay = 0x7f0f007f;
    public final static int parallax = 0x7f0f0029;
    public final static int parentPanel = 0x7f0f0091;
    public final static int pin = 0x7f0f002a;
    /**
     * progress_circular (0x0011) and progress_horizontal (0x0012) are consecutive values declared
     * in different groups.
     */
    public final static int progress_circular = 0x7f0f0011;
    public final static int radio = 0x7f0f009f;
    public final static int right = 0x7f0f0032;
    public final static int screen = 0x7f0f0036;
    public final static int scroll = 0x7f0f0027;
    public final static int scrollable = 0x7f0f005d;
    public final static int search_bar = 0x7f0f00a8;
    public final static int search_close_btn = 0x7f0f00af;
    public final static int search_edit_frame = 0x7f0f00ab;
    public final static int search_go_btn = 0x7f0f00b1;
    public final static int search_mag_icon = 0x7f0f00ac;
    public final static int search_voice_btn = 0x7f0f00b2;
    public final static int shortcut = 0x7f0f009e;
    public final static int snackbar_action = 0x7f0f015e;
    public final static int snackbar_text = 0x7f0f015d;
    public final static int snap = 0x7f0f0028;
    public final static int split_action_bar = 0x7f0f0013;
    public final static int src_atop = 0x7f0f0037;
    public final static int src_in = 0x7f0f0038;
    public final static int src_over = 0x7f0f0039;
    public final static int staggered_grid = 0x7f0f0083;
    public final static int start = 0x7f0f0033;
    public final static int sticky = 0x7f0f0080;
    public final static int stroke = 0x7f0f0052;
    public final static int tag_key = 0x7f0f0014;
    public final static int top = 0x7f0f0034;
    public final static int umeng_fb_conversation_contact_entry = 0x7f0f016c;
    public final static int up = 0x7f0f0015;
    public final static int upspeed_start = 0x7f0f0017;
    public final static int vertical = 0x7f0f0041;
    public final static int view_offset_helper = 0x7f0f0019;
    public final static int withText = 0x7f0f004f;
    /**
     * Last constant; its low half 0x005e is 94, so its full value is 2131689472 + 94 = 2131689566.
     */
    public final static int wrap_content = 0x7f0f005e;

}
