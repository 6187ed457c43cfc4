/*
 * Gives each named entry a fixed int identifier as a public static final field, with no methods,
 * no changing state and no initializer block. Every value is an inline literal, so each field is a
 * compile-time constant that the compiler copies into the classes that read it. The fields are
 * listed alphabetically by name, but the numbers do not follow that order. A field's identifier
 * therefore cannot be derived from its position or from its neighbours.
 */
package com.velbenix.download;

/**
 * Declared final so it cannot be subclassed. All members are static, so an identifier is reached
 * as StringIds followed by the field name, without creating an instance.
 */
public final class StringIds {
	/**
	 * This first run climbs by one from 2131165184 to 2131165202, with 19 values for 19 fields in
	 * name order. The pattern ends after abc_toolbar_collapse_description.
	 */
	public static final int abc_action_bar_home_description = 2131165184;
	public static final int abc_action_bar_home_description_format = 2131165185;
	public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
	public static final int abc_action_bar_up_description = 2131165187;
	public static final int abc_action_menu_overflow_description = 2131165188;
	public static final int abc_action_mode_done = 2131165189;
	public static final int abc_activity_chooser_view_see_all = 2131165190;
	public static final int abc_activitychooserview_choose_application = 2131165191;
	public static final int abc_capital_off = 2131165192;
	public static final int abc_capital_on = 2131165193;
	public static final int abc_search_hint = 2131165194;
	public static final int abc_searchview_description_clear = 2131165195;
	public static final int abc_searchview_description_query = 2131165196;
	public static final int abc_searchview_description_search = 2131165197;
	public static final int abc_searchview_description_submit = 2131165198;
	public static final int abc_searchview_description_voice = 2131165199;
	public static final int abc_shareactionprovider_share_with = 2131165200;
	public static final int abc_shareactionprovider_share_with_application = 2131165201;
	public static final int abc_toolbar_collapse_description = 2131165202;
	/**
	 * Here the numbers jump forward to 2131166415 and 2131166421, then drop back to 2131165538 on
	 * dialog_btn_install. This shows that name order and value order differ.
	 */
	public static final int appbar_scrolling_view_behavior = 2131166415;
	public static final int character_counter_pattern = 2131166421;
	/**
	 * Values are not always consecutive even within one prefix: dialog_btn_next_time is 2131165539
	 * while dialog_btn_try_now is 2131165542, three higher.
	 */
	public static final int dialog_btn_install = 2131165538;
	public static final int dialog_btn_next_time = 2131165539;
	public static final int dialog_btn_try_now = 2131165542;
	public static final int dialog_btn_update = 2131165543;
	public static final int dialog_tip_install_need_app = 2131165562;
	public static final int download_action_cancel = 2131165585;
	public static final int download_action_continue = 2131165586;
	public static final int download_action_continue_lite = 2131165587;
	/**
	 * download_action_download, at 2131166216, is 629 above download_action_continue_lite at
	 * 2131165587. Fields that share a prefix can therefore sit in ranges far apart from each
	 * other.
	 */
	public static final int download_action_download = 2131166216;
	public static final int download_action_install = 2131166217;
	public static final int download_action_one_key = 2131166218;
	public static final int download_action_one_key_lite = 2131166219;
	public static final int download_action_one_key_lite1 = 2131166220;
	public static final int download_action_one_key_lite2 = 2131166221;
	
