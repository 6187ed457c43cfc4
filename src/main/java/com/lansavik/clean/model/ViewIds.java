/*
 * Gathers integer view identifiers as public static final int compile-time constants, which the
 * compiler inlines into each class that reads them and which can serve as case labels in a switch
 * on a view id. The class has no state and no methods. Every value starts with 0x7f0f, from
 * 0x7f0f0000 for action_back up to 0x7f0f02e9 for umeng_fb_welcome_info, so none collides with a
 * LayoutIds value, which all start with 0x7f03. Two names, design_menu_item_action_area and
 * umeng_fb_contact_spinner, appear in both classes with different values.
 */
package com.lansavik.clean.model;

public final class ViewIds {

	/**
	 * The first block, ending with text2, follows neither name order nor value order. Values jump
	 * from 0x7f0f0085 here to 0x7f0f0166 for progress and to 0x7f0f02b8 for cancel_action.
	 */
	public static final int action_bar_title = 0x7f0f0085;

	public static final int action_bar_subtitle = 0x7f0f0086;

	public static final int action_mode_close_button = 0x7f0f0087;

	public static final int activity_chooser_view_content = 0x7f0f0088;

	/**
	 * default_activity_button holds 0x7f0f008b, yet the two names declared after it hold the lower
	 * 0x7f0f0089 and 0x7f0f008a, so declaration order says nothing about value order.
	 */
	public static final int default_activity_button = 0x7f0f008b;

	public static final int expand_activities_button = 0x7f0f0089;

	public static final int image = 0x7f0f008a;

	public static final int list_item = 0x7f0f008c;

	/**
	 * title and icon hold adjacent values in reverse order: title is 0x7f0f008e and icon is
	 * 0x7f0f008d.
	 */
	public static final int title = 0x7f0f008e;

	public static final int icon = 0x7f0f008d;

	public static final int progress = 0x7f0f0166;

	public static final int app_title = 0x7f0f013d;

	/**
	 * size_num and swither are also reversed, 0x7f0f020c and 0x7f0f020b. size_unit and size_panel,
	 * declared right after, lie far from them at 0x7f0f0178 and 0x7f0f01a7.
	 */
	public static final int size_num = 0x7f0f020c;
	
	public static final int swither = 0x7f0f020b;
	
	public static final int size_unit = 0x7f0f0178;
	
	public static final int size_panel = 0x7f0f01a7;
	
	public static final int state = 0x7f0f0165;
	
	public static final int progress_img=0x7f0f0125;
	
	public static final int message = 0x7f0f012a;
	
	public static final int action = 0x7f0f0167;
	
	/**
	 * cancel_action through action_divider hold values between 0x7f0f02b8 and 0x7f0f02c0 in
	 * shuffled order. action0, declared further down, holds 0x7f0f02b7, just below them.
	 */
	public static final int cancel_action = 0x7f0f02b8;
	
	public static final int chronometer = 0x7f0f02be;
	
	public static final int media_actions = 0x7f0f02ba;
	
	public static final int line1 = 0x7f0f02bc;
	
	public static final int line3 = 0x7f0f02bf;
	
	public static final int end_padder = 0x7f0f02c0;
	
	public static final int time = 0x7f0f02bd;
	
	public static final int action_divider= 0x7f0f02bb;
	
	/**
	 * content_view, deny, allow, body and text2 cover 0x7f0f0231 to 0x7f0f0235 without gaps, but
	 * in shuffled order: text2 is the lowest and allow the highest.
	 */
	public static final int package_name= 0x7f0f01d0;
	
	public static final int content_view= 0x7f0f0233;
	
	public static final int deny= 0x7f0f0234;
	
	public static final int allow= 0x7f0f0235;
	
	public static final int body= 0x7f0f0232;
	
	public static final int text2= 0x7f0f0231;

	/**
	 * From action0 to the end the names follow character order. In that order digits and capital
	 * letters sort before the underscore, which sorts before lower-case letters. So action0
	 * precedes action_back, buttonPanel precedes button_divider1, and expand_indicator precedes
	 * expanded_menu. The values do not follow this order.
	 */
	public static final int action0 = 0x7f0f02b7;

	/**
	 * action_back holds 0x7f0f0000, the lowest value in the class, although action_bar right after
	 * it holds 0x7f0f00a5.
	 */
	public static final int action_back = 0x7f0f0000;

	public static final int action_bar = 0x7f0f00a5;

	public static final int action_bar_activity_content = 0x7f0f0001;

	public static final int action_bar_container = 0x7f0f00a4;

	public static final int action_bar_root = 0x7f0f00a0;

