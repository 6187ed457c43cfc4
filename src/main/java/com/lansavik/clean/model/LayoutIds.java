/*
 * Gathers integer layout identifiers as public static final int constants. Each one is a
 * compile-time constant that the compiler copies into every class that reads it, so a changed
 * value reaches only classes that are recompiled. The class has no state and no methods and serves
 * only as a namespace. Every value starts with 0x7f03 and lies between 0x7f030000 and 0x7f030134.
 * For that reason none equals a ViewIds value, since those all start with 0x7f0f.
 */
package com.lansavik.clean.model;

public final class LayoutIds {

	/**
	 * The first sixteen constants rise from 0x7f030001 to 0x7f0300ba in declaration order, but
	 * they are not sorted by name. Constants further down fill the gaps between them:
	 * abc_action_bar_title_item, for example, holds 0x7f030000, just below this one.
	 */
	public static final int abc_action_bar_up_container = 0x7f030001;

	public static final int abc_action_menu_item_layout = 0x7f030003;

	public static final int abc_action_menu_layout = 0x7f030004;

	public static final int abc_list_menu_item_icon = 0x7f03000e;

	public static final int abc_list_menu_item_layout = 0x7f03000f;

	public static final int abc_list_menu_item_radio = 0x7f030010;

	public static final int cad__custom_dialog = 0x7f03002d;

	public static final int cad__custom_dialog_listview = 0x7f03002e;

	public static final int cad__custom_progress_hori = 0x7f030030;

	/**
	 * item_function_guide and item_function_guide_big hold consecutive values, 0x7f030080 and
	 * 0x7f030081. They are still separate constants, and nothing here ties one to the other.
	 */
	public static final int item_function_guide = 0x7f030080;
	
	public static final int item_function_guide_big = 0x7f030081;

	public static final int item_simple_white_list = 0x7f030097;

	public static final int layout_bottom_progress_toast = 0x7f0300a4;

	public static final int layout_bottom_toast_panal = 0x7f0300a6;

	public static final int layout_clear_animator = 0x7f0300b0;

	public static final int layout_dialog_for_fragment = 0x7f0300ba;

	/**
	 * From here to the end the names run in character order and the values rise, starting again at
	 * 0x7f030000. Nothing in this class depends on that order, so a constant inserted out of place
	 * still compiles and works; it only breaks the pattern.
	 */
	public static final int abc_action_bar_title_item = 0x7f030000;

	public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;

	public static final int abc_action_mode_bar = 0x7f030005;

	public static final int abc_action_mode_close_item_material = 0x7f030006;

	public static final int abc_activity_chooser_view = 0x7f030007;

	public static final int abc_activity_chooser_view_list_item = 0x7f030008;

	public static final int abc_alert_dialog_button_bar_material = 0x7f030009;

	public static final int abc_alert_dialog_material = 0x7f03000a;

	public static final int abc_dialog_title_material = 0x7f03000b;

	public static final int abc_expanded_menu_layout = 0x7f03000c;

	public static final int abc_list_menu_item_checkbox = 0x7f03000d;

	public static final int abc_popup_menu_item_layout = 0x7f030011;

	public static final int abc_screen_content_include = 0x7f030012;

	public static final int abc_screen_simple = 0x7f030013;

	public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;

	public static final int abc_screen_toolbar = 0x7f030015;

	public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;

	public static final int abc_search_view = 0x7f030017;

	public static final int abc_select_dialog_material = 0x7f030018;

	/**
	 * The values jump here from 0x7f030018 to 0x7f03002a, so the range is not dense and no
	 * constant can be reached by adding an offset to another.
	 */
	public static final int base_layout_common = 0x7f03002a;

	public static final int base_layout_web = 0x7f03002b;

	public static final int base_main_layout = 0x7f03002c;

	public static final int cad__custom_progress_cycle = 0x7f03002f;

	public static final int cad__select_dialog_item = 0x7f030031;

	public static final int cad__select_dialog_singlechoice = 0x7f030032;

	public static final int checkbox_preference_widget = 0x7f030036;

	public static final int com_loading_list_layout = 0x7f030048;

	public static final int design_layout_snackbar = 0x7f030049;

	public static final int design_layout_snackbar_include = 0x7f03004a;

	public static final int design_layout_tab_icon = 0x7f03004b;

	public static final int design_layout_tab_text = 0x7f03004c;