	public static final int download_action_open = 2131166222;
	public static final int download_action_pause = 2131166223;
	public static final int download_action_redownload = 2131166224;
	public static final int download_action_select = 2131166225;
	public static final int download_state_completed = 2131166227;
	public static final int download_state_completed1 = 2131166228;
	public static final int download_state_downloading = 2131166229;
	public static final int download_state_file_not_exist = 2131166230;
	public static final int download_state_installed = 2131166231;
	/**
	 * download_state_paused is 2131165243, far below its neighbours, which lie between 2131166227
	 * and 2131166235. The download_state_ fields therefore do not form one contiguous range of
	 * values.
	 */
	public static final int download_state_paused = 2131165243;
	public static final int download_state_prepare = 2131166232;
	public static final int download_state_uninstall = 2131166233;
	public static final int download_state_uninstalled = 2131166234;
	public static final int download_state_wait = 2131166235;
	public static final int dw__delete_download = 2131165590;
	public static final int dw__dialog_title_notice = 2131165591;
	public static final int dw__download_app_completed_tip = 2131165592;
	public static final int dw__download_app_tip = 2131165593;
	public static final int dw__download_file_not_exists = 2131165594;
	/**
	 * dw__download_flush, at 2131166236, lies outside the 2131165590 to 2131165604 run held by the
	 * other dw__ fields. Its value is one above download_state_wait at 2131166235.
	 */
	public static final int dw__download_flush = 2131166236;
	public static final int dw__download_title = 2131165595;
	public static final int dw__empty_download = 2131165596;
	public static final int dw__empty_no_download = 2131165597;
	public static final int dw__re_download = 2131165598;
	public static final int dw__tip_download_error = 2131165599;
	public static final int dw__tip_theme_installed = 2131165600;
	public static final int dw__title_downloaded = 2131165601;
	public static final int dw__title_downloading = 2131165602;
	public static final int dw__title_section_count = 2131165603;
	public static final int dw_msg_delete_download = 2131165604;
	/**
	 * The global_ fields run by one from 2131165659 to 2131165678, which gives twenty values for
	 * twenty names in alphabetical order.
	 */
	public static final int global_apply = 2131165659;
	public static final int global_browser_no_found = 2131165660;
	public static final int global_cancel = 2131165661;
	public static final int global_close = 2131165662;
	public static final int global_closed = 2131165663;
	public static final int global_continue = 2131165664;
	public static final int global_delete = 2131165665;
	public static final int global_dialog_title = 2131165666;
	public static final int global_finish = 2131165667;
	public static final int global_get = 2131165668;
	public static final int global_no_connection = 2131165669;
	public static final int global_ok = 2131165670;
	public static final int global_opened = 2131165671;
	public static final int global_save = 2131165672;
	public static final int global_setting = 2131165673;
	public static final int global_share = 2131165674;
	public static final int global_submit = 2131165675;
	public static final int global_unknown = 2131165676;
	public static final int global_wan = 2131165677;
	public static final int global_yi = 2131165678;
	public static final int installapp_dialog_cancel = 2131165698;
	public static final int installapp_dialog_open = 2131165699;
	/**
	 * The loading_ values 2131165244 to 2131165247 come right after download_state_paused at
	 * 2131165243, even though the names are far apart in alphabetical order.
	 */
	public static final int loading_empty = 2131165244;
	public static final int loading_error = 2131165245;
	public static final int loading_error2 = 2131165246;
	public static final int loading_loading = 2131165247;
	public static final int mj_download_empty = 2131165736;
	public static final int mj_no_connection = 2131165737;
	public static final int mj_text_ignore_this_upgrade_version = 2131165738;
	public static final int module = 2131165739;
	public static final int status_bar_notification_info_overflow = 2131165241;
	public static final int tip_double_click_exit = 2131166066;
	/**
	 * From here to the end, values climb by one from 2131166138 to 2131166173, which gives 36
	 * numbers for 36 names in alphabetical order.
	 */
	public static final int umeng_fb_back = 2131166138;
	public static final int umeng_fb_change_contact_title = 2131166139;
	public static final int umeng_fb_contact_email = 2131166140;
	public static final int umeng_fb_contact_info = 2131166141;
	public static final int umeng_fb_contact_info_hint = 2131166142;
	public static final int umeng_fb_contact_key_email = 2131166143;
	public static final int umeng_fb_contact_key_other = 2131166144;
	public static final int umeng_fb_contact_key_phone = 2131166145;
	public static final int umeng_fb_contact_key_qq = 2131166146;
	public static final int umeng_fb_contact_other = 2131166147;
	public static final int umeng_fb_contact_phone = 2131166148;
	public static final int umeng_fb_contact_qq = 2131166149;
	public static final int umeng_fb_contact_save = 2131166150;
	public static final int umeng_fb_count_down = 2131166151;
	public static final int umeng_fb_feedback = 2131166152;
	public static final int umeng_fb_no_record_permission = 2131166153;
	public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131166154;
	public static final int umeng_fb_notification_content_formatter_single_msg = 2131166155;
	public static final int umeng_fb_notification_ticker_text = 2131166156;
	public static final int umeng_fb_press_speech = 2131166157;
	public static final int umeng_fb_record_fail = 2131166158;
	public static final int umeng_fb_record_time_short = 2131166159;
	public static final int umeng_fb_release_cancel = 2131166160;
	public static final int umeng_fb_release_send = 2131166161;
	public static final int umeng_fb_reply_content_default = 2131166162;
	public static final int umeng_fb_reply_content_hint = 2131166163;
	public static final int umeng_fb_send = 2131166164;
	public static final int umeng_fb_send_fail = 2131166165;
	public static final int umeng_fb_sending = 2131166166;
	public static final int umeng_fb_slide_up_cancel = 2131166167;
	public static final int umeng_fb_time_minutes_ago = 2131166168;
	public static final int umeng_fb_time_pre_year_format = 2131166169;
	public static final int umeng_fb_time_right_now = 2131166170;
	public static final int umeng_fb_time_this_year_format = 2131166171;
	public static final int umeng_fb_title = 2131166172;
	public static final int umeng_fb_write_contact_title = 2131166173;
}
