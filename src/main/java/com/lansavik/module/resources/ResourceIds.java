/*
 * Holds int resource ids as named constants for this module's code to pass wherever an id is
 * needed. All but two are compile-time constants, which javac copies into every class that reads
 * them, so a changed value here only takes effect in those classes after they are recompiled.
 * global_wan and global_yi are assigned in the static block and are read from this class at run
 * time.
 */
package com.lansavik.module.resources;

/**
 * 资源 ID 映射 列出当前模块使用到的资源id
 */
public final class ResourceIds {

/**
 * Declared first, but its value sits numerically between global_setting and global_submit;
 * declaration order carries no meaning.
 */
public static final int global_share = 0x7f0701ea;

	/**
	 * Values 0x7f070000 through 0x7f070012 run consecutively from here to
	 * abc_toolbar_collapse_description, one per field in declaration order.
	 */
	public static final int abc_action_bar_home_description = 0x7f070000;

	public static final int abc_action_bar_home_description_format = 0x7f070001;

	public static final int abc_action_bar_home_subtitle_description_format = 0x7f070002;

	public static final int abc_action_bar_up_description = 0x7f070003;

	public static final int abc_action_menu_overflow_description = 0x7f070004;

	public static final int abc_action_mode_done = 0x7f070005;

	public static final int abc_activity_chooser_view_see_all = 0x7f070006;

	public static final int abc_activitychooserview_choose_application = 0x7f070007;

	public static final int abc_capital_off = 0x7f070008;

	public static final int abc_capital_on = 0x7f070009;

	public static final int abc_search_hint = 0x7f07000a;

	public static final int abc_searchview_description_clear = 0x7f07000b;

	public static final int abc_searchview_description_query = 0x7f07000c;

	public static final int abc_searchview_description_search = 0x7f07000d;

	public static final int abc_searchview_description_submit = 0x7f07000e;

	public static final int abc_searchview_description_voice = 0x7f07000f;

	public static final int abc_shareactionprovider_share_with = 0x7f070010;

	public static final int abc_shareactionprovider_share_with_application = 0x7f070011;

	public static final int abc_toolbar_collapse_description = 0x7f070012;

	public static final int download_action_cancel = 0x7f070191;

	public static final int download_action_continue = 0x7f070192;

	public static final int download_action_continue_lite = 0x7f070193;

	public static final int download_action_download = 0x7f070408;

	public static final int download_action_install = 0x7f070409;

	public static final int download_action_one_key = 0x7f07040a;

	public static final int download_action_one_key_lite = 0x7f07040b;

	public static final int download_action_one_key_lite1 = 0x7f07040c;

	public static final int download_action_one_key_lite2 = 0x7f07040d;

	public static final int download_action_open = 0x7f07040e;

	public static final int download_action_pause = 0x7f07040f;

	public static final int download_action_redownload = 0x7f070410;

	public static final int download_action_select = 0x7f070411;

	public static final int download_state_completed = 0x7f070413;

	public static final int download_state_completed1 = 0x7f070414;

	public static final int download_state_downloading = 0x7f070415;

	public static final int download_state_file_not_exist = 0x7f070416;

	public static final int download_state_installed = 0x7f070417;

	/**
	 * Unlike the rest of the download_state_ group, this value lies in the same low range as the
	 * loading_ ids, so an id cannot be derived from a neighbour's value by an offset.
	 */
	public static final int download_state_paused = 0x7f07003b;

	public static final int download_state_prepare = 0x7f070418;

	public static final int download_state_uninstall = 0x7f070419;

	public static final int download_state_uninstalled = 0x7f07041a;

	public static final int download_state_wait = 0x7f07041b;

	public static final int global_apply = 0x7f0701db;

	public static final int global_browser_no_found = 0x7f0701dc;

	public static final int global_cancel = 0x7f0701dd;

	public static final int global_close = 0x7f0701de;

	public static final int global_closed = 0x7f0701df;

	public static final int global_continue = 0x7f0701e0;

	public static final int global_delete = 0x7f0701e1;

	public static final int global_dialog_title = 0x7f0701e2;

	public static final int global_finish = 0x7f0701e3;

	public static final int global_no_connection = 0x7f0701e5;

	public static final int global_ok = 0x7f0701e6;

	public static final int global_opened = 0x7f0701e7;

	public static final int global_save = 0x7f0701e8;

	public static final int global_setting = 0x7f0701e9;

	public static final int global_submit = 0x7f0701eb;

	public static final int global_unknown = 0x7f0701ec;

	/**
	 * A blank final, not a constant expression: it cannot be used as a switch case label and is
	 * read at run time. Its value comes from the static block at the end of the class.
	 */
	public static final int global_wan;

	/**
	 * Same blank-final pattern as global_wan, assigned right after it in the static block.
	 */
	public static final int global_yi;

	public static final int loading_empty = 0x7f07003c;

	public static final int loading_error = 0x7f07003d;

	public static final int loading_error2 = 0x7f07003e;

	public static final int loading_loading = 0x7f07003f;

	public static final int module = 0x7f07022b;

	public static final int status_bar_notification_info_overflow = 0x7f070039;

	public static final int tip_double_click_exit = 0x7f070372;

	static {
		// Runs once when the class is initialised, before any other class can read either field,
		// so neither is seen as 0 from outside this class.
		global_wan = 0x7f0701ed;
		global_yi = 0x7f0701ee;
	}
}
