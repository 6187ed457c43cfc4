/*
 * Maps each layout resource name to the integer ID that Android resource calls expect, so code can
 * refer to a layout by field instead of by a raw number. Most fields are compile-time constants,
 * which javac copies into every class that reads them. The three declared without a value are set
 * in the static block; callers read those from this class at run time, which first triggers its
 * initialization. Every value lies in the 0x7f03 block: top byte 0x7f, type byte 0x03, and an
 * entry index in the low 16 bits.
 */
package com.lansavik.info;

/**
 * R.layout
 */
public final class LayoutRes {
	/**
	 * 2130903040 is 0x7f030000, entry index 0. Each following value in this run adds 1, through
	 * 2130903064 (index 24), so within the run a field's index equals its offset from this first
	 * value.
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
	/**
	 * The value jumps from 2130903064 to 2130903082 here. A value therefore cannot be computed
	 * from a field's position in the class; it must equal the ID the packaged resources carry, or
	 * lookups resolve to another layout or fail.
	 */
	public static final int base_layout_common = 2130903082;
	public static final int base_layout_web = 2130903083;
	public static final int base_main_layout = 2130903084;
	public static final int cad__custom_dialog = 2130903085;
	public static final int cad__custom_dialog_listview = 2130903086;
	public static final int cad__custom_progress_cycle = 2130903087;
	public static final int cad__custom_progress_hori = 2130903088;
	public static final int cad__select_dialog_item = 2130903089;
	public static final int cad__select_dialog_singlechoice = 2130903090;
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
	public static final int inc_list_empty = 2130903138;
	public static final int inc_network_error = 2130903139;
	public static final int item_fb_list = 2130903166;
	public static final int item_side_layout = 2130903187;
	public static final int layout_bottom_slide_dialog = 2130903205;
	public static final int layout_common_dialog = 2130903220;
	public static final int layout_supertoast = 2130903284;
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
	/**
	 * These three have no initializer, so the compiler requires exactly one assignment in the
	 * static block. They are not constant expressions and cannot serve as switch case labels or
	 * annotation arguments, unlike the fields around them.
	 */
	public static final int pi_item_phone_info;
	public static final int pi_layout_phone_info;
	public static final int pi_layout_tip;
	public static final int preference_category_widget = 2130903319;
	public static final int preference_checkbox_widget = 2130903320;
	public static final int preference_fragment_list = 2130903321;
	public static final int preference_item = 2130903322;
	public static final int select_dialog_item_material = 2130903334;
	public static final int select_dialog_multichoice_material = 2130903335;
	public static final int select_dialog_singlechoice_material = 2130903336;
	public static final int support_simple_spinner_dropdown_item = 2130903337;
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
	/**
	 * 2130903348 is 0x7f030134, entry index 308, the largest value in the class.
	 */
	public static final int umeng_fb_welcome_item = 2130903348;

	// Assigned at class initialization, so these are not compile-time constants
	static {
		// These continue the run after notification_template_part_time (2130903315) as 2130903316
		// to 2130903318, and preference_category_widget resumes at 2130903319. The static values
		// therefore fill the numeric gap between the constants declared around them.
		pi_item_phone_info = 2130903316;
		pi_layout_phone_info = 2130903317;
		pi_layout_tip = 2130903318;
	}
}
