package com.lansavik.module.fileexplor;

/**
 * View id constants, all sharing the 0x7f0f prefix. Some names also exist in ColorIds with
 * different numbers. For example, allow is 0x7f0f0235 here and 0x7f0e0008 there, and deny is
 * 0x7f0f0234 here and 0x7f0e007e there. The type byte differs, so a value from one class never
 * equals a value from the other, and the two must not be swapped even when the names match.
 * Near-duplicate names are distinct ids as well: fb_reply_content is 0x7f0f0136, while
 * umeng_fb_reply_content is 0x7f0f02e8. A lookup that uses the wrong one targets a different view.
 * As in ColorIds, fields initialized at declaration are compile-time constants copied into
 * callers, so a changed number needs callers rebuilt. Entry order does not follow declaration
 * order: action is 0x7f0f0167 yet is listed before action_back at 0x7f0f0000.
 */
public final class Ids {
	/** <p>Value: 0x7f0f0167 */
    public static final int action = 0x7f0f0167;
    /** <p>Value: 0x7f0f02b7 */
    public static final int action0 = 0x7f0f02b7;
    /** <p>Value: 0x7f0f0000 */
    public static final int action_back = 0x7f0f0000;
    /** <p>Value: 0x7f0f00a5 */
    public static final int action_bar = 0x7f0f00a5;
    /** <p>Value: 0x7f0f0001 */
    public static final int action_bar_activity_content = 0x7f0f0001;
    /** <p>Value: 0x7f0f00a4 */
    public static final int action_bar_container = 0x7f0f00a4;
    /** <p>Value: 0x7f0f00a0 */
    public static final int action_bar_root = 0x7f0f00a0;
    /** <p>Value: 0x7f0f0002 */
    public static final int action_bar_spinner = 0x7f0f0002;
    /** <p>Value: 0x7f0f0086 */
    public static final int action_bar_subtitle = 0x7f0f0086;
    /** <p>Value: 0x7f0f0085 */
    public static final int action_bar_title = 0x7f0f0085;
    /** <p>Value: 0x7f0f00a6 */
    public static final int action_context_bar = 0x7f0f00a6;
    /** <p>Value: 0x7f0f0003 */
    public static final int action_custom_panel = 0x7f0f0003;
    /** <p>Value: 0x7f0f02bb */
    public static final int action_divider = 0x7f0f02bb;
    /** <p>Value: 0x7f0f0004 */
    public static final int action_menu_divider = 0x7f0f0004;
    /** <p>Value: 0x7f0f0005 */
    public static final int action_menu_presenter = 0x7f0f0005;
    /** <p>Value: 0x7f0f00a2 */
    public static final int action_mode_bar = 0x7f0f00a2;
    /** <p>Value: 0x7f0f00a1 */
    public static final int action_mode_bar_stub = 0x7f0f00a1;
    /** <p>Value: 0x7f0f0087 */
    public static final int action_mode_close_button = 0x7f0f0087;
    /** <p>Value: 0x7f0f0006 */
    public static final int action_panel = 0x7f0f0006;
    /** <p>Value: 0x7f0f0007 */
    public static final int action_title = 0x7f0f0007;
    /** <p>Value: 0x7f0f0088 */
    public static final int activity_chooser_view_content = 0x7f0f0088;
    /** <p>Value: 0x7f0f0169 */
    public static final int ad_container = 0x7f0f0169;
    /** <p>Value: 0x7f0f024c */
    public static final int add = 0x7f0f024c;
    /** <p>Value: 0x7f0f0094 */
    public static final int alertTitle = 0x7f0f0094;
    /** <p>Value: 0x7f0f0042 */
    public static final int alignBounds = 0x7f0f0042;
    /** <p>Value: 0x7f0f0043 */
    public static final int alignMargins = 0x7f0f0043;
    /** <p>Value: 0x7f0f0235 */
    public static final int allow = 0x7f0f0235;
    /** <p>Value: 0x7f0f004b */
    public static final int always = 0x7f0f004b;
    /** <p>Value: 0x7f0f013d */
    public static final int app_title = 0x7f0f013d;
    /** <p>Value: 0x7f0f01eb */
    public static final int assosiate_text = 0x7f0f01eb;
    /** <p>Value: 0x7f0f007e */
    public static final int auto_fit = 0x7f0f007e;
    /** <p>Value: 0x7f0f0044 */
    public static final int beginning = 0x7f0f0044;
    /** <p>Value: 0x7f0f0232 */
    public static final int body = 0x7f0f0232;
    /** <p>Value: 0x7f0f002b */
    public static final int bottom = 0x7f0f002b;
    /** <p>Value: 0x7f0f024b */
    public static final int bottom_panel = 0x7f0f024b;
    /** <p>Value: 0x7f0f0214 */
    public static final int bt_1 = 0x7f0f0214;
    /** <p>Value: 0x7f0f0215 */
    public static final int bt_2 = 0x7f0f0215;
    /** <p>Value: 0x7f0f0130 */
    public static final int button1 = 0x7f0f0130;
    /** <p>Value: 0x7f0f012c */
    public static final int button2 = 0x7f0f012c;
    /** <p>Value: 0x7f0f012e */
    public static final int button3 = 0x7f0f012e;
    /** <p>Value: 0x7f0f008f */
    public static final int buttonPanel = 0x7f0f008f;
    /** <p>Value: 0x7f0f012d */
    public static final int button_divider1 = 0x7f0f012d;
    /** <p>Value: 0x7f0f012f */
    public static final int button_divider2 = 0x7f0f012f;
    /** <p>Value: 0x7f0f01ec */
    public static final int cancel = 0x7f0f01ec;
    /** <p>Value: 0x7f0f02b8 */
    public static final int cancel_action = 0x7f0f02b8;
    /** <p>Value: 0x7f0f002c */
    public static final int center = 0x7f0f002c;
    /** <p>Value: 0x7f0f002d */
    public static final int center_horizontal = 0x7f0f002d;
    /** <p>Value: 0x7f0f002e */
    public static final int center_vertical = 0x7f0f002e;
    /** <p>Value: 0x7f0f01a6 */
    public static final int check = 0x7f0f01a6;
    /** <p>Value: 0x7f0f01ea */
    public static final int check_panel = 0x7f0f01ea;
    /** <p>Value: 0x7f0f009d */
    public static final int checkbox = 0x7f0f009d;
    /** <p>Value: 0x7f0f02be */
    public static final int chronometer = 0x7f0f02be;
    /** <p>Value: 0x7f0f0009 */
    public static final int clear_cid = 0x7f0f0009;
    /** <p>Value: 0x7f0f000a */
    public static final int clear_gid = 0x7f0f000a;
    /** <p>Value: 0x7f0f003a */
    public static final int clip_horizontal = 0x7f0f003a;
    /** <p>Value: 0x7f0f003b */
    public static final int clip_vertical = 0x7f0f003b;
    /** <p>Value: 0x7f0f01e7 */
    public static final int close = 0x7f0f01e7;
    /** <p>Value: 0x7f0f004c */
    public static final int collapseActionView = 0x7f0f004c;
    /** <p>Value: 0x7f0f000b */
    public static final int container = 0x7f0f000b;
    /** <p>Value: 0x7f0f013c */
    public static final int content = 0x7f0f013c;
    /** <p>Value: 0x7f0f0095 */
    public static final int contentPanel = 0x7f0f0095;
    /** <p>Value: 0x7f0f0233 */
    public static final int content_view = 0x7f0f0233;
    /** <p>Value: 0x7f0f009b */
    public static final int custom = 0x7f0f009b;
    /** <p>Value: 0x7f0f009a */
    public static final int customPanel = 0x7f0f009a;
    /** <p>Value: 0x7f0f00a3 */
    public static final int decor_content_parent = 0x7f0f00a3;
    /** <p>Value: 0x7f0f008b */
    public static final int default_activity_button = 0x7f0f008b;
    /** <p>Value: 0x7f0f0234 */
    public static final int deny = 0x7f0f0234;
    /** <p>Value: 0x7f0f0163 */
    public static final int design_menu_item_action_area = 0x7f0f0163;
    /** <p>Value: 0x7f0f0162 */
    public static final int design_menu_item_action_area_stub = 0x7f0f0162;
    /** <p>Value: 0x7f0f0161 */
    public static final int design_menu_item_text = 0x7f0f0161;
    /** <p>Value: 0x7f0f0160 */
    public static final int design_navigation_view = 0x7f0f0160;
    /** <p>Value: 0x7f0f000c */
    public static final int dialog_comm = 0x7f0f000c;
    /** <p>Value: 0x7f0f000d */
    public static final int dialog_groupid = 0x7f0f000d;
    /** <p>Value: 0x7f0f001d */
    public static final int disableHome = 0x7f0f001d;
    /** <p>Value: 0x7f0f01ab */
    public static final int divider = 0x7f0f01ab;
    /** <p>Value: 0x7f0f00a7 */
    public static final int edit_query = 0x7f0f00a7;
    /** <p>Value: 0x7f0f017a */
    public static final int empty_icon = 0x7f0f017a;
    /** <p>Value: 0x7f0f0179 */
    public static final int empty_tip = 0x7f0f0179;
    /** <p>Value: 0x7f0f0126 */
    public static final int empty_view = 0x7f0f0126;
    /** <p>Value: 0x7f0f002f */
    public static final int end = 0x7f0f002f;
    /** <p>Value: 0x7f0f02c0 */
    public static final int end_padder = 0x7f0f02c0;
    /** <p>Value: 0x7f0f0024 */
    public static final int enterAlways = 0x7f0f0024;
    /** <p>Value: 0x7f0f0025 */
    public static final int enterAlwaysCollapsed = 0x7f0f0025;
    /** <p>Value: 0x7f0f0026 */
    public static final int exitUntilCollapsed = 0x7f0f0026;
    /** <p>Value: 0x7f0f0089 */
    public static final int expand_activities_button = 0x7f0f0089;
    /** <p>Value: 0x7f0f000e */
    public static final int expand_indicator = 0x7f0f000e;
    /** <p>Value: 0x7f0f009c */
    public static final int expanded_menu = 0x7f0f009c;
    /** <p>Value: 0x7f0f01b4 */
    public static final int fb_dev_reply_content = 0x7f0f01b4;
    /** <p>Value: 0x7f0f0136 */
    public static final int fb_reply_content = 0x7f0f0136;
    /** <p>Value: 0x7f0f01b2 */
    public static final int fb_reply_date = 0x7f0f01b2;
    /** <p>Value: 0x7f0f02df */
    public static final int fb_reply_item_view_line = 0x7f0f02df;
    /** <p>Value: 0x7f0f02de */
    public static final int fb_reply_item_view_tag = 0x7f0f02de;
    /** <p>Value: 0x7f0f0134 */
    public static final int fb_reply_list = 0x7f0f0134;
    /** <p>Value: 0x7f0f0137 */
    public static final int fb_send = 0x7f0f0137;
    /** <p>Value: 0x7f0f01b3 */
    public static final int fb_rl_content = 0x7f0f01b3;
    /** <p>Value: 0x7f0f003c */
    public static final int fill = 0x7f0f003c;
    /** <p>Value: 0x7f0f003d */
    public static final int fill_horizontal = 0x7f0f003d;
    /** <p>Value: 0x7f0f0030 */
    public static final int fill_vertical = 0x7f0f0030;
    /** <p>Value: 0x7f0f005c */
    public static final int fixed = 0x7f0f005c;
    /** <p>Value: 0x7f0f0081 */
    public static final int grid = 0x7f0f0081;
    /** <p>Value: 0x7f0f000f */
    public static final int home = 0x7f0f000f;
    /** <p>Value: 0x7f0f001e */
    public static final int homeAsUp = 0x7f0f001e;
    /** <p>Value: 0x7f0f0040 */
    public static final int horizontal = 0x7f0f0040;
    /** <p>Value: 0x7f0f004d */
    public static final int ifRoom = 0x7f0f004d;
    /** <p>Value: 0x7f0f01e9 */
    public static final int ignore_check = 0x7f0f01e9;
    /** <p>Value: 0x7f0f01e8 */
    public static final int ignore_check_panel = 0x7f0f01e8;
    /** <p>Value: 0x7f0f008a */
    public static final int image = 0x7f0f008a;
    /** <p>Value: 0x7f0f007b */
    public static final int inline = 0x7f0f007b;
    /** <p>Value: 0x7f0f0010 */
    public static final int item_touch_helper_previous_elevation = 0x7f0f0010;
    /** <p>Value: 0x7f0f0031 */
    public static final int left = 0x7f0f0031;
    /** <p>Value: 0x7f0f012b */
    public static final int leftSpacer = 0x7f0f012b;
    /** <p>Value: 0x7f0f02bc */
    public static final int line1 = 0x7f0f02bc;
    /** <p>Value: 0x7f0f02bf */
    public static final int line3 = 0x7f0f02bf;
    /** <p>Value: 0x7f0f0082 */
    public static final int linear = 0x7f0f0082;
    /** <p>Value: 0x7f0f01b9 */
    public static final int linear_root = 0x7f0f01b9;
    /** <p>Value: 0x7f0f01f1 */
    public static final int list = 0x7f0f01f1;
    /** <p>Value: 0x7f0f001a */
    public static final int listMode = 0x7f0f001a;
    /** <p>Value: 0x7f0f008c */
    public static final int list_item = 0x7f0f008c;
    /** <p>Value: 0x7f0f0084 */
    public static final int match_header = 0x7f0f0084;
    /** <p>Value: 0x7f0f02ba */
    public static final int media_actions = 0x7f0f02ba;
    /** <p>Value: 0x7f0f012a */
    public static final int message = 0x7f0f012a;
    /** <p>Value: 0x7f0f0292 */
    public static final int message_textview = 0x7f0f0292;
    /** <p>Value: 0x7f0f0045 */
    public static final int middle = 0x7f0f0045;
    /** <p>Value: 0x7f0f003f */
    public static final int mini = 0x7f0f003f;
    /** <p>Value: 0x7f0f0035 */
    public static final int multiply = 0x7f0f0035;
    /** <p>Value: 0x7f0f015f */
    public static final int navigation_header_container = 0x7f0f015f;
    /** <p>Value: 0x7f0f004e */
    public static final int never = 0x7f0f004e;
    /** <p>Value: 0x7f0f001f */
    public static final int none = 0x7f0f001f;
    /** <p>Value: 0x7f0f001b */
    public static final int normal = 0x7f0f001b;
    /** <p>Value: 0x7f0f01ed */
    public static final int ok = 0x7f0f01ed;
    /** <p>Value: 0x7f0f0053 */
    public static final int onDown = 0x7f0f0053;
    /** <p>Value: 0x7f0f0054 */
    public static final int onTap = 0x7f0f0054;
    /** <p>Value: 0x7f0f0055 */
    public static final int onUp = 0x7f0f0055;
    /** <p>Value: 0x7f0f007f */
    public static final int overlay = 0x7f0f007f;
    /** <p>Value: 0x7f0f01d0 */
    public static final int package_name = 0x7f0f01d0;
    /** <p>Value: 0x7f0f0029 */
    public static final int parallax = 0x7f0f0029;
    /** <p>Value: 0x7f0f0091 */
    public static final int parentPanel = 0x7f0f0091;
    /** <p>Value: 0x7f0f002a */
    public static final int pin = 0x7f0f002a;
    /** <p>Value: 0x7f0f0166 */
    public static final int progress = 0x7f0f0166;
    /** <p>Value: 0x7f0f0011 */
    public static final int progress_circular = 0x7f0f0011;
    /** <p>Value: 0x7f0f0012 */
    public static final int progress_horizontal = 0x7f0f0012;
    /** <p>Value: 0x7f0f0125 */
    public static final int progress_img = 0x7f0f0125;
    /** <p>Value: 0x7f0f009f */
    public static final int radio = 0x7f0f009f;
    /** <p>Value: 0x7f0f0032 */
    public static final int right = 0x7f0f0032;
    /** <p>Value: 0x7f0f0131 */
    public static final int rightSpacer = 0x7f0f0131;
    /** <p>Value: 0x7f0f0173 */
    public static final int rl_name = 0x7f0f0173;
    /** <p>Value: 0x7f0f0291 */
    public static final int root_layout = 0x7f0f0291;
    /** <p>Value: 0x7f0f017b */
    public static final int root_tip = 0x7f0f017b;
    /** <p>Value: 0x7f0f0036 */
    public static final int screen = 0x7f0f0036;
    /** <p>Value: 0x7f0f0027 */
    public static final int scroll = 0x7f0f0027;
    /** <p>Value: 0x7f0f0099 */
    public static final int scrollIndicatorDown = 0x7f0f0099;
    /** <p>Value: 0x7f0f0096 */
    public static final int scrollIndicatorUp = 0x7f0f0096;
    /** <p>Value: 0x7f0f0097 */
    public static final int scrollView = 0x7f0f0097;
    /** <p>Value: 0x7f0f005d */
    public static final int scrollable = 0x7f0f005d;
    /** <p>Value: 0x7f0f00a9 */
    public static final int search_badge = 0x7f0f00a9;
    /** <p>Value: 0x7f0f00a8 */
    public static final int search_bar = 0x7f0f00a8;
    /** <p>Value: 0x7f0f00aa */
    public static final int search_button = 0x7f0f00aa;
    /** <p>Value: 0x7f0f00af */
    public static final int search_close_btn = 0x7f0f00af;
    /** <p>Value: 0x7f0f00ab */
    public static final int search_edit_frame = 0x7f0f00ab;
    /** <p>Value: 0x7f0f00b1 */
    public static final int search_go_btn = 0x7f0f00b1;
    /** <p>Value: 0x7f0f00ac */
    public static final int search_mag_icon = 0x7f0f00ac;
    /** <p>Value: 0x7f0f00ad */
    public static final int search_plate = 0x7f0f00ad;
    /** <p>Value: 0x7f0f00ae */
    public static final int search_src_text = 0x7f0f00ae;
    /** <p>Value: 0x7f0f00b2 */
    public static final int search_voice_btn = 0x7f0f00b2;
    /** <p>Value: 0x7f0f00b3 */
    public static final int select_dialog_listview = 0x7f0f00b3;
    /** <p>Value: 0x7f0f009e */
    public static final int shortcut = 0x7f0f009e;
    /** <p>Value: 0x7f0f0020 */
    public static final int showCustom = 0x7f0f0020;
    /** <p>Value: 0x7f0f0021 */
    public static final int showHome = 0x7f0f0021;
    /** <p>Value: 0x7f0f0022 */
    public static final int showTitle = 0x7f0f0022;
    /** <p>Value: 0x7f0f01cd */
    public static final int side_bar = 0x7f0f01cd;
    /** <p>Value: 0x7f0f01cc */
    public static final int side_index = 0x7f0f01cc;
    /** <p>Value: 0x7f0f0142 */
    public static final int size = 0x7f0f0142;
    /** <p>Value: 0x7f0f020c */
    public static final int size_num = 0x7f0f020c;
    /** <p>Value: 0x7f0f01a7 */
    public static final int size_panel = 0x7f0f01a7;
    /** <p>Value: 0x7f0f0178 */
    public static final int size_unit = 0x7f0f0178;
    /** <p>Value: 0x7f0f015e */
    public static final int snackbar_action = 0x7f0f015e;
    /** <p>Value: 0x7f0f015d */
    public static final int snackbar_text = 0x7f0f015d;
    /** <p>Value: 0x7f0f0028 */
    public static final int snap = 0x7f0f0028;
    /** <p>Value: 0x7f0f0090 */
    public static final int spacer = 0x7f0f0090;
    /** <p>Value: 0x7f0f0013 */
    public static final int split_action_bar = 0x7f0f0013;
    /** <p>Value: 0x7f0f0037 */
    public static final int src_atop = 0x7f0f0037;
    /** <p>Value: 0x7f0f0038 */
    public static final int src_in = 0x7f0f0038;
    /** <p>Value: 0x7f0f0039 */
    public static final int src_over = 0x7f0f0039;
    /** <p>Value: 0x7f0f0083 */
    public static final int staggered_grid = 0x7f0f0083;
    /** <p>Value: 0x7f0f0033 */
    public static final int start = 0x7f0f0033;
    /** <p>Value: 0x7f0f0165 */
    public static final int state = 0x7f0f0165;
    /** <p>Value: 0x7f0f02b9 */
    public static final int status_bar_latest_event_content = 0x7f0f02b9;
    /** <p>Value: 0x7f0f0080 */
    public static final int sticky = 0x7f0f0080;
    /** <p>Value: 0x7f0f0052 */
    public static final int stroke = 0x7f0f0052;
    /** <p>Value: 0x7f0f00b0 */
    public static final int submit_area = 0x7f0f00b0;
    /** <p>Value: 0x7f0f020b */
    public static final int swither = 0x7f0f020b;
    /** <p>Value: 0x7f0f001c */
    public static final int tabMode = 0x7f0f001c;
    /** <p>Value: 0x7f0f0014 */
    public static final int tag_key = 0x7f0f0014;
    /** <p>Value: 0x7f0f01b5 */
    public static final int text = 0x7f0f01b5;
    /** <p>Value: 0x7f0f0231 */
    public static final int text2 = 0x7f0f0231;
    /** <p>Value: 0x7f0f0098 */
    public static final int textSpacerNoButtons = 0x7f0f0098;
    /** <p>Value: 0x7f0f02bd */
    public static final int time = 0x7f0f02bd;
    /** <p>Value: 0x7f0f024d */
    public static final int tip = 0x7f0f024d;
    /** <p>Value: 0x7f0f008e */
    public static final int title = 0x7f0f008e;
    /** <p>Value: 0x7f0f0128 */
    public static final int title_icon = 0x7f0f0128;
    /** <p>Value: 0x7f0f0129 */
    public static final int title_message = 0x7f0f0129;
    /** <p>Value: 0x7f0f0127 */
    public static final int title_panel = 0x7f0f0127;
    /** <p>Value: 0x7f0f0093 */
    public static final int title_template = 0x7f0f0093;
    /** <p>Value: 0x7f0f0123 */
    public static final int toolbar = 0x7f0f0123;
    /** <p>Value: 0x7f0f0034 */
    public static final int top = 0x7f0f0034;
    /** <p>Value: 0x7f0f0092 */
    public static final int topPanel = 0x7f0f0092;
    /** <p>Value: 0x7f0f01b8 */
    public static final int tv_button = 0x7f0f01b8;
    /** <p>Value: 0x7f0f01b7 */
    public static final int tv_des = 0x7f0f01b7;
    /** <p>Value: 0x7f0f01b6 */
    public static final int tv_title = 0x7f0f01b6;
    /** <p>Value: 0x7f0f0015 */
    public static final int up = 0x7f0f0015;
    /** <p>Value: 0x7f0f0016 */
    public static final int upspeed_close = 0x7f0f0016;
    /** <p>Value: 0x7f0f0017 */
    public static final int upspeed_start = 0x7f0f0017;
    /** <p>Value: 0x7f0f0023 */
    public static final int useLogo = 0x7f0f0023;
    /** <p>Value: 0x7f0f0041 */
    public static final int vertical = 0x7f0f0041;
    /** <p>Value: 0x7f0f0019 */
    public static final int view_offset_helper = 0x7f0f0019;
    /** <p>Value: 0x7f0f0124 */
    public static final int webview = 0x7f0f0124;
    /** <p>Value: 0x7f0f004f */
    public static final int withText = 0x7f0f004f;
    /** <p>Value: 0x7f0f005e */
    public static final int wrap_content = 0x7f0f005e;
    /** <p>Value: 0x7f0f02cd */
    public static final int umeng_fb_container = 0x7f0f02cd;
    /** <p>Value: 0x7f0f02ce */
    public static final int umeng_fb_audio_dialog_layout = 0x7f0f02ce;
    /** <p>Value: 0x7f0f02cf */
    public static final int umeng_fb_audio_dialog_count_down_tv = 0x7f0f02cf;
    /** <p>Value: 0x7f0f02d0 */
    public static final int umeng_fb_audio_dialog_count_tv = 0x7f0f02d0;
    /** <p>Value: 0x7f0f02d1 */
    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f0f02d1;
    /** <p>Value: 0x7f0f02d3 */
    public static final int umeng_fb_action_collapse = 0x7f0f02d3;
    /** <p>Value: 0x7f0f02d2 */
    public static final int umeng_fb_contact_title = 0x7f0f02d2;
    /** <p>Value: 0x7f0f02d4 */
    public static final int umeng_fb_spinnerTarget = 0x7f0f02d4;
    /** <p>Value: 0x7f0f02d5 */
    public static final int umeng_fb_send_layout = 0x7f0f02d5;
    /** <p>Value: 0x7f0f02d6 */
    public static final int umeng_fb_swipe_container = 0x7f0f02d6;
    /** <p>Value: 0x7f0f02d7 */
    public static final int umeng_fb_reply_list = 0x7f0f02d7;
    /** <p>Value: 0x7f0f02d8 */
    public static final int umeng_fb_reply_item_view_tag = 0x7f0f02d8;
    /** <p>Value: 0x7f0f02d9 */
    public static final int umeng_fb_reply_item_view_line = 0x7f0f02d9;
    /** <p>Value: 0x7f0f02da */
    public static final int umeng_fb_contact_spinner = 0x7f0f02da;
    /** <p>Value: 0x7f0f02db */
    public static final int umeng_fb_send_btn = 0x7f0f02db;
    /** <p>Value: 0x7f0f02dc */
    public static final int umeng_fb_send_content = 0x7f0f02dc;
    /** <p>Value: 0x7f0f02dd */
    public static final int umeng_fb_record_tag_btn = 0x7f0f02dd;
    /** <p>Value: 0x7f0f02e0 */
    public static final int umeng_fb_keyboard_tag_btn = 0x7f0f02e0;
    /** <p>Value: 0x7f0f02e1 */
    public static final int umeng_fb_record_btn = 0x7f0f02e1;
    /** <p>Value: 0x7f0f02e2 */
    public static final int umeng_fb_reply_content_layout = 0x7f0f02e2;
    /** <p>Value: 0x7f0f02e3 */
    public static final int umeng_fb_reply_audio_layout = 0x7f0f02e3;
    /** <p>Value: 0x7f0f02e4 */
    public static final int umeng_fb_reply_audio_play_anim = 0x7f0f02e4;
    /** <p>Value: 0x7f0f02e5 */
    public static final int umeng_fb_reply_audio_duration = 0x7f0f02e5;
    /** <p>Value: 0x7f0f02e6 */
    public static final int umeng_fb_reply_date = 0x7f0f02e6;
    /** <p>Value: 0x7f0f02e7 */
    public static final int umeng_fb_resend = 0x7f0f02e7;
    /** <p>Value: 0x7f0f02e8 */
    public static final int umeng_fb_reply_content = 0x7f0f02e8;
    /** <p>Value: 0x7f0f02e9 */
    public static final int umeng_fb_welcome_info = 0x7f0f02e9;
    /** <p>Value: 0x7f0f016c */
    public static final int umeng_fb_conversation_contact_entry = 0x7f0f016c;
    /** <p>Value: 0x7f0f0133 */
    public static final int umeng_fb_conversation_list_wrapper = 0x7f0f0133;
    /** <p>Value: 0x7f0f0135 */
    public static final int umeng_fb_reply_content_wrapper = 0x7f0f0135;
    /** <p>Value: 0x7f0f01b1 */
    public static final int umeng_fb_list_reply_header = 0x7f0f01b1;

