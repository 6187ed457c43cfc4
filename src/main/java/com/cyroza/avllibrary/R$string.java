/*
 * Holds one public static final int per string resource name, and nothing else: no methods, no
 * mutable state and no required call order. Each value is an ID of the kind Android's
 * Resources.getString(int) accepts, so code refers to text by a field here rather than by a
 * literal number. Fields are ordered alphabetically by name, not by value, so the IDs form several
 * separate consecutive runs. No two fields share a value, and every value is positive and below
 * Integer.MAX_VALUE (2147483647) by roughly sixteen million.
 */
package com.cyroza.avllibrary;

/**
 * Every field is a compile-time constant, so the Java compiler copies its value into each class
 * that reads it instead of loading it from here at run time. A changed value therefore reaches a
 * caller only once that caller is compiled again, and a value edited here by hand no longer
 * matches the ID in the resource table it must look up.
 */
public final class R$string {
  /**
   * The abc_ entries form one unbroken run: 2131165184 through 2131165202, nineteen names, each
   * one higher than the last.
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
   * The value jumps by 113 from the previous field (2131165202 to 2131165315), which shows that
   * IDs need not be contiguous between neighbouring names.
   */
  public static final int app_name = 2131165315;
  /**
   * This value is larger than every avl_ value that follows it, because placement here follows the
   * name's spelling rather than the number.
   */
  public static final int appbar_scrolling_view_behavior = 2131166415;
  /**
   * The avl_ entries run without a gap from 2131165345 through 2131165454: 110 names, each value
   * one above the field before it. For example, avl_dialog_e_version is 18 fields on and holds
   * 2131165345 + 18 = 2131165363. Names are used exactly as spelled, so callers must match
   * spellings such as avl_dialog_updateing or avl_load_appname_Fail character for character.
   */
  public static final int avl_ads = 2131165345;
  public static final int avl_analyze = 2131165346;
  public static final int avl_app_black = 2131165347;
  public static final int avl_app_black_file = 2131165348;
  public static final int avl_app_risky = 2131165349;
  public static final int avl_app_risky_file = 2131165350;
  public static final int avl_bkd = 2131165351;
  public static final int avl_black = 2131165352;
  public static final int avl_check = 2131165353;
  public static final int avl_check_update_fail = 2131165354;
  public static final int avl_clear_all = 2131165355;
  public static final int avl_close = 2131165356;
  public static final int avl_confirm_clear = 2131165357;
  public static final int avl_confirm_remove = 2131165358;
  public static final int avl_delete_file = 2131165359;
  public static final int avl_delete_file_failed = 2131165360;
  public static final int avl_describe = 2131165361;
  public static final int avl_dialog_cancel = 2131165362;
  public static final int avl_dialog_e_version = 2131165363;
  public static final int avl_dialog_title = 2131165364;
  public static final int avl_dialog_update = 2131165365;
  public static final int avl_dialog_updateing = 2131165366;
  public static final int avl_dialog_v_version = 2131165367;
  public static final int avl_dialog_version = 2131165368;
  public static final int avl_empty_risky = 2131165369;
  public static final int avl_empty_whitelist = 2131165370;
  public static final int avl_engine_not_update = 2131165371;
  public static final int avl_engine_v = 2131165372;
  public static final int avl_exp = 2131165373;
  public static final int avl_extbtn_four_listener = 2131165374;
  public static final int avl_extbtn_three_listener = 2131165375;
  public static final int avl_extbtn_two_listener = 2131165376;
  public static final int avl_family = 2131165377;
  public static final int avl_feedback = 2131165378;
  public static final int avl_file_install = 2131165379;
  public static final int avl_file_not_install = 2131165380;
  public static final int avl_file_path = 2131165381;
  public static final int avl_file_state = 2131165382;
  public static final int avl_file_sugges = 2131165383;
  public static final int avl_forbidden = 2131165384;
  public static final int avl_fra = 2131165385;
  public static final int avl_ignore = 2131165386;
  public static final int avl_ignore_content = 2131165387;
  public static final int avl_ignore_text = 2131165388;
  public static final int avl_ingore_info_toast = 2131165389;
  public static final int avl_install = 2131165390;
  public static final int avl_is_apk = 2131165391;
  public static final int avl_is_delete_file = 2131165392;
  public static final int avl_is_legitimate = 2131165393;
  public static final int avl_is_malware = 2131165394;
  public static final int avl_is_safe = 2131165395;
  public static final int avl_is_warning = 2131165396;
  public static final int avl_lable_loading = 2131165397;
  public static final int avl_legitimate = 2131165398;
  /**
   * The capital F is part of the name; Java field names are case-sensitive, so
   * avl_load_appname_fail would not compile against this class.
   */
  public static final int avl_load_appname_Fail = 2131165399;
  public static final int avl_misinformation = 2131165400;
  public static final int avl_misinformation_content = 2131165401;
  public static final int avl_new_version = 2131165402;
  public static final int avl_no_network = 2131165403;
  public static final int avl_no_select = 2131165404;
  public static final int avl_no_update = 2131165405;
  public static final int avl_not_update = 2131165406;
  public static final int avl_now_version = 2131165407;
  public static final int avl_open_avl = 2131165408;
  public static final int avl_or_suggestions = 2131165409;
  public static final int avl_pack = 2131165410;
  public static final int avl_pay = 2131165411;
  public static final int avl_permissionDescription = 2131165412;
  public static final int avl_permissionGroup = 2131165413;
  public static final int avl_permissionLabel = 2131165414;
  public static final int avl_prv = 2131165415;
  public static final int avl_remove = 2131165416;
  public static final int avl_remove_all = 2131165417;
  public static final int avl_risky = 2131165418;
  public static final int avl_risky_miaoshu = 2131165419;
  public static final int avl_risky_tip = 2131165420;
  public static final int avl_riskyapp = 2131165421;
  public static final int avl_rmt = 2131165422;
  public static final int avl_rog = 2131165423;
  public static final int avl_rtt = 2131165424;
  /**
   * avl_scan_is_black, avl_scan_is_risky and avl_scan_is_safe are three distinct IDs (2131165425,
   * 2131165426, 2131165427), so code choosing among them picks a different resource for each
   * outcome.
   */
  public static final int avl_scan_is_black = 2131165425;
  public static final int avl_scan_is_risky = 2131165426;
  public static final int avl_scan_is_safe = 2131165427;
  public static final int avl_scan_result = 2131165428;
  public static final int avl_scan_white = 2131165429;
  public static final int avl_scaning = 2131165430;
  public static final int avl_scaning_t = 2131165431;
  public static final int avl_sms = 2131165432;
  public static final int avl_spr = 2131165433;
  public static final int avl_spy = 2131165434;
  public static final int avl_submission = 2131165435;
  public static final int avl_submit = 2131165436;
  public static final int avl_submit_empty = 2131165437;
  public static final int avl_submit_no = 2131165438;
  public static final int avl_submit_ok = 2131165439;
  public static final int avl_suggest = 2131165440;
  public static final int avl_suggestions = 2131165441;
  public static final int avl_sys = 2131165442;
  public static final int avl_sysapp = 2131165443;
  public static final int avl_system = 2131165444;
  public static final int avl_try_again = 2131165445;
  public static final int avl_uninstall = 2131165446;
  public static final int avl_unknown = 2131165447;
  public static final int avl_update_def = 2131165448;
  public static final int avl_update_detection = 2131165449;
  public static final int avl_update_over = 2131165450;
  public static final int avl_upgrade = 2131165451;
  public static final int avl_virus_name = 2131165452;
  public static final int avl_virus_tip = 2131165453;
  public static final int avl_virus_v = 2131165454;
  /**
   * Falls between the avl_ and dialog_ names alphabetically but holds a value near the top of the
   * whole range, 2131166421.
   */
  public static final int character_counter_pattern = 2131166421;
  /**
   * The dialog_ values skip two numbers between dialog_btn_next_time (2131165539) and
   * dialog_btn_try_now (2131165542), and skip 18 before dialog_tip_install_need_app (2131165562).
   */
  public static final int dialog_btn_install = 2131165538;
  public static final int dialog_btn_next_time = 2131165539;
  public static final int dialog_btn_try_now = 2131165542;
  public static final int dialog_btn_update = 2131165543;
  public static final int dialog_tip_install_need_app = 2131165562;
  /**
   * The download_ names split into separate numeric runs: 2131165585 to 2131165587 for the first
   * three, then 2131166216 to 2131166225 for the ten names from download_action_download to
   * download_action_select, then 2131166227 onward for the download_state_ names.
   */
  public static final int download_action_cancel = 2131165585;
  public static final int download_action_continue = 2131165586;
  public static final int download_action_continue_lite = 2131165587;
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
  /**
   * These download_state_ values run 2131166227 to 2131166235 but for one name, so the next one up
   * after download_state_installed (2131166231) is download_state_prepare (2131166232), not
   * download_state_paused.
   */
  public static final int download_state_completed = 2131166227;
  public static final int download_state_completed1 = 2131166228;
  public static final int download_state_downloading = 2131166229;
  public static final int download_state_file_not_exist = 2131166230;
  public static final int download_state_installed = 2131166231;
  /**
   * Sits alphabetically between installed and prepare yet holds 2131165243, far below its
   * neighbours; it sits beside loading_empty (2131165244) and
   * status_bar_notification_info_overflow (2131165241) in value, not in position.
   */
  public static final int download_state_paused = 2131165243;
  public static final int download_state_prepare = 2131166232;
  public static final int download_state_uninstall = 2131166233;
  public static final int download_state_uninstalled = 2131166234;
  public static final int download_state_wait = 2131166235;
  /**
   * finish (2131166237) and global_finish (2131165667) are separate fields with separate IDs, so
   * choosing one over the other picks a different resource.
   */
  public static final int finish = 2131166237;
  /**
   * The global_ entries form one run of twenty values, 2131165659 through 2131165678, each one
   * above the previous field.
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
  /**
   * Two consecutive values, 2131165698 for cancel and 2131165699 for open.
   */
  public static final int installapp_dialog_cancel = 2131165698;
  public static final int installapp_dialog_open = 2131165699;
  /**
   * The four loading_ names take 2131165244 through 2131165247 in order, directly after
   * download_state_paused's 2131165243.
   */
  public static final int loading_empty = 2131165244;
  public static final int loading_error = 2131165245;
  public static final int loading_error2 = 2131165246;
  public static final int loading_loading = 2131165247;
  /**
   * The three mj_ names and module hold four consecutive values, 2131165736 through 2131165739,
   * although module does not share their prefix.
   */
  public static final int mj_download_empty = 2131165736;
  public static final int mj_no_connection = 2131165737;
  public static final int mj_text_ignore_this_upgrade_version = 2131165738;
  public static final int module = 2131165739;
  public static final int safe_result_log = 2131165962;
  /**
   * Holds 2131165241, the lowest value outside the abc_ run, even though it sits near the end
   * alphabetically.
   */
  public static final int status_bar_notification_info_overflow = 2131165241;
  public static final int tip_double_click_exit = 2131166066;
  public static final int title_more_tools = 2131166116;
  /**
   * The thirty-six names from here down to umeng_fb_write_contact_title take every value from
   * 2131166138 through 2131166173 in order; for example umeng_fb_send is 26 fields on and holds
   * 2131166138 + 26 = 2131166164.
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
  /**
   * The multiple_msg and single_msg variants are separate IDs one apart (2131166154 and
   * 2131166155), so code that picks between them by a count fetches a different resource in each
   * case.
   */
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
  /**
   * The four umeng_fb_time_ names hold 2131166168 through 2131166171, in the alphabetical order
   * minutes_ago, pre_year_format, right_now, this_year_format.
   */
  public static final int umeng_fb_time_minutes_ago = 2131166168;
  public static final int umeng_fb_time_pre_year_format = 2131166169;
  public static final int umeng_fb_time_right_now = 2131166170;
  public static final int umeng_fb_time_this_year_format = 2131166171;
  public static final int umeng_fb_title = 2131166172;
  public static final int umeng_fb_write_contact_title = 2131166173;
  /**
   * The last two fields hold 2131166197 and 2131166198; the name is used exactly as spelled, and
   * callers must match it character for character.
   */
  public static final int virus_deap_scan = 2131166197;
  public static final int virus_deap_scan_summury = 2131166198;
}