	/**
	 * ViewIds declares the same name with 0x7f0f0163. If both classes are imported statically on
	 * demand, the simple name is ambiguous and will not compile, so it has to be qualified with
	 * its class.
	 */
	public static final int design_menu_item_action_area = 0x7f03004d;

	public static final int design_navigation_item = 0x7f03004e;

	public static final int design_navigation_item_header = 0x7f03004f;

	public static final int design_navigation_item_separator = 0x7f030050;

	public static final int design_navigation_item_subheader = 0x7f030051;

	public static final int design_navigation_menu = 0x7f030052;

	public static final int design_navigation_menu_item = 0x7f030053;

	public static final int fb_activity_conversation = 0x7f030057;

	public static final int inc_ad_container = 0x7f03005d;

	public static final int inc_card_cause_heat_listview = 0x7f03005e;

	public static final int inc_card_listview = 0x7f030060;

	public static final int inc_clean_result = 0x7f030061;

	public static final int inc_list_empty = 0x7f030062;

	public static final int inc_network_error = 0x7f030063;

	public static final int item_fb_list = 0x7f03007e;

	public static final int item_side_layout = 0x7f030093;

	public static final int layout_bottom_slide_dialog = 0x7f0300a5;

	public static final int layout_common_dialog = 0x7f0300b4;

	public static final int layout_option_menu = 0x7f0300d8;

	public static final int layout_startup_white_list = 0x7f0300f2;

	public static final int layout_supertoast = 0x7f0300f4;

	/**
	 * The ls__ and mj__ names each cover inc_empty, inc_error and inc_loading, and their values
	 * sit side by side: 0x7f030101 to 0x7f030105, then 0x7f030106 to 0x7f030108. Only the ls__
	 * group also has inc_data_view and inc_listview.
	 */
	public static final int ls__inc_data_view = 0x7f030101;

	public static final int ls__inc_empty = 0x7f030102;

	public static final int ls__inc_error = 0x7f030103;

	public static final int ls__inc_listview = 0x7f030104;

	public static final int ls__inc_loading = 0x7f030105;

	public static final int mj__inc_empty = 0x7f030106;

	public static final int mj__inc_error = 0x7f030107;

	public static final int mj__inc_loading = 0x7f030108;

	public static final int notification_media_action = 0x7f03010c;

	public static final int notification_media_cancel_action = 0x7f03010d;

	public static final int notification_template_big_media = 0x7f03010e;

	public static final int notification_template_big_media_narrow = 0x7f03010f;

	public static final int notification_template_lines = 0x7f030110;

	public static final int notification_template_media = 0x7f030111;

	public static final int notification_template_part_chronometer = 0x7f030112;

	public static final int notification_template_part_time = 0x7f030113;

	public static final int preference_category_widget = 0x7f030117;

	public static final int preference_checkbox_widget = 0x7f030118;

	public static final int preference_fragment_list = 0x7f030119;

	public static final int preference_item = 0x7f03011a;

	public static final int preference_item_gray = 0x7f03011b;

	public static final int select_dialog_item_material = 0x7f030126;

	public static final int select_dialog_multichoice_material = 0x7f030127;

	public static final int select_dialog_singlechoice_material = 0x7f030128;

	public static final int support_simple_spinner_dropdown_item = 0x7f030129;

	public static final int umeng_fb_activity_conversation = 0x7f03012a;

	public static final int umeng_fb_audio_dialog = 0x7f03012b;

	public static final int umeng_fb_contact = 0x7f03012c;

	/**
	 * ViewIds also declares umeng_fb_contact_spinner, with 0x7f0f02da, so the same qualification
	 * rule applies as for design_menu_item_action_area.
	 */
	public static final int umeng_fb_contact_spinner = 0x7f03012d;

	public static final int umeng_fb_fragment = 0x7f03012e;

	public static final int umeng_fb_input_contact = 0x7f03012f;

	public static final int umeng_fb_input_conversation = 0x7f030130;

	public static final int umeng_fb_input_conversation_audio = 0x7f030131;

	public static final int umeng_fb_reply_item_audio = 0x7f030132;

	public static final int umeng_fb_reply_item_text = 0x7f030133;

	/**
	 * This is the highest value in the class, 0x7f030134. A constant appended after it keeps the
	 * rising run only if its value is larger.
	 */
	public static final int umeng_fb_welcome_item = 0x7f030134;
}