    static {
		// This block assigns eight blank finals that are declared further down. Java allows an
		// assignment by simple name before the declaration, but reading any of them here would not
		// compile. Each must be assigned exactly once, here and nowhere else. Because these eight
		// are not compile-time constants, reading one of them from another class triggers
		// initialization of Ids. Reading one of the constants above does not, because those values
		// are already copied into the caller. icon's entry 0x008d sits between list_item (0x008c)
		// and title (0x008e).
		icon = 0x7f0f008d;
		// tv_name takes entry 0x016d, matching its Javadoc. Together with the lines below and
		// rl_name (0x0173), it fills every entry from 0x016d through 0x0174.
		// umeng_fb_conversation_contact_entry holds 0x016c just below, so none of those numbers is
		// free for a new id.
		tv_name = 0x7f0f016d;
		// Entry 0x0172, matching the id listed at its declaration below.
		loading_view = 0x7f0f0172;
		// Entry 0x0174, the top of the occupied 0x016d to 0x0174 run.
		iv_arraw_right = 0x7f0f0174;
		// Entry 0x016f.
		info = 0x7f0f016f;
		// Entry 0x0170, matching its Javadoc.
		recycler_view = 0x7f0f0170;
		// Entry 0x016e, matching its Javadoc.
		tv_date = 0x7f0f016e;
		// Entry 0x0171.
		view_indc = 0x7f0f0171;
	}

	/**
	 * No Javadoc value here. The number, 0x7f0f008d, comes only from the static block above, and
	 * it is read at run time rather than inlined into callers.
	 */
	public static final int icon;

	/** <p>Value: 0x7f0f016d */
	public static final int tv_name;

	/** <p>Value: 0x7f0f016e */
	public static final int tv_date;
	/**
	 * Assigned 0x7f0f016f in the static block above.
	 */
	public static final int info;
	/**
	 * Assigned 0x7f0f0172 in the static block above.
	 */
	public static final int loading_view;
	/** <p>Value: 0x7f0f0170 */
	public static final int recycler_view;
	/**
	 * Assigned 0x7f0f0171 in the static block above.
	 */
	public static final int view_indc;
	/**
	 * Assigned 0x7f0f0174 in the static block above.
	 */
	public static final int iv_arraw_right;
	
}
