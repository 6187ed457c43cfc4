/*
 * Gathers named int constants that other code passes around as layout identifiers; the class has
 * no methods and no mutable state. Each field is public static final and set from a literal, so
 * Java treats it as a compile-time constant and copies its value into every class that reads it,
 * instead of reading this class at run time. A changed value therefore reaches a caller only once
 * that caller is recompiled as well. The same values can also serve as case labels in a switch
 * over an int.
 */
package com.lansavik.clean.module.floatview;

/**
 * Declared final so no subclass can be made, and all members are static, so callers write
 * LayoutIds.name and never need an instance.
 */
public final class LayoutIds {

    /**
     * Blank lines split the first fields into small groups, but the grouping has no effect: each
     * constant stands alone and none is derived from another. Used as a switch label, case
     * LayoutIds.inc_quick_finish_result matches only the int 2130903141.
     */
    public static final int inc_quick_finish_result = 2130903141;


    public static final int inc_surprise_net_error = 2130903144;
    public static final int item_surprise_tools = 2130903193;

    public static final int layout_tip_clean_result = 2130903287;


    /**
     * Declaration order here does not follow value order: layout_quick_phone_clean, 2130903267, is
     * declared after layout_quick_surprise, 2130903269, although it follows layout_quick_clean,
     * 2130903266, in value. Position in this list tells nothing about a value, so no value can be
     * computed from a neighbour by adding an offset.
     */
    public static final int layout_float_window_small = 2130903235;
    public static final int layout_quick_clean = 2130903266;
    public static final int layout_quick_speedup = 2130903268;
    public static final int layout_quick_surprise = 2130903269;
    public static final int layout_quick_phone_clean = 2130903267;
    public static final int layout_rocket_clean_cloud = 2130903270;
    public static final int layout_rocket_platform = 2130903271;