	public static final int action_bar_spinner = 0x7f0f0002;

	public static final int action_context_bar = 0x7f0f00a6;

	public static final int action_custom_panel = 0x7f0f0003;

	public static final int action_menu_divider = 0x7f0f0004;

	public static final int action_menu_presenter = 0x7f0f0005;

	public static final int action_mode_bar = 0x7f0f00a2;

	public static final int action_mode_bar_stub = 0x7f0f00a1;

	public static final int action_panel = 0x7f0f0006;

	public static final int action_title = 0x7f0f0007;

	public static final int ad_container = 0x7f0f0169;

	public static final int add = 0x7f0f024c;

	public static final int alertTitle = 0x7f0f0094;

	public static final int alignBounds = 0x7f0f0042;

	public static final int alignMargins = 0x7f0f0043;

	public static final int always = 0x7f0f004b;

	public static final int assosiate_text = 0x7f0f01eb;

	public static final int auto_fit = 0x7f0f007e;

	public static final int beginning = 0x7f0f0044;

	/**
	 * bottom, center, end, left, right, start and top, together with the fill, clip and src_
	 * names, hold close values between 0x7f0f002b and 0x7f0f003d. Alphabetical order is what
	 * spreads them across the file.
	 */
	public static final int bottom = 0x7f0f002b;

	public static final int bottom_panel = 0x7f0f024b;

	public static final int bt_1 = 0x7f0f0214;

	public static final int bt_2 = 0x7f0f0215;

	public static final int button1 = 0x7f0f0130;

	public static final int button2 = 0x7f0f012c;

	public static final int button3 = 0x7f0f012e;

	public static final int buttonPanel = 0x7f0f008f;

	public static final int button_divider1 = 0x7f0f012d;

	public static final int button_divider2 = 0x7f0f012f;

	public static final int cancel = 0x7f0f01ec;

	public static final int center = 0x7f0f002c;

	public static final int center_horizontal = 0x7f0f002d;

	public static final int center_vertical = 0x7f0f002e;

	public static final int check = 0x7f0f01a6;

	public static final int check_panel = 0x7f0f01ea;

	public static final int checkbox = 0x7f0f009d;

	public static final int clear_cid = 0x7f0f0009;

	public static final int clear_gid = 0x7f0f000a;

	public static final int clip_horizontal = 0x7f0f003a;

	public static final int clip_vertical = 0x7f0f003b;

	public static final int close = 0x7f0f01e7;

	public static final int collapseActionView = 0x7f0f004c;

	public static final int container = 0x7f0f000b;

	public static final int content = 0x7f0f013c;

	public static final int contentPanel = 0x7f0f0095;

	public static final int custom = 0x7f0f009b;

	public static final int customPanel = 0x7f0f009a;

	public static final int decor_content_parent = 0x7f0f00a3;

	/**
	 * Writing ViewIds.design_menu_item_action_area instead of the simple name keeps it apart from
	 * the LayoutIds constant of the same name, 0x7f03004d.
	 */
	public static final int design_menu_item_action_area = 0x7f0f0163;

	public static final int design_menu_item_action_area_stub = 0x7f0f0162;

	public static final int design_menu_item_text = 0x7f0f0161;

	public static final int design_navigation_view = 0x7f0f0160;

	public static final int dialog_comm = 0x7f0f000c;

	public static final int dialog_groupid = 0x7f0f000d;

	public static final int disableHome = 0x7f0f001d;

	public static final int divider = 0x7f0f01ab;

	public static final int edit_query = 0x7f0f00a7;

	public static final int empty_icon = 0x7f0f017a;

	public static final int empty_tip = 0x7f0f0179;

	public static final int empty_view = 0x7f0f0126;

	public static final int end = 0x7f0f002f;

	public static final int enterAlways = 0x7f0f0024;

	public static final int enterAlwaysCollapsed = 0x7f0f0025;

	public static final int exitUntilCollapsed = 0x7f0f0026;

	public static final int expand_indicator = 0x7f0f000e;

	public static final int expanded_menu = 0x7f0f009c;

	/**
	 * The fb_ and umeng_fb_ constants are separate sets with separate values. For example,
	 * fb_reply_list is 0x7f0f0134 while umeng_fb_reply_list is 0x7f0f02d7, and fb_reply_content is
	 * 0x7f0f0136 while umeng_fb_reply_content is 0x7f0f02e8.
	 */
	public static final int fb_dev_reply_content = 0x7f0f01b4;

	public static final int fb_reply_content = 0x7f0f0136;

	public static final int fb_reply_date = 0x7f0f01b2;

	public static final int fb_reply_item_view_line = 0x7f0f02df;

