/*
 * Gives a second table of int identifiers read by name, again only public static final int fields
 * with no methods or state. Every value begins with 0x7f03, the declarations rise strictly in
 * value from top to bottom and the names are in alphabetical order as well, so a value can be
 * located by scanning in sequence. The high half keeps these numbers apart from the 0x7f0f view
 * values even where low halves match: low half zero gives 2130903040 here against 2131689472
 * there, a difference of 786432. Being compile-time constants, they are inlined into callers,
 * which must be recompiled after a change.
 */
package com.lansavik.clean.module.res;

/***
 * 布局 资源ID 集合
 */
public final class LayoutIds {
    /**
     * Smallest value: 0x7f030000 = 32515 × 65536 = 2130903040; the entries down to
     * abc_select_dialog_material use every number from 0x0000 to 0x0018 with no gap.
     */
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_alert_dialog_button_bar_material = 0x7f030009;
    public static final int abc_alert_dialog_material = 0x7f03000a;
    public static final int abc_dialog_title_material = 0x7f03000b;
    public static final int abc_expanded_menu_layout = 0x7f03000c;
    public static final int abc_list_menu_item_checkbox = 0x7f03000d;
    public static final int abc_list_menu_item_icon = 0x7f03000e;
    public static final int abc_list_menu_item_layout = 0x7f03000f;
    public static final int abc_list_menu_item_radio = 0x7f030010;
    public static final int abc_popup_menu_item_layout = 0x7f030011;
    public static final int abc_screen_content_include = 0x7f030012;
    public static final int abc_screen_simple = 0x7f030013;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;
    public static final int abc_screen_toolbar = 0x7f030015;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
    public static final int abc_search_view = 0x7f030017;
    public static final int abc_select_dialog_material = 0x7f030018;
    /**
     * Low half jumps from 0x0018 to 0x002a here, so seventeen numbers, 0x0019 to 0x0029, have no
     * constant in this table; a gap means only that, not that those numbers are unused elsewhere.
     */
    public static final int base_layout_common = 0x7f03002a;
    public static final int base_layout_web = 0x7f03002b;
    public static final int base_main_layout = 0x7f03002c;
    /**
     * The cad__ entries run 0x002d to 0x0032 without a break, straight after base_main_layout at
     * 0x002c.
     */
    public static final int cad__custom_dialog = 0x7f03002d;
    public static final int cad__custom_dialog_listview = 0x7f03002e;
    public static final int cad__custom_progress_cycle = 0x7f03002f;
    public static final int cad__custom_progress_hori = 0x7f030030;
    public static final int cad__select_dialog_item = 0x7f030031;
    public static final int cad__select_dialog_singlechoice = 0x7f030032;
    public static final int checkbox_preference_widget = 0x7f030036;
    public static final int cleardeap_fileview_dialog = 0x7f030038;
    /**
     * From cleardeap_fileview_dialog (0x0038) to this entry (0x0048) fifteen numbers, 0x0039 to
     * 0x0047, are skipped; the design_ entries that follow then fill 0x0049 to 0x0053 in one run.
     */
    public static final int com_loading_list_layout = 0x7f030048;
    public static final int design_layout_snackbar = 0x7f030049;
    public static final int design_layout_snackbar_include = 0x7f03004a;
    public static final int design_layout_tab_icon = 0x7f03004b;
    public static final int design_layout_tab_text = 0x7f03004c;
    public static final int design_menu_item_action_area = 0x7f03004d;
    public static final int design_navigation_item = 0x7f03004e;
    public static final int design_navigation_item_header = 0x7f03004f;
    public static final int design_navigation_item_separator = 0x7f030050;
    public static final int design_navigation_item_subheader = 0x7f030051;
    public static final int design_navigation_menu = 0x7f030052;
    public static final int design_navigation_menu_item = 0x7f030053;
    /**
     * At 0x0057 this leaves 0x0054 to 0x0056 without a constant after the design_ run.
     */
    public static final int fb_activity_conversation = 0x7f030057;
    /**
     * inc_ entries start at 0x005c and skip 0x005f and 0x0064 to 0x0066, so consecutive names here
     * do not mean consecutive numbers.
     */
    public static final int inc_abs_item_clean_deep = 0x7f03005c;
    public static final int inc_ad_container = 0x7f03005d;
    public static final int inc_card_cause_heat_listview = 0x7f03005e;
    public static final int inc_card_listview = 0x7f030060;
    public static final int inc_clean_result = 0x7f030061;
    public static final int inc_list_empty = 0x7f030062;
    public static final int inc_network_error = 0x7f030063;
    public static final int inc_storage_panel = 0x7f030067;
    /**
     * item_clean_deep_ entries take 0x006c to 0x0071, then 0x0072 and 0x0073 are skipped before
     * item_deap_clean at 0x0074.
     */
    public static final int item_clean_deep_apk = 0x7f03006c;
    public static final int item_clean_deep_app_garbage = 0x7f03006d;
    public static final int item_clean_deep_bigfile = 0x7f03006e;
    public static final int item_clean_deep_normal = 0x7f03006f;
    public static final int item_clean_deep_qq_cache = 0x7f030070;
    public static final int item_clean_deep_qq_pictures = 0x7f030071;
    public static final int item_deap_clean = 0x7f030074;
    public static final int item_deep_app_clean_head = 0x7f030075;
    public static final int item_deep_app_clean_item = 0x7f030076;
    public static final int item_deep_apps = 0x7f030077;
    public static final int item_deep_bigfiles = 0x7f030078;
    public static final int item_deep_pictures = 0x7f030079;
    public static final int item_deep_video = 0x7f03007a;
    public static final int item_fb_list = 0x7f03007e;
    public static final int item_function_guide = 0x7f030080;
    public static final int item_function_guide_big = 0x7f030081;
    public static final int item_garbage_white_list = 0x7f030082;
    public static final int item_garbage_white_list_tip = 0x7f030083;
    public static final int item_grid_list_child = 0x7f030084;
    public static final int item_line_list_child = 0x7f030088;
    public static final int item_line_list_head = 0x7f030089;
    /**
     * item_privacy_title (0x0091) follows item_line_list_head (0x0089), skipping seven numbers,
     * 0x008a to 0x0090.
     */
    public static final int item_privacy_title = 0x7f030091;
    public static final int item_side_layout = 0x7f030093;
    public static final int item_simple_clean_cate = 0x7f030094;
    public static final int item_simple_clean_item = 0x7f030095;
    public static final int item_simple_scan_garbage = 0x7f030096;
    public static final int item_simple_white_list = 0x7f030097;
    /**
     * layout_ entries span 0x00a4 to 0x00f4 with wide spacing, e.g. fifteen steps from 0x00ba to
     * 0x00c9 between layout_dialog_for_fragment and layout_garbage_white_list.
     */
    public static final int layout_bottom_progress_toast = 0x7f0300a4;
    public static final int layout_bottom_slide_dialog = 0x7f0300a5;
    public static final int layout_bottom_toast_panal = 0x7f0300a6;
    public static final int layout_clean_deep = 0x7f0300a8;
    public static final int layout_clean_deep_app = 0x7f0300a9;
    public static final int layout_clean_deep_qq = 0x7f0300aa;
    public static final int layout_clean_garbage = 0x7f0300ab;
    public static final int layout_clear_animator = 0x7f0300b0;
    public static final int layout_clear_detail = 0x7f0300b1;
    public static final int layout_clear_pricacy_default = 0x7f0300b2;
    public static final int layout_common_dialog = 0x7f0300b4;
    public static final int layout_dialog_clean = 0x7f0300b8;
    public static final int layout_dialog_clean_info = 0x7f0300b9;
    public static final int layout_dialog_for_fragment = 0x7f0300ba;
    public static final int layout_garbage_white_list = 0x7f0300c9;
    public static final int layout_guid_deap_clean = 0x7f0300cb;
    public static final int layout_inc_white_list_add_info = 0x7f0300d1;
    public static final int layout_option_menu = 0x7f0300d8;
    public static final int layout_qq_receiver = 0x7f0300e1;
    public static final int layout_sp_detail = 0x7f0300ec;
    public static final int layout_startup_white_list = 0x7f0300f2;
    public static final int layout_supertoast = 0x7f0300f4;
    /**
     * After layout_supertoast (0x00f4) the value jumps to 0x0101, and the ls__ and mj__ entries
     * then fill 0x0101 to 0x0108 without gaps.
     */
    public static final int ls__inc_data_view = 0x7f030101;
    public static final int ls__inc_empty = 0x7f030102;
    public static final int ls__inc_error = 0x7f030103;
    public static final int ls__inc_listview = 0x7f030104;
    public static final int ls__inc_loading = 0x7f030105;
    public static final int mj__inc_empty = 0x7f030106;
    public static final int mj__inc_error = 0x7f030107;
    public static final int mj__inc_loading = 0x7f030108;
    /**
     * notification_ entries fill 0x010c to 0x0113 in one run, with 0x0109 to 0x010b left without a
     * constant in this table.
     */
    public static final int notification_media_action = 0x7f03010c;
    public static final int notification_media_cancel_action = 0x7f03010d;
    public static final int notification_template_big_media = 0x7f03010e;
    public static final int notification_template_big_media_narrow = 0x7f03010f;
    public static final int notification_template_lines = 0x7f030110;
    public static final int notification_template_media = 0x7f030111;
    public static final int notification_template_part_chronometer = 0x7f030112;
    public static final int notification_template_part_time = 0x7f030113;
    /**
     * preference_ entries take 0x0117 to 0x011b; the next entry, select_dialog_item_material,
     * jumps to 0x0126.
     */
    public static final int preference_category_widget = 0x7f030117;
    public static final int preference_checkbox_widget = 0x7f030118;
    public static final int preference_fragment_list = 0x7f030119;
    public static final int preference_item = 0x7f03011a;
    public static final int preference_item_gray = 0x7f03011b;
    /**
     * From here to the end, fifteen entries cover 0x0126 to 0x0134 with no gap, so a new layout
     * constant cannot slot in here without reusing a number.
     */
    public static final int select_dialog_item_material = 0x7f030126;
    public static final int select_dialog_multichoice_material = 0x7f030127;
    public static final int select_dialog_singlechoice_material = 0x7f030128;
    public static final int support_simple_spinner_dropdown_item = 0x7f030129;
    public static final int umeng_fb_activity_conversation = 0x7f03012a;
    public static final int umeng_fb_audio_dialog = 0x7f03012b;
    public static final int umeng_fb_contact = 0x7f03012c;
    public static final int umeng_fb_contact_spinner = 0x7f03012d;
    public static final int umeng_fb_fragment = 0x7f03012e;
    public static final int umeng_fb_input_contact = 0x7f03012f;
    public static final int umeng_fb_input_conversation = 0x7f030130;
    public static final int umeng_fb_input_conversation_audio = 0x7f030131;
    public static final int umeng_fb_reply_item_audio = 0x7f030132;
    public static final int umeng_fb_reply_item_text = 0x7f030133;
    /**
     * Largest value: 2130903040 + 0x0134 (308) = 2130903348.
     */
    public static final int umeng_fb_welcome_item = 0x7f030134;
}