    /**
     * From here to the end of the class the names run in alphabetical order and the values rise
     * with them, from abc_action_bar_title_item at 2130903040 to umeng_fb_welcome_item at
     * 2130903348, the largest value in this class. The values are not contiguous: after
     * abc_select_dialog_material at 2130903064 the next is base_layout_common at 2130903082, and
     * no constant in this class uses the numbers between them.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_button_bar_material = 2130903049;
    public static final int abc_alert_dialog_material = 2130903050;
    public static final int abc_dialog_title_material = 2130903051;
    public static final int abc_expanded_menu_layout = 2130903052;
    public static final int abc_list_menu_item_checkbox = 2130903053;
    public static final int abc_list_menu_item_icon = 2130903054;
    public static final int abc_list_menu_item_layout = 2130903055;
    public static final int abc_list_menu_item_radio = 2130903056;
    public static final int abc_popup_menu_item_layout = 2130903057;
    public static final int abc_screen_content_include = 2130903058;
    public static final int abc_screen_simple = 2130903059;
    public static final int abc_screen_simple_overlay_action_mode = 2130903060;
    public static final int abc_screen_toolbar = 2130903061;
    public static final int abc_search_dropdown_item_icons_2line = 2130903062;
    public static final int abc_search_view = 2130903063;
    public static final int abc_select_dialog_material = 2130903064;
    public static final int base_layout_common = 2130903082;
    public static final int base_layout_web = 2130903083;
    public static final int base_main_layout = 2130903084;
    public static final int cad__custom_dialog = 2130903085;
    public static final int cad__custom_dialog_listview = 2130903086;
    public static final int cad__custom_progress_cycle = 2130903087;
    public static final int cad__custom_progress_hori = 2130903088;
    public static final int cad__select_dialog_item = 2130903089;
    public static final int cad__select_dialog_singlechoice = 2130903090;
    public static final int checkbox_preference_widget = 2130903094;
    public static final int com_loading_list_layout = 2130903112;
    public static final int design_layout_snackbar = 2130903113;
    public static final int design_layout_snackbar_include = 2130903114;
    public static final int design_layout_tab_icon = 2130903115;
    public static final int design_layout_tab_text = 2130903116;
    public static final int design_menu_item_action_area = 2130903117;
    public static final int design_navigation_item = 2130903118;
    public static final int design_navigation_item_header = 2130903119;
    public static final int design_navigation_item_separator = 2130903120;
    public static final int design_navigation_item_subheader = 2130903121;
    public static final int design_navigation_menu = 2130903122;
    public static final int design_navigation_menu_item = 2130903123;
    public static final int dw__item_download = 2130903124;
    public static final int dw__layout_activity = 2130903125;
    public static final int dw__layout_fragment = 2130903126;
    public static final int fb_activity_conversation = 2130903127;
    public static final int inc_ad_container = 2130903133;
    public static final int inc_card_cause_heat_listview = 2130903134;
    public static final int inc_card_listview = 2130903136;
    public static final int inc_clean_result = 2130903137;
    public static final int inc_list_empty = 2130903138;
    public static final int inc_network_error = 2130903139;
    /**
     * The first group's values slot in among these: inc_quick_finish_result, 2130903141, comes
     * right after inc_quick_actions at 2130903140, and inc_surprise_net_error, 2130903144, lies
     * between that and item_fb_list at 2130903166. Sorting every constant of the class by value
     * would therefore mix the two groups.
     */
    public static final int inc_quick_actions = 2130903140;
    public static final int item_fb_list = 2130903166;
    public static final int item_function_guide = 2130903168;
    public static final int item_function_guide_big = 2130903169;
    public static final int item_side_layout = 2130903187;
    public static final int item_simple_white_list = 2130903191;
    /**
     * These layout_ names, from layout_bottom_progress_toast at 2130903204 to layout_supertoast at
     * 2130903284, share a value range with the layout_ names of the first group. For example,
     * layout_float_window_small is 2130903235, and layout_tip_clean_result, at 2130903287, sits
     * just above layout_supertoast.
     */
    public static final int layout_bottom_progress_toast = 2130903204;
    public static final int layout_bottom_slide_dialog = 2130903205;
    public static final int layout_bottom_toast_panal = 2130903206;
    public static final int layout_clear_animator = 2130903216;
    public static final int layout_common_dialog = 2130903220;
    public static final int layout_devices_switchs = 2130903222;
    public static final int layout_dialog_for_fragment = 2130903226;
    public static final int layout_option_menu = 2130903256;
    public static final int layout_startup_white_list = 2130903282;
    public static final int layout_supertoast = 2130903284;
    /**
     * The ls__ and mj__ families both have _inc_empty, _inc_error and _inc_loading names, yet each
     * constant has its own value: ls__inc_empty is 2130903298 and mj__inc_empty is 2130903302. An
     * equality test written against one family never matches the other.
     */
    public static final int ls__inc_data_view = 2130903297;
    public static final int ls__inc_empty = 2130903298;
    public static final int ls__inc_error = 2130903299;
    public static final int ls__inc_listview = 2130903300;
    public static final int ls__inc_loading = 2130903301;
    public static final int mj__inc_empty = 2130903302;
    public static final int mj__inc_error = 2130903303;
    public static final int mj__inc_loading = 2130903304;
    public static final int notification_media_action = 2130903308;
    public static final int notification_media_cancel_action = 2130903309;
    public static final int notification_template_big_media = 2130903310;
    public static final int notification_template_big_media_narrow = 2130903311;
    public static final int notification_template_lines = 2130903312;
    public static final int notification_template_media = 2130903313;
    public static final int notification_template_part_chronometer = 2130903314;
    public static final int notification_template_part_time = 2130903315;
    public static final int preference_category_widget = 2130903319;
    public static final int preference_checkbox_widget = 2130903320;
    public static final int preference_fragment_list = 2130903321;
    public static final int preference_item = 2130903322;
    public static final int preference_item_gray = 2130903323;
    public static final int rec_item_dashi = 2130903326;
    public static final int rec_item_launcher = 2130903327;
    public static final int rec_item_tool = 2130903328;
    public static final int rec_layout_dashi = 2130903329;
    public static final int rec_layout_empty = 2130903330;
    public static final int rec_layout_lanucher = 2130903331;
    public static final int rec_layout_no_root_alert = 2130903332;
    public static final int rec_layout_tools = 2130903333;
    public static final int select_dialog_item_material = 2130903334;
    public static final int select_dialog_multichoice_material = 2130903335;
    public static final int select_dialog_singlechoice_material = 2130903336;
    public static final int support_simple_spinner_dropdown_item = 2130903337;
    /**
     * The umeng_fb_ names hold the eleven consecutive values 2130903338 to 2130903348.
     * fb_activity_conversation above, at 2130903127, is a separate constant whose value differs
     * from umeng_fb_activity_conversation at 2130903338.
     */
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


}