	public static final int fb_reply_item_view_tag = 0x7f0f02de;

	public static final int fb_reply_list = 0x7f0f0134;

	public static final int fb_rl_content = 0x7f0f01b3;

	public static final int fb_send = 0x7f0f0137;

	public static final int fill = 0x7f0f003c;

	public static final int fill_horizontal = 0x7f0f003d;

	public static final int fill_vertical = 0x7f0f0030;

	public static final int fixed = 0x7f0f005c;

	public static final int grid = 0x7f0f0081;

	public static final int home = 0x7f0f000f;

	public static final int homeAsUp = 0x7f0f001e;

	public static final int horizontal = 0x7f0f0040;

	public static final int ifRoom = 0x7f0f004d;

	public static final int ignore_check = 0x7f0f01e9;

	public static final int ignore_check_panel = 0x7f0f01e8;

	public static final int info = 0x7f0f016f;

	public static final int inline = 0x7f0f007b;

	public static final int item_touch_helper_previous_elevation = 0x7f0f0010;

	public static final int left = 0x7f0f0031;

	public static final int leftSpacer = 0x7f0f012b;

	public static final int linear = 0x7f0f0082;

	public static final int linear_root = 0x7f0f01b9;

	public static final int list = 0x7f0f01f1;

	public static final int listMode = 0x7f0f001a;

	public static final int match_header = 0x7f0f0084;

	public static final int message_textview = 0x7f0f0292;

	public static final int middle = 0x7f0f0045;

	public static final int mini = 0x7f0f003f;

	public static final int multiply = 0x7f0f0035;

	public static final int navigation_header_container = 0x7f0f015f;

	public static final int never = 0x7f0f004e;

	public static final int none = 0x7f0f001f;

	public static final int normal = 0x7f0f001b;

	public static final int ok = 0x7f0f01ed;

	public static final int onDown = 0x7f0f0053;

	public static final int onTap = 0x7f0f0054;

	public static final int onUp = 0x7f0f0055;

	public static final int overlay = 0x7f0f007f;

	public static final int parallax = 0x7f0f0029;

	public static final int parentPanel = 0x7f0f0091;

	public static final int pin = 0x7f0f002a;

	public static final int progress_circular = 0x7f0f0011;

	public static final int progress_horizontal = 0x7f0f0012;

	public static final int radio = 0x7f0f009f;

	public static final int right = 0x7f0f0032;

	public static final int rightSpacer = 0x7f0f0131;

	public static final int root_layout = 0x7f0f0291;

	public static final int root_tip = 0x7f0f017b;

	public static final int screen = 0x7f0f0036;

	public static final int scroll = 0x7f0f0027;

	public static final int scrollIndicatorDown = 0x7f0f0099;

	public static final int scrollIndicatorUp = 0x7f0f0096;

	public static final int scrollView = 0x7f0f0097;

	public static final int scrollable = 0x7f0f005d;

	public static final int search_badge = 0x7f0f00a9;

	public static final int search_bar = 0x7f0f00a8;

	public static final int search_button = 0x7f0f00aa;

	public static final int search_close_btn = 0x7f0f00af;

	public static final int search_edit_frame = 0x7f0f00ab;

	public static final int search_go_btn = 0x7f0f00b1;

	public static final int search_mag_icon = 0x7f0f00ac;

	public static final int search_plate = 0x7f0f00ad;

	public static final int search_src_text = 0x7f0f00ae;

	public static final int search_voice_btn = 0x7f0f00b2;

	public static final int select_dialog_listview = 0x7f0f00b3;

	public static final int shortcut = 0x7f0f009e;

	public static final int showCustom = 0x7f0f0020;

	public static final int showHome = 0x7f0f0021;

	public static final int showTitle = 0x7f0f0022;

	public static final int side_bar = 0x7f0f01cd;

	public static final int side_index = 0x7f0f01cc;

	/**
	 * size, at 0x7f0f0142, is a constant of its own, separate from size_num, size_unit and
	 * size_panel in the first block.
	 */
	public static final int size = 0x7f0f0142;

	public static final int snackbar_action = 0x7f0f015e;

	public static final int snackbar_text = 0x7f0f015d;

	public static final int snap = 0x7f0f0028;

	public static final int spacer = 0x7f0f0090;

	public static final int split_action_bar = 0x7f0f0013;

	public static final int src_atop = 0x7f0f0037;

	public static final int src_in = 0x7f0f0038;

	public static final int src_over = 0x7f0f0039;

	public static final int staggered_grid = 0x7f0f0083;

	public static final int start = 0x7f0f0033;

	public static final int status_bar_latest_event_content = 0x7f0f02b9;

	public static final int sticky = 0x7f0f0080;

	public static final int stroke = 0x7f0f0052;

	public static final int submit_area = 0x7f0f00b0;

	public static final int tabMode = 0x7f0f001c;

	public static final int tag_key = 0x7f0f0014;

	public static final int text = 0x7f0f01b5;

	public static final int textSpacerNoButtons = 0x7f0f0098;

	public static final int tip = 0x7f0f024d;

	public static final int title_icon = 0x7f0f0128;

	public static final int title_message = 0x7f0f0129;

	public static final int title_panel = 0x7f0f0127;

	public static final int title_template = 0x7f0f0093;

	public static final int toolbar = 0x7f0f0123;

	public static final int top = 0x7f0f0034;

	public static final int topPanel = 0x7f0f0092;

	public static final int tv_button = 0x7f0f01b8;

	public static final int tv_des = 0x7f0f01b7;

	public static final int tv_title = 0x7f0f01b6;

	/**
	 * Most umeng_fb_ values lie between 0x7f0f02cd and 0x7f0f02e9. The exceptions sit lower:
	 * umeng_fb_conversation_contact_entry, umeng_fb_conversation_list_wrapper,
	 * umeng_fb_list_reply_header and umeng_fb_reply_content_wrapper.
	 */
	public static final int umeng_fb_action_collapse = 0x7f0f02d3;

	public static final int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f0f02d1;

	public static final int umeng_fb_audio_dialog_count_down_tv = 0x7f0f02cf;

	public static final int umeng_fb_audio_dialog_count_tv = 0x7f0f02d0;

	public static final int umeng_fb_audio_dialog_layout = 0x7f0f02ce;

	/**
	 * LayoutIds also declares umeng_fb_contact_spinner, with 0x7f03012d, so code that uses both
	 * classes should qualify the name.
	 */
	public static final int umeng_fb_contact_spinner = 0x7f0f02da;

	public static final int umeng_fb_contact_title = 0x7f0f02d2;

	public static final int umeng_fb_container = 0x7f0f02cd;

	public static final int umeng_fb_conversation_contact_entry = 0x7f0f016c;

	public static final int umeng_fb_conversation_list_wrapper = 0x7f0f0133;

	public static final int umeng_fb_keyboard_tag_btn = 0x7f0f02e0;

	public static final int umeng_fb_list_reply_header = 0x7f0f01b1;

	public static final int umeng_fb_record_btn = 0x7f0f02e1;

	public static final int umeng_fb_record_tag_btn = 0x7f0f02dd;

	public static final int umeng_fb_reply_audio_duration = 0x7f0f02e5;

	public static final int umeng_fb_reply_audio_layout = 0x7f0f02e3;

	public static final int umeng_fb_reply_audio_play_anim = 0x7f0f02e4;

	public static final int umeng_fb_reply_content = 0x7f0f02e8;

	public static final int umeng_fb_reply_content_layout = 0x7f0f02e2;

	public static final int umeng_fb_reply_content_wrapper = 0x7f0f0135;

	public static final int umeng_fb_reply_date = 0x7f0f02e6;

	public static final int umeng_fb_reply_item_view_line = 0x7f0f02d9;

	public static final int umeng_fb_reply_item_view_tag = 0x7f0f02d8;

	public static final int umeng_fb_reply_list = 0x7f0f02d7;

	public static final int umeng_fb_resend = 0x7f0f02e7;

	public static final int umeng_fb_send_btn = 0x7f0f02db;

	public static final int umeng_fb_send_content = 0x7f0f02dc;

	public static final int umeng_fb_send_layout = 0x7f0f02d5;

	public static final int umeng_fb_spinnerTarget = 0x7f0f02d4;

	public static final int umeng_fb_swipe_container = 0x7f0f02d6;

	public static final int umeng_fb_welcome_info = 0x7f0f02e9;

	public static final int up = 0x7f0f0015;

	/**
	 * upspeed_close and upspeed_start hold the consecutive values 0x7f0f0016 and 0x7f0f0017.
	 */
	public static final int upspeed_close = 0x7f0f0016;

	public static final int upspeed_start = 0x7f0f0017;

	public static final int useLogo = 0x7f0f0023;

	public static final int vertical = 0x7f0f0041;

	public static final int view_offset_helper = 0x7f0f0019;

	public static final int webview = 0x7f0f0124;

	public static final int withText = 0x7f0f004f;

	/**
	 * wrap_content closes the name-ordered run. A constant appended after it keeps that order only
	 * if its name sorts after wrap_content.
	 */
	public static final int wrap_content = 0x7f0f005e;
}
