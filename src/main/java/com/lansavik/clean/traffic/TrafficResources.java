/*
 * Maps 1126 names to fixed int values through public static final fields, and declares no methods
 * beside an empty constructor. Of these fields, 1086 take their value in the declaration and are
 * compile-time constants, which Java inlines into any class that reads them. The other 40 are
 * blank finals given values in the static block at the end, so reading one goes through the field
 * at run time and first initializes this class. Values mostly rise in the same order as the
 * alphabetical names, with a second rising run of values from 2131166239 to 2131166413 threaded
 * through the list.
 */
package com.lansavik.clean.traffic;

/**
 * Being final with only static members, the class is never subclassed and callers always read its
 * values through the class name. None of the values can change once the class is initialized.
 */
public final class TrafficResources {
    /**
     * The one name that starts with a capital letter sorts ahead of every lowercase name, so it is
     * declared first. Its value, 2131165277, is one below action_about's 2131165278, so in value
     * order it sits just before the action_ entries, not before the abc_ entries that follow it
     * here.
     */
    public static final int Launch_before_days = 2131165277;
    /**
     * Starts a run of 19 entries with consecutive values, 2131165184 through 2131165202, each one
     * above the entry declared before it. Adding a field inside this run needs a value that no
     * neighbour already holds.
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
    /**
     * Closes the consecutive run at 2131165202. The next declaration, action_about, jumps to
     * 2131165278, so declaration order here does not mean adjacent values.
     */
    public static final int abc_toolbar_collapse_description = 2131165202;
    /**
     * The nine action_ entries take 2131165278 through 2131165286 in a row, and add, add_btn and
     * the entries after them carry on the count from 2131165287 without a break.
     */
    public static final int action_about = 2131165278;
    public static final int action_continue = 2131165279;
    public static final int action_install = 2131165280;
    public static final int action_pause = 2131165281;
    public static final int action_remind = 2131165282;
    public static final int action_retry = 2131165283;
    public static final int action_settings = 2131165284;
    public static final int action_update = 2131165285;
    public static final int action_white_list = 2131165286;
    /**
     * The values go on rising one at a time from here while the names rise alphabetically, so an
     * entry's value can be checked by counting from a known neighbour, for example add at
     * 2131165287 up to add_warn at 2131165290 three entries on.
     */
    public static final int add = 2131165287;
    public static final int add_btn = 2131165288;
    public static final int add_to_ignore_list = 2131165289;
    public static final int add_warn = 2131165290;
    public static final int agree_privacystament = 2131165291;
    public static final int alert_msg_check_all_call_log = 2131165292;
    public static final int alert_msg_check_all_sms = 2131165293;
    public static final int all_checked = 2131165294;
    public static final int allow = 2131165295;
    public static final int already_best_status = 2131165296;
    public static final int already_boosted = 2131165297;
    public static final int already_cleaned = 2131165298;
    public static final int already_install_shortcut = 2131165299;
    public static final int alreay_clean_privacy = 2131165300;
    public static final int apk_installed = 2131165301;
    public static final int apk_uninstalled = 2131165302;
    public static final int apkfiles_manager = 2131165303;
    public static final int app_ad_garbage = 2131165304;
    public static final int app_ad_garbage_title = 2131165305;
    public static final int app_cache = 2131165306;
    public static final int app_cache_size = 2131165307;
    public static final int app_cache_title = 2131165308;
    public static final int app_frequency = 2131165309;
    public static final int app_install_file = 2131165310;
    public static final int app_loading = 2131165311;
    public static final int app_man_des = 2131165312;
    public static final int app_memory_garbage_title = 2131165313;
    public static final int app_memory_titleres = 2131165314;
    /**
     * Blank final whose value, 2131165315, is set in the static block. It fills the slot between
     * app_memory_titleres at 2131165314 and app_size at 2131165316. Because it is not a constant
     * variable it cannot serve as a switch case label or an annotation element value, and each
     * read of it needs this class to be initialized.
     */
    public static final int app_name;
    public static final int app_size = 2131165316;
    public static final int app_system = 2131165317;
    /**
     * Its value, 2131166239, breaks away from its neighbours app_system at 2131165317 and
     * app_uninstall_garbage at 2131165318. It opens the second rising run: best_star takes
     * 2131166240, browser_no_found 2131166241 and cancel 2131166242, and that run keeps pace with
     * the alphabetical order of its own members up to virus_scan_desc at 2131166413.
     */
    public static final int app_system_cache = 2131166239;
    public static final int app_uninstall_garbage = 2131165318;
    public static final int app_uninstall_garbage_title = 2131165319;
    public static final int app_user = 2131165320;
    /**
     * At 2131166415 this value lies above the end of the second run at 2131166413, even though the
     * name sorts near the start of the list, so it belongs to neither rising sequence.
     */
    public static final int appbar_scrolling_view_behavior = 2131166415;
    public static final int assosiate_message = 2131165321;
    public static final int autlo_clean_limit_dialog_title = 2131165322;
    public static final int auto_clean = 2131165323;
    public static final int auto_clean_closed = 2131165324;
    public static final int auto_clean_fiveh = 2131165325;
    public static final int auto_clean_garbage_limit_dialog_title = 2131165326;
    public static final int auto_clean_garbage_notice = 2131165327;
    public static final int auto_clean_garbage_notice_content = 2131165328;
    public static final int auto_clean_lockscreen = 2131165329;
    public static final int auto_clean_lockscreen_five = 2131165330;
    public static final int auto_clean_lockscreen_one = 2131165331;
    public static final int auto_clean_lockscreen_prompt = 2131165332;
    public static final int auto_clean_lockscreen_ten = 2131165333;
    public static final int auto_clean_lockscreen_title = 2131165334;
    public static final int auto_clean_nineh = 2131165335;
    public static final int auto_clean_opened = 2131165336;
    public static final int auto_clean_sevenh = 2131165337;
    public static final int auto_clean_threeh = 2131165338;
    public static final int auto_clean_timing_dialog_title = 2131165339;
    public static final int auto_language = 2131165340;
    public static final int auto_scan_memory_notice_content = 2131165341;
    public static final int auto_scan_memory_notice_title = 2131165342;
    public static final int autorun_des = 2131165343;
    /**
     * From this entry the values run unbroken: av_init_engine takes 2131165344, and the 110 avl_
     * entries that follow take 2131165345 through 2131165454, each one above the last.
     */
    public static final int av_init_engine = 2131165344;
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
    /**
     * Counting from the start of the run shows each entry's value: avl_empty_risky sits 24 entries
     * after avl_ads at 2131165345, so it holds 2131165369.
     */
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
    /**
     * Last of the avl_ run at 2131165454. back_button_label picks up the count at 2131165455, so
     * the two blocks join with no value skipped between them.
     */
    public static final int avl_virus_v = 2131165454;
    public static final int back_button_label = 2131165455;
    public static final int bar_upspeed_game = 2131165456;
    public static final int battary_temperature = 2131165457;
    /**
     * Second-run value 2131166240, one above app_system_cache. Nothing ties it to best_status on
     * the next line, which holds 2131165458 in the first sequence.
     */
    public static final int best_star = 2131166240;
    public static final int best_status = 2131165458;
    public static final int big_file = 2131165459;
    public static final int blank_folder = 2131165460;
    public static final int boost = 2131165461;
    public static final int boot_installed_app = 2131165462;
    public static final int bootom_slide = 2131165463;
    public static final int bottom_add = 2131165464;
    public static final int bottom_cancel = 2131165465;
    public static final int bottom_immediately_add = 2131165466;
    public static final int browser = 2131165467;
    /**
     * 2131166241 in the second run. It is a separate value from global_browser_no_found at
     * 2131165660, so the two names are not interchangeable even though the names overlap.
     */
    public static final int browser_no_found = 2131166241;
    public static final int btn_cancel = 2131165468;
    public static final int btn_download = 2131165469;
    public static final int btn_finish = 2131165470;
    public static final int btn_give = 2131165471;
    public static final int btn_ok = 2131165472;
    public static final int btn_save = 2131165473;
    public static final int cache = 2131165474;
    public static final int can_clean = 2131165475;
    /**
     * Several fields share the cancel wording but hold different values: this one is 2131166242,
     * btn_cancel 2131165468, bottom_cancel 2131165465, global_cancel 2131165661 and
     * avl_dialog_cancel 2131165362. Code that compares a value with == only matches the exact
     * field it was given.
     */
    public static final int cancel = 2131166242;
    /**
     * At 2131166421 the value stays 16317226 below Integer.MAX_VALUE, 2147483647, so all values
     * here are positive ints with room above them.
     */
    public static final int character_counter_pattern = 2131166421;
    public static final int check = 2131165476;
    public static final int check_update = 2131165477;
    public static final int checked_notity = 2131165478;
    public static final int checked_notity_installpac = 2131165479;
    public static final int clean = 2131165480;
    public static final int clean_app_cache = 2131165481;
    public static final int clean_des = 2131165482;
    public static final int clean_finish = 2131165483;
    public static final int clean_perfect_status = 2131165484;
    public static final int clean_process = 2131165485;
    public static final int clean_start = 2131165486;
    public static final int clean_traffic_data = 2131165487;
    public static final int clean_wait = 2131165488;
    public static final int cleaning = 2131165489;
    /**
     * cleaning_anim_cleaning at 2131166243 and cleaning_anim_finish at 2131166244 continue the
     * second run right after cancel at 2131166242, while cleaning_log on the first sequence holds
     * 2131165490.
     */
    public static final int cleaning_anim_cleaning = 2131166243;
    public static final int cleaning_anim_finish = 2131166244;
    public static final int cleaning_log = 2131165490;
    public static final int cleanup = 2131165491;
    public static final int clear = 2131165492;
    public static final int clear_advfolder_title = 2131165493;
    public static final int clear_btn_clearing = 2131165494;
    public static final int clear_can = 2131165495;
    public static final int clear_empty_tip = 2131165496;
    public static final int clear_garbage_scaning = 2131165497;
    public static final int clear_group_msg = 2131165498;
    public static final int clear_notfound_ad = 2131165499;
    public static final int clear_notfound_appcache = 2131165500;
    public static final int clear_notfound_appmemory = 2131165501;
    public static final int clear_notfound_uninstall_garbage = 2131165502;
    public static final int clear_one_key = 2131165503;
    public static final int clear_one_key_with_size = 2131165504;
    public static final int clear_privacy_qq_transport_file = 2131165505;
    public static final int clear_privacy_qq_transport_msg = 2131165506;
    public static final int clear_privacy_wx_image_record = 2131165507;
    public static final int clear_privacy_wx_msg_record = 2131165508;
    /**
     * The three clear_result_for_ entries take 2131166245, 2131166246 and 2131166247 in the second
     * run, between entries of the first sequence such as clear_privacy_wx_msg_record at 2131165508
     * and clearonekey_btn_scaning at 2131165509.
     */
    public static final int clear_result_for_clean = 2131166245;
    public static final int clear_result_for_memory = 2131166246;
    public static final int clear_result_for_privacy = 2131166247;
    public static final int clearonekey_btn_scaning = 2131165509;
    public static final int clearonekey_btn_stop = 2131165510;
    public static final int clip_board = 2131165511;
    public static final int close_setting = 2131165512;
    public static final int common_problem = 2131165513;
    public static final int common_problem_des = 2131165514;
    public static final int congratulation = 2131165515;
    public static final int congratulation_to_you = 2131165516;
    public static final int contact_call_log = 2131165517;
    public static final int contact_sms = 2131165518;
    public static final int copy_right = 2131165519;
    public static final int count_blank_folder = 2131165520;
    public static final int count_disable_statup = 2131165521;
    public static final int count_enable_statup = 2131165522;
    public static final int count_process_and_free_memory = 2131165523;
    public static final int cur_version = 2131165524;
    public static final int current_version = 2131165525;
    /**
     * Blank final, 2131165526 from the static block, one above current_version at 2131165525.
     */
    public static final int daily_limit;
    /**
     * Blank final, 2131165527 from the static block. With daily_limit before it and data at
     * 2131165528 after, the first sequence keeps rising by one through the mix of blank finals and
     * constants.
     */
    public static final int daily_statis;
    public static final int data = 2131165528;
    /**
     * Blank final, 2131165529, which lies between data at 2131165528 and date at 2131165530.
     */
    public static final int data_protect;
    public static final int date = 2131165530;
    public static final int day = 2131165531;
    /**
     * Blank final, 2131165532, between day at 2131165531 and deap_clean at 2131165533.
     */
    public static final int days;
    public static final int deap_clean = 2131165533;
    /**
     * deep_phone_is_well and deep_result_no_garbage_found take 2131166265 and 2131166266 in the
     * second run, so del_confirm's 2131165534 on the first sequence is not disturbed by the
     * declarations in between.
     */
    public static final int deep_phone_is_well = 2131166265;
    public static final int deep_result_no_garbage_found = 2131166266;
    /**
     * Blank final, 2131165534, between deap_clean at 2131165533 and deny at 2131165535. The
     * constants declared in between take values from the second run.
     */
    public static final int del_confirm;
    /**
     * delete holds 2131166267, a separate value from global_delete at 2131165665 and tip_deleteing
     * at 2131166061.
     */
    public static final int delete = 2131166267;
    public static final int deny = 2131165535;
    public static final int diabled_byuser = 2131165536;
    public static final int dialog_btn_ignore = 2131165537;
    public static final int dialog_btn_install = 2131165538;
    public static final int dialog_btn_next_time = 2131165539;
    public static final int dialog_btn_try_immeditaly = 2131165540;
    public static final int dialog_btn_try_install = 2131165541;
    public static final int dialog_btn_try_now = 2131165542;
    public static final int dialog_btn_update = 2131165543;
    public static final int dialog_btn_update_now = 2131165544;
    public static final int dialog_message_check_update = 2131165545;
    public static final int dialog_message_mutli_boot_request = 2131165546;
    public static final int dialog_message_need_update = 2131165547;
    public static final int dialog_message_snippet_can_update = 2131165548;
    public static final int dialog_message_snippet_new_version = 2131165549;
    public static final int dialog_message_update_download = 2131165550;
    public static final int dialog_msg_delete_apk = 2131165551;
    public static final int dialog_msg_delete_download = 2131165552;
    public static final int dialog_msg_no_speed_game = 2131165553;
    public static final int dialog_msg_restoring = 2131165554;
    public static final int dialog_msg_system_app_disable_confirm = 2131165555;
    public static final int dialog_msg_system_clean_confirm = 2131165556;
    public static final int dialog_msg_system_disable_confirm = 2131165557;
    public static final int dialog_need_root_effect = 2131165558;
    public static final int dialog_need_usage_permission = 2131165559;
    public static final int dialog_no = 2131165560;
    public static final int dialog_select_type = 2131165561;
    public static final int dialog_tip_install_need_app = 2131165562;
    public static final int dialog_title_confirm_delete = 2131165563;
    public static final int dialog_title_delete_apk = 2131165564;
    public static final int dialog_title_delete_download = 2131165565;
    public static final int dialog_title_need_update = 2131165566;
    public static final int dialog_title_new_update = 2131165567;
    public static final int dialog_title_new_version_found = 2131165568;
    public static final int dialog_title_no_root = 2131165569;
    public static final int dialog_title_update_download = 2131165570;
    public static final int dialog_type_audio = 2131165571;
    public static final int dialog_type_image = 2131165572;
    public static final int dialog_type_text = 2131165573;
    public static final int dialog_type_video = 2131165574;
    public static final int dialog_yes = 2131165575;
    /**
     * Blank final, 2131165576, between dialog_yes at 2131165575 and disabed_wifi at 2131165577.
     * Its counterpart enabled_net is also set in the static block.
     */
    public static final int disabed_net;
    public static final int disabed_wifi = 2131165577;
    public static final int disable = 2131165578;
    public static final int disable_startup_app = 2131165579;
    public static final int disabled_airplan = 2131165580;
    public static final int dont_notify_this_version = 2131165581;
    public static final int down_exception = 2131165582;
    public static final int down_now = 2131165583;
    public static final int download = 2131165584;
    /**
     * These three download_action_ entries take 2131165585 to 2131165587 on the first sequence,
     * while the download_action_ entries that follow take 2131166216 onward, so a shared prefix
     * does not mean nearby values.
     */
    public static final int download_action_cancel = 2131165585;
    public static final int download_action_continue = 2131165586;
    public static final int download_action_continue_lite = 2131165587;
    /**
     * Ten entries with consecutive values 2131166216 to 2131166225. They sit between the first
     * sequence and the second run, and come right after wran_no_sim at 2131166215.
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
    /**
     * download_app_completed_tip holds 2131166268 and dw__download_app_completed_tip holds
     * 2131165592. The names differ only by their prefix, so a caller must use the exact name to
     * get the matching value.
     */
    public static final int download_app_completed_tip = 2131166268;
    public static final int download_app_tip = 2131166269;
    public static final int download_count = 2131166270;
    /**
     * The download_state_ entries run 2131166227 through 2131166235 in declaration order, except
     * download_state_paused, which holds 2131165243. So the nine others cover nine consecutive
     * values.
     */
    public static final int download_state_completed = 2131166227;
    public static final int download_state_completed1 = 2131166228;
    public static final int download_state_downloading = 2131166229;
    public static final int download_state_file_not_exist = 2131166230;
    public static final int download_state_installed = 2131166231;
    /**
     * At 2131165243 this is one of a small group of low values spread through the list, all below
     * Launch_before_days at 2131165277. Others are status_bar_notification_info_overflow at
     * 2131165241 and loading_empty at 2131165244.
     */
    public static final int download_state_paused = 2131165243;
    public static final int download_state_prepare = 2131166232;
    public static final int download_state_uninstall = 2131166233;
    public static final int download_state_uninstalled = 2131166234;
    public static final int download_state_wait = 2131166235;
    public static final int downloading_root = 2131165588;
    public static final int drag_rocket = 2131165589;
    /**
     * The 14 dw__ entries take 2131165590 through 2131165603 in a row, and dw_msg_delete_download
     * follows at 2131165604, so the run continues past the change from two underscores to one.
     */
    public static final int dw__delete_download = 2131165590;
    public static final int dw__dialog_title_notice = 2131165591;
    public static final int dw__download_app_completed_tip = 2131165592;
    public static final int dw__download_app_tip = 2131165593;
    public static final int dw__download_file_not_exists = 2131165594;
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
    public static final int empty = 2131165605;
    public static final int empty_calllog = 2131165606;
    public static final int empty_download = 2131165607;
    public static final int empty_garbage = 2131165608;
    public static final int empty_no_download = 2131165609;
    /**
     * empty_no_root at 2131166272 and empty_text_no_network at 2131166273 belong to the second
     * run. The empty_ entries around them stay on the first sequence, for example empty_download
     * at 2131165607.
     */
    public static final int empty_no_root = 2131166272;
    public static final int empty_no_safe_cleanable_app = 2131165610;
    public static final int empty_process = 2131165611;
    public static final int empty_sms = 2131165612;
    public static final int empty_startup = 2131165613;
    public static final int empty_system_app = 2131165614;
    public static final int empty_text_no_network = 2131166273;
    public static final int empty_theme = 2131165615;
    public static final int empty_tools = 2131165616;
    public static final int empty_white_list = 2131165617;
    public static final int empty_white_list_add = 2131165618;
    public static final int enable_startup_app = 2131165619;
    public static final int enabled_airplan = 2131165620;
    /**
     * Blank final, 2131165621, between enabled_airplan at 2131165620 and enabled_wifi at
     * 2131165622.
     */
    public static final int enabled_net;
    public static final int enabled_wifi = 2131165622;
    public static final int ensure_disable = 2131165623;
    public static final int error_network = 2131165624;
    public static final int error_network_to_setting = 2131165625;
    public static final int faild = 2131165626;
    public static final int faild_to_load = 2131165627;
    public static final int feedback = 2131165628;
    public static final int feedback_advice = 2131165629;
    public static final int feedback_cancel_timing_clean = 2131165630;
    public static final int feedback_device_app_error = 2131165631;
    public static final int feedback_download_app_error = 2131165632;
    public static final int feedback_file_del = 2131165633;
    public static final int feedback_flash_back = 2131165634;
    public static final int feedback_game_running_speed = 2131165635;
    public static final int feedback_iginore_clean_app = 2131165636;
    public static final int feedback_launcher_shortup = 2131165637;
    public static final int feedback_memory_to_hight = 2131165638;
    public static final int feedback_other = 2131165639;
    public static final int feedback_pre_install = 2131165640;
    public static final int feedback_remove_root_failfure = 2131165641;
    public static final int feedback_running_too_card = 2131165642;
    public static final int feedback_start_disable = 2131165643;
    public static final int feedback_unable_to_get_root = 2131165644;
    public static final int feedback_update_app = 2131165645;
    public static final int feedback_virus_kill = 2131165646;
    public static final int few_select = 2131165647;
    /**
     * Second-run value 2131166276. The next second-run entries are get at 2131166278 and
     * guide_action_apply_root at 2131166279.
     */
    public static final int file_view_ext_tools_no_found = 2131166276;
    public static final int find_file = 2131165648;
    public static final int fire_wall = 2131165649;
    public static final int first_start = 2131165650;
    public static final int float_view_setting = 2131165651;
    public static final int forbid = 2131165652;
    public static final int from_month_date = 2131165653;
    public static final int game_upspeed_des = 2131165654;
    public static final int game_upspeed_tip = 2131165655;
    public static final int game_upspeed_toast = 2131165656;
    public static final int get = 2131166278;
    public static final int get_root_action = 2131165657;
    public static final int give_store = 2131165658;
    public static final int global_apply = 2131165659;
    public static final int global_browser_no_found = 2131165660;
    /**
     * Blank final, 2131165661, between global_browser_no_found at 2131165660 and global_close at
     * 2131165662.
     */
    public static final int global_cancel;
    public static final int global_close = 2131165662;
    public static final int global_closed = 2131165663;
    public static final int global_continue = 2131165664;
    public static final int global_delete = 2131165665;
    public static final int global_dialog_title = 2131165666;
    public static final int global_finish = 2131165667;
    public static final int global_get = 2131165668;
    public static final int global_no_connection = 2131165669;
    /**
     * Blank final, 2131165670, set in the static block. It is a separate value from btn_ok at
     * 2131165472 and ok at 2131166308.
     */
    public static final int global_ok;
    public static final int global_opened = 2131165671;
    public static final int global_save = 2131165672;
    public static final int global_setting = 2131165673;
    public static final int global_share = 2131165674;
    public static final int global_submit = 2131165675;
    public static final int global_unknown = 2131165676;
    public static final int global_wan = 2131165677;
    public static final int global_yi = 2131165678;
    /**
     * Blank final, 2131165679, between global_yi at 2131165678 and go_to_cool_down at 2131165680.
     */
    public static final int go_setting;
    public static final int go_to_cool_down = 2131165680;
    public static final int google_play_url = 2131165681;
    public static final int guid_faq = 2131165682;
    /**
     * The 18 guide_ and guilde_ entries take 2131166279 through 2131166296 in a row, and the
     * second run goes on with i_known at 2131166297.
     */
    public static final int guide_action_apply_root = 2131166279;
    public static final int guide_cooler_message = 2131166280;
    public static final int guide_msg_cant_clean_app_solution = 2131166281;
    public static final int guide_privacy_message = 2131166282;
    public static final int guide_tip_not_root_found = 2131166283;
    public static final int guide_title_cant_clean_app = 2131166284;
    public static final int guide_virus_message = 2131166285;
    public static final int guilde_clean_message = 2131166286;
    public static final int guilde_clean_title = 2131166287;
    public static final int guilde_gabage_message = 2131166288;
    public static final int guilde_gabage_message_1 = 2131166289;
    public static final int guilde_gabage_title = 2131166290;
    public static final int guilde_locker_button = 2131166291;
    public static final int guilde_locker_message = 2131166292;
    public static final int guilde_locker_title = 2131166293;
    public static final int guilde_more_tip = 2131166294;
    public static final int guilde_traffic_message = 2131166295;
    public static final int guilde_traffic_title = 2131166296;
    public static final int has_installed = 2131165683;
    public static final int havt_upspeeded = 2131165684;
    public static final int highly_recommended = 2131165685;
    public static final int i_known = 2131166297;
    public static final int ignore_list = 2131165686;
    public static final int improveexperience_url = 2131165687;
    /**
     * Two sequences interleave here: bottom takes 2131165688, bottom_1_title 2131165689 and
     * bottom_3 2131165690 on the first, while bottom_1 at 2131166298 and bottom_2 at 2131166299
     * sit on the second. Adjacent names with similar suffixes can therefore hold far-apart values.
     */
    public static final int index_new_function_content_bottom = 2131165688;
    public static final int index_new_function_content_bottom_1 = 2131166298;
    public static final int index_new_function_content_bottom_1_title = 2131165689;
    public static final int index_new_function_content_bottom_2 = 2131166299;
    public static final int index_new_function_content_bottom_3 = 2131165690;
    public static final int index_new_function_content_bottom_4 = 2131165691;
    public static final int index_new_function_content_bottom_5 = 2131165692;
    public static final int index_new_function_content_bottom_btn = 2131165693;
    public static final int init_wran_restart = 2131165694;
    public static final int injoine = 2131165695;
    public static final int install = 2131165696;
    public static final int install_agreemnet = 2131165697;
    public static final int installapp_dialog_cancel = 2131165698;
    public static final int installapp_dialog_open = 2131165699;
    public static final int installed_app_clean = 2131165700;
    public static final int installed_capacity = 2131165701;
    public static final int installed_lower = 2131165702;
    public static final int interactive = 2131165703;
    public static final int invalid_files = 2131165704;
    public static final int invoke_root_msg = 2131165705;
    /**
     * Blank final, 2131165706, between invoke_root_msg at 2131165705 and item_add at 2131165707.
     */
    public static final int is_off;
    public static final int item_add = 2131165707;
    public static final int item_remove = 2131165708;
    /**
     * Blank final, 2131165709, between item_remove at 2131165708 and language at 2131165710.
     */
    public static final int lable_already_used_data;
    public static final int language = 2131165710;
    public static final int lanucher_game_folder = 2131165711;
    public static final int lanucher_game_folder_dec = 2131165712;
    public static final int last_call_log = 2131165713;
    public static final int launch = 2131165714;
    public static final int launch_in_oneday = 2131165715;
    public static final int list_off = 2131165716;
    public static final int loading = 2131165717;
    /**
     * loading_empty, loading_error, loading_error2 and loading_loading hold the low values
     * 2131165244 to 2131165247. loading, loading_error_text, loading_garbage and loading_process
     * around them hold 2131165717 to 2131165720.
     */
    public static final int loading_empty = 2131165244;
    public static final int loading_error = 2131165245;
    public static final int loading_error2 = 2131165246;
    public static final int loading_error_text = 2131165718;
    public static final int loading_garbage = 2131165719;
    public static final int loading_loading = 2131165247;
    public static final int loading_process = 2131165720;
    public static final int loading_system_app = 2131165721;
    public static final int lock_screen_time = 2131165722;
    public static final int log_file = 2131165723;
    public static final int login_now = 2131165724;
    public static final int main_clean_action_optimize = 2131165725;
    public static final int main_clean_result_can_clean = 2131165726;
    public static final int main_clean_result_cleaned = 2131165727;
    public static final int main_clean_tip_memory_usage = 2131165728;
    /**
     * main_memery_clean_tip at 2131166301 and main_storage_clean_tip at 2131166302 follow
     * index_new_function_content_bottom_2 at 2131166299 in the second run.
     */
    public static final int main_memery_clean_tip = 2131166301;
    public static final int main_storage_clean_tip = 2131166302;
    public static final int main_string_recommend = 2131165729;
    public static final int manage = 2131165730;
    public static final int master_manage = 2131165731;
    public static final int me = 2131165732;
    public static final int memery = 2131165733;
    public static final int menu_app_lock = 2131165734;
    public static final int menu_phone_info = 2131165735;
    public static final int mj_download_empty = 2131165736;
    public static final int mj_no_connection = 2131165737;
    public static final int mj_text_ignore_this_upgrade_version = 2131165738;
    public static final int module = 2131165739;
    public static final int month_package = 2131165740;
    /**
     * Blank final, 2131165741, between month_package at 2131165740 and more_tools at 2131165742.
     * more_features_here between them is a second-run constant at 2131166303.
     */
    public static final int month_statis;
    public static final int more_features_here = 2131166303;
    public static final int more_tools = 2131165742;
    public static final int most_used = 2131165743;
    public static final int msg_item_add_white_list = 2131165744;
    public static final int need_handle_clean = 2131165745;
    /**
     * net_over, net_statis and net_stuff are blank finals holding 2131165746, 2131165747 and
     * 2131165748, right after need_handle_clean at 2131165745.
     */
    public static final int net_over;
    public static final int net_statis;
    public static final int net_stuff;
    /**
     * Second-run value 2131166306. networking, on the next line, takes 2131165749 and continues
     * the first sequence from net_stuff.
     */
    public static final int network_error = 2131166306;
    public static final int networking = 2131165749;
    public static final int never_alert_again = 2131165750;
    public static final int new_title_about = 2131165751;
    public static final int newest_version = 2131165752;
    public static final int next_button_label = 2131165753;
    public static final int next_not_notice = 2131165754;
    public static final int no_apk_files = 2131165755;
    public static final int no_borowser = 2131165756;
    /**
     * Blank final, 2131165757, between no_borowser at 2131165756 and no_files at 2131165758.
     */
    public static final int no_data_recordes;
    public static final int no_files = 2131165758;
    public static final int no_permission_to_open_sms = 2131165759;
    public static final int no_root_can_not_do_operation = 2131165760;
    public static final int no_sametype_apps = 2131165761;
    /**
     * Blank final, 2131165762, after no_sametype_apps at 2131165761. no_sim takes 2131165763 next.
     */
    public static final int no_settings;
    /**
     * Blank final, 2131165763, between no_settings at 2131165762 and no_upspeed_app at 2131165764.
     */
    public static final int no_sim;
    public static final int no_upspeed_app = 2131165764;
    public static final int no_upspeed_tobe_added = 2131165765;
    public static final int not_find = 2131165766;
    public static final int not_found_history = 2131165767;
    public static final int not_installed = 2131165768;
    /**
     * Blank final, 2131165769, after not_installed at 2131165768 and before notice_autorun at
     * 2131165770.
     */
    public static final int not_set;
    public static final int notice_autorun = 2131165770;
    public static final int notice_clean_trash = 2131165771;
    public static final int notice_delete_installpac = 2131165772;
    public static final int notice_delete_uninstall_garbage = 2131165773;
    /**
     * Blank final, 2131165774, after notice_delete_uninstall_garbage at 2131165773.
     * notice_month_uese follows at 2131165775, also from the static block.
     */
    public static final int notice_detail;
    public static final int notice_month_uese;
    public static final int notice_reply_content = 2131165776;
    public static final int notice_reply_title = 2131165777;
    /**
     * Blank final, 2131165778, between notice_reply_title at 2131165777 and notice_upspeed at
     * 2131165779.
     */
    public static final int notice_today_uese;
    public static final int notice_upspeed = 2131165779;
    /**
     * notification_lasted, notification_more and notification_today_used are blank finals holding
     * 2131165780, 2131165781 and 2131165782 in the static block.
     */
    public static final int notification_lasted;
    public static final int notification_more;
    public static final int notification_today_used;
    /**
     * Holds the low value 2131165248, one above loading_loading at 2131165247. notify_update holds
     * 2131165249, while the other notify_ entries sit near 2131165783.
     */
    public static final int notify_download_completed_intsall = 2131165248;
    public static final int notify_memery_no_rich = 2131165783;
    public static final int notify_no_rich_title = 2131165784;
    public static final int notify_phone_temp_high = 2131165785;
    public static final int notify_space_no_rich = 2131166307;
    public static final int notify_update = 2131165249;
    public static final int notify_update_sub_1 = 2131165786;
    public static final int notify_update_sub_2 = 2131165787;
    /**
     * Blank final, 2131165788, between notify_update_sub_2 at 2131165787 and official_website at
     * 2131165789.
     */
    public static final int notinput_notify;
    public static final int official_website = 2131165789;
    public static final int official_website_address = 2131165790;
    /**
     * Second-run value 2131166308, one above notify_space_no_rich at 2131166307.
     */
    public static final int ok = 2131166308;
    public static final int old_version = 2131165791;
    public static final int one_checked = 2131165792;
    public static final int one_checked_appcache = 2131165793;
    /**
     * Second-run value 2131166309 among one_checked_ entries that sit on the first sequence, such
     * as one_checked_appcache at 2131165793.
     */
    public static final int one_checked_appcache_warning_item = 2131166309;
    public static final int one_checked_bigfile = 2131165794;
    public static final int one_checked_installpac = 2131165795;
    public static final int one_checked_uninstallgarbage = 2131165796;
    public static final int one_key_drop_temp = 2131165797;
    public static final int onkey_clean_garbage = 2131165798;
    public static final int onkey_clean_garbage_space = 2131166310;
    public static final int onkey_uninstall = 2131165799;
    public static final int onkey_uninstall_apps = 2131165800;
    public static final int open = 2131165801;
    public static final int open_traffic_monitor = 2131165802;
    public static final int optimize_result_normal = 2131165803;
    public static final int optimize_runing = 2131165804;
    public static final int over_fifty = 2131165805;
    public static final int over_ninety = 2131165806;
    /**
     * over_not_notify at 2131165807 and over_notify at 2131165808 are set in the static block.
     * They sit between over_ninety at 2131165806 and over_seventy at 2131165809 because not sorts
     * before notify, which sorts before seventy.
     */
    public static final int over_not_notify;
    public static final int over_notify;
    public static final int over_seventy = 2131165809;
    public static final int path = 2131165810;
    public static final int pc_noitfy_content = 2131166311;
    public static final int pc_notify_title = 2131166312;
    public static final int per_open_now = 2131165811;
    public static final int perference_setting_shownotice = 2131165812;
    public static final int permission_tip = 2131165813;
    public static final int personal_privacy_item_unit = 2131165814;
    /**
     * Of the 91 phone_ entries, 90 take consecutive values from 2131165815 to 2131165904. The
     * exception is phone_colder, so entries after it are one less than their position would
     * suggest: phone_cool_scan_noresult holds 2131165843, right after phone_cause_heat at
     * 2131165842.
     */
    public static final int phone_acceleration_sensor = 2131165815;
    public static final int phone_ambient_temperature = 2131165816;
    public static final int phone_android_sdk_version = 2131165817;
    public static final int phone_android_version = 2131165818;
    public static final int phone_antutu = 2131165819;
    public static final int phone_antutu_message = 2131165820;
    public static final int phone_antutu_title = 2131165821;
    public static final int phone_battary_too_high = 2131165822;
    public static final int phone_battery_quantity = 2131165823;
    public static final int phone_battery_temperature = 2131165824;
    public static final int phone_brand = 2131165825;
    public static final int phone_camera_before = 2131165826;
    public static final int phone_camera_main = 2131165827;
    public static final int phone_camera_photo = 2131165828;
    public static final int phone_camera_sensor = 2131165829;
    public static final int phone_camera_video = 2131165830;
    public static final int phone_category_base = 2131165831;
    public static final int phone_category_battery = 2131165832;
    public static final int phone_category_camera = 2131165833;
    public static final int phone_category_cpu = 2131165834;
    public static final int phone_category_display = 2131165835;
    public static final int phone_category_face = 2131165836;
    public static final int phone_category_netowrk = 2131165837;
    public static final int phone_category_os = 2131165838;
    public static final int phone_category_other = 2131165839;
    public static final int phone_category_storage = 2131165840;
    public static final int phone_category_transmission = 2131165841;
    public static final int phone_cause_heat = 2131165842;
    /**
     * Second-run value 2131166313, after pc_notify_title at 2131166312. Its phone_ neighbours go
     * on through the first sequence as if it were not there.
     */
    public static final int phone_colder = 2131166313;
    public static final int phone_cool_scan_noresult = 2131165843;
    public static final int phone_cooler = 2131165844;
    public static final int phone_cpu_core_number = 2131165845;
    public static final int phone_cpu_framework = 2131165846;
    public static final int phone_cpu_frequency = 2131165847;
    public static final int phone_cpu_model = 2131165848;
    public static final int phone_data_capacity = 2131165849;
    public static final int phone_device = 2131165850;
    public static final int phone_device_temperature = 2131165851;
    public static final int phone_direction_sensor = 2131165852;
    public static final int phone_drop_finish = 2131165853;
    public static final int phone_drop_tip_one = 2131165854;
    public static final int phone_drop_tip_three = 2131165855;
    public static final int phone_drop_tip_title = 2131165856;
    public static final int phone_drop_tip_two = 2131165857;
    public static final int phone_droping = 2131165858;
    public static final int phone_e_compass = 2131165859;
    public static final int phone_gps = 2131165860;
    public static final int phone_gpu_frequency = 2131165861;
    public static final int phone_gpu_manufacture = 2131165862;
    public static final int phone_gpu_model = 2131165863;
    public static final int phone_gpu_version = 2131165864;
    public static final int phone_gravity_sensor = 2131165865;
    public static final int phone_gyroscope_sensor = 2131165866;
    public static final int phone_info_des = 2131165867;
    public static final int phone_interface_lang = 2131165868;
    public static final int phone_internal_extral_storage = 2131165869;
    public static final int phone_kernal = 2131165870;
    public static final int phone_light_sensor = 2131165871;
    public static final int phone_linear_acceleration_sensor = 2131165872;
    public static final int phone_main_memery = 2131165873;
    public static final int phone_net_mobile = 2131165874;
    public static final int phone_net_wifi = 2131165875;
    public static final int phone_network_interface = 2131165876;
    public static final int phone_nfc = 2131165877;
    public static final int phone_no_network = 2131165878;
    public static final int phone_pressure_sensor = 2131165879;
    public static final int phone_proximity_sensor = 2131165880;
    public static final int phone_recom_antutu = 2131165881;
    public static final int phone_resolution = 2131165882;
    public static final int phone_rotation_vector_sensor = 2131165883;
    public static final int phone_screen_density = 2131165884;
    public static final int phone_screen_materal = 2131165885;
    public static final int phone_screen_muti_touch = 2131165886;
    public static final int phone_screen_size = 2131165887;
    public static final int phone_sdcard_no_found = 2131165888;
    public static final int phone_serial_number = 2131165889;
    public static final int phone_specification = 2131165890;
    public static final int phone_status_mustbe_droper = 2131165891;
    public static final int phone_status_red_higher = 2131165892;
    public static final int phone_status_used_in_normal = 2131165893;
    public static final int phone_status_well = 2131165894;
    public static final int phone_status_yello_higher = 2131165895;
    public static final int phone_support = 2131165896;
    public static final int phone_temperature_sensor = 2131165897;
    public static final int phone_unit_camera_px = 2131165898;
    public static final int phone_unit_ci = 2131165899;
    public static final int phone_unit_weight_g = 2131165900;
    public static final int phone_unkown = 2131165901;
    public static final int phone_unsupport = 2131165902;
    public static final int phone_weight = 2131165903;
    /**
     * Ends the phone_ values at 2131165904, and please_select_clean_item continues at 2131165905.
     */
    public static final int phone_wifi = 2131165904;
    public static final int please_select_clean_item = 2131165905;
    public static final int pre_help_title = 2131165906;
    public static final int preferce_title_notice = 2131165907;
    public static final int preference_auto_clean = 2131165908;
    public static final int preference_download_manager = 2131165909;
    public static final int preference_section_about = 2131165910;
    public static final int preference_section_setting = 2131165911;
    public static final int preference_summary_autoupdate = 2131165912;
    public static final int preference_summary_timing_scan_limit = 2131165913;
    public static final int preference_summury_garbage_limit = 2131165914;
    public static final int preference_title_agreement = 2131165915;
    public static final int preference_title_agreements = 2131165916;
    public static final int preference_title_autoupdate = 2131165917;
    public static final int preference_title_garbage_limit = 2131165918;
    public static final int preference_title_improveexperience = 2131165919;
    public static final int preference_title_privacy = 2131165920;
    public static final int preference_title_privacystatement = 2131165921;
    public static final int preference_title_shortcut_added = 2131165922;
    public static final int preference_title_timing_scan_limit = 2131165923;
    public static final int preference_title_update = 2131165924;
    public static final int privacy_clear_total = 2131165925;
    public static final int privacy_num = 2131165926;
    public static final int privacy_phone_history = 2131165927;
    public static final int privacy_scan_no_app_history = 2131165928;
    public static final int privacy_scan_no_browser_history = 2131165929;
    public static final int privacy_scan_no_phone_history = 2131165930;
    public static final int privacy_tip_msg_num = 2131165931;
    public static final int privacy_title_app_cache = 2131165932;
    public static final int privacy_title_handle_clear_cache = 2131165933;
    public static final int privacy_title_history = 2131165934;
    public static final int privacy_try_other = 2131165935;
    public static final int process_white = 2131165936;
    public static final int process_white_list_add = 2131165937;
    public static final int process_white_list_add_tip = 2131165938;
    public static final int process_white_list_tip = 2131165939;
    public static final int prompt = 2131165940;
    public static final int qic_update = 2131165941;
    public static final int quic_try = 2131165942;
    /**
     * The 18 quick_ entries take 2131166315 through 2131166332 in a row. Then rating_negative at
     * 2131166333, rating_text and refresh carry the second run on.
     */
    public static final int quick_action_clean = 2131166315;
    public static final int quick_boost_best_status = 2131166316;
    public static final int quick_boost_best_status_hint = 2131166317;
    public static final int quick_boost_done = 2131166318;
    public static final int quick_boost_done_hint = 2131166319;
    public static final int quick_boosting = 2131166320;
    public static final int quick_boosts = 2131166321;
    public static final int quick_clean_detail = 2131166322;
    public static final int quick_clean_done = 2131166323;
    public static final int quick_clean_status_best = 2131166324;
    public static final int quick_clean_status_best_hint = 2131166325;
    public static final int quick_clean_status_done = 2131166326;
    public static final int quick_clean_status_done_hint = 2131166327;
    public static final int quick_cleanable = 2131166328;
    public static final int quick_cleaning = 2131166329;
    public static final int quick_empty_text = 2131166330;
    public static final int quick_freeable = 2131166331;
    public static final int quick_scanning = 2131166332;
    public static final int ram_used = 2131165943;
    public static final int rating_negative = 2131166333;
    public static final int rating_text = 2131166334;
    public static final int recom_antutu = 2131165944;
    public static final int refresh = 2131166335;
    public static final int regular_cleaning = 2131165945;
    public static final int regular_four_hour = 2131165946;
    public static final int regular_one_hour = 2131165947;
    public static final int regular_three_hour = 2131165948;
    public static final int regular_two_hour = 2131165949;
    public static final int release_hand_load = 2131165950;
    public static final int release_memory = 2131165951;
    public static final int relieve_root_item_name = 2131165952;
    public static final int relieve_root_prompt = 2131165953;
    public static final int relieving_root = 2131165954;
    public static final int relievt = 2131165955;
    public static final int remove = 2131165956;
    public static final int remove_root_fail = 2131165957;
    public static final int remove_root_ok = 2131165958;
    public static final int restore = 2131165959;
    public static final int root_master = 2131165960;
    public static final int running_process = 2131165961;
    public static final int safe_result_log = 2131165962;
    public static final int same_type = 2131165963;
    /**
     * scan_head_ entries hold 2131166336 to 2131166339 and scan_item_best_tip holds 2131166340.
     * scan_log, on the first sequence, holds 2131165964.
     */
    public static final int scan_head_scanning_hint = 2131166336;
    public static final int scan_head_total_clean = 2131166337;
    public static final int scan_head_total_hint = 2131166338;
    public static final int scan_head_total_speed_hint = 2131166339;
    public static final int scan_item_best_tip = 2131166340;
    public static final int scan_log = 2131165964;
    public static final int scan_well_result = 2131165965;
    public static final int scaning_phone = 2131165966;
    public static final int sceencap_title = 2131165967;
    public static final int screen_auto = 2131165968;
    public static final int screen_full = 2131165969;
    public static final int screen_half = 2131165970;
    public static final int screen_little = 2131165971;
    public static final int screen_lock_clean_result = 2131165972;
    public static final int screencap_summary = 2131165973;
    public static final int see_master = 2131165974;
    public static final int select_all = 2131165975;
    public static final int setting_cate_about = 2131165976;
    public static final int setting_dashi = 2131165977;
    public static final int setting_feedback = 2131165978;
    /**
     * Blank final, 2131165979, between setting_feedback at 2131165978 and setup at 2131165980.
     */
    public static final int setting_suc;
    public static final int setup = 2131165980;
    public static final int share_happy = 2131165981;
    public static final int shortcut_name_game = 2131165982;
    public static final int show_only_in_launcher = 2131165983;
    public static final int shuct_game_folder = 2131165984;
    public static final int shuct_game_folder_title1 = 2131165985;
    public static final int shuct_game_folder_title2 = 2131165986;
    public static final int simple_clean_release = 2131165987;
    public static final int simple_clean_result = 2131165988;
    public static final int size = 2131165989;
    public static final int sizem = 2131165990;
    public static final int skip_button_label = 2131165991;
    public static final int sms_from = 2131165992;
    /**
     * The 32 sp_ entries take 2131166342 through 2131166373 in a row. So sp_title_video, the last
     * of them, equals sp_action_clean_safe's 2131166342 plus 31.
     */
    public static final int sp_action_clean_safe = 2131166342;
    public static final int sp_action_goto_clean = 2131166343;
    public static final int sp_action_view_and_clean = 2131166344;
    public static final int sp_date_in_1year = 2131166345;
    public static final int sp_date_in_30days = 2131166346;
    public static final int sp_date_in_7days = 2131166347;
    public static final int sp_date_in_day = 2131166348;
    public static final int sp_date_in_half_year = 2131166349;
    public static final int sp_date_out_a_year = 2131166350;
    public static final int sp_item_desc_cache_files = 2131166351;
    public static final int sp_item_desc_careful = 2131166352;
    public static final int sp_item_desc_firends = 2131166353;
    public static final int sp_item_desc_receiver_files = 2131166354;
    public static final int sp_item_title_cache_files = 2131166355;
    public static final int sp_item_title_firends = 2131166356;
    public static final int sp_item_title_mm_careful = 2131166357;
    public static final int sp_item_title_pictures = 2131166358;
    public static final int sp_item_title_qq_careful = 2131166359;
    public static final int sp_item_title_receiver_files = 2131166360;
    public static final int sp_item_title_video = 2131166361;
    public static final int sp_title_carful = 2131166362;
    public static final int sp_title_firends = 2131166363;
    public static final int sp_title_mm_cache = 2131166364;
    public static final int sp_title_pictures = 2131166365;
    public static final int sp_title_qq_cache = 2131166366;
    public static final int sp_title_receiver_files = 2131166367;
    public static final int sp_title_tab_all = 2131166368;
    public static final int sp_title_tab_apks = 2131166369;
    public static final int sp_title_tab_docs = 2131166370;
    public static final int sp_title_tab_pics = 2131166371;
    public static final int sp_title_tab_videos = 2131166372;
    public static final int sp_title_video = 2131166373;
    public static final int space_used = 2131165993;
    public static final int start_download_app = 2131165994;
    public static final int startup_des = 2131165995;
    /**
     * The startup_ entries at 2131166374 to 2131166377 continue directly from the sp_ run, while
     * startup_des and startup_item_desc around them stay on the first sequence at 2131165995 and
     * 2131165996.
     */
    public static final int startup_disable_now = 2131166374;
    public static final int startup_guid_summary = 2131166375;
    public static final int startup_guid_summary_lite_app = 2131166376;
    public static final int startup_guid_summary_many_app = 2131166377;
    public static final int startup_item_desc = 2131165996;
    public static final int startup_optimize_all = 2131165997;
    public static final int startup_optimizing_apps = 2131165998;
    /**
     * Interleaved: state_collapse, state_expand, state_installed and state_uninsatlled hold
     * 2131166378 to 2131166381. state_sub_memory_usage, declared among them, holds 2131165999 on
     * the first sequence.
     */
    public static final int state_collapse = 2131166378;
    public static final int state_expand = 2131166379;
    public static final int state_installed = 2131166380;
    public static final int state_sub_memory_usage = 2131165999;
    public static final int state_uninsatlled = 2131166381;
    /**
     * Holds 2131165241, below every other low value shown near it, such as download_state_paused
     * at 2131165243.
     */
    public static final int status_bar_notification_info_overflow = 2131165241;
    public static final int storage_usage_tip = 2131166382;
    public static final int strange_call_log = 2131166000;
    public static final int strange_sms = 2131166001;
    public static final int success = 2131166002;
    public static final int suff_checked = 2131166003;
    public static final int sug_forbiden = 2131166004;
    public static final int switch_allowed = 2131166005;
    public static final int switch_disabled = 2131166006;
    public static final int switch_on = 2131166383;
    public static final int switch_system_app_allowed = 2131166007;
    public static final int switch_system_app_disabled = 2131166008;
    public static final int switcher_clean = 2131166009;
    public static final int switcher_error = 2131166010;
    public static final int switcher_fly_modle = 2131166011;
    public static final int switcher_game_upspeed = 2131166012;
    public static final int switcher_more = 2131166013;
    public static final int switcher_net_type = 2131166014;
    public static final int switcher_process_number = 2131166015;
    public static final int switcher_ram_used = 2131166016;
    public static final int switcher_screen_light = 2131166017;
    public static final int switcher_wifi = 2131166018;
    /**
     * Second-run value 2131166385, after switch_on at 2131166383. system_error_please_try_again
     * follows at 2131166386.
     */
    public static final int sys_block_rubish = 2131166385;
    public static final int sysclear_finish = 2131166019;
    public static final int sysclear_memery_btn = 2131166020;
    public static final int sysclear_onekey_process_core_title = 2131166021;
    public static final int sysclear_pricacy_app = 2131166022;
    public static final int sysclear_pricacy_title = 2131166023;
    public static final int sysclear_privacy_calllog_page_title = 2131166024;
    public static final int sysclear_privacy_calllog_summary = 2131166025;
    public static final int sysclear_privacy_clipboard = 2131166026;
    public static final int sysclear_privacy_history_summary = 2131166027;
    public static final int sysclear_privacy_scan_res_unit1 = 2131166028;
    public static final int sysclear_privacy_scan_res_unit2 = 2131166029;
    public static final int sysclear_privacy_sms_page_title = 2131166030;
    public static final int sysclear_privacy_sms_summary = 2131166031;
    public static final int sysclear_process_number = 2131166032;
    public static final int sysclear_title_process = 2131166033;
    public static final int system_error_please_try_again = 2131166386;
    public static final int system_exception_warn = 2131166034;
    public static final int tab_uninstall_app = 2131166035;
    public static final int tab_uninstall_system_app = 2131166036;
    public static final int temp_files = 2131166037;
    public static final int text_share_app_no_found = 2131166387;
    public static final int theme_item_desc = 2131166388;
    public static final int theme_item_name = 2131166038;
    public static final int theme_recommend = 2131166039;
    public static final int thumbs = 2131166040;
    public static final int timing_clean = 2131166041;
    public static final int tip_a_system_installing = 2131166042;
    public static final int tip_a_task_is_already_running = 2131166043;
    public static final int tip_all_sms_count = 2131166044;
    public static final int tip_antiy_init_faild = 2131166045;
    public static final int tip_appops_disable = 2131166046;
    public static final int tip_change_finished = 2131166047;
    public static final int tip_clean_finish = 2131166048;
    public static final int tip_clean_result = 2131166049;
    public static final int tip_clean_result_well = 2131166050;
    public static final int tip_cleanable_garbage = 2131166051;
    /**
     * Blank final, 2131166052, between tip_cleanable_garbage at 2131166051 and tip_cleaning at
     * 2131166053.
     */
    public static final int tip_cleaned_date;
    public static final int tip_cleaning = 2131166053;
    public static final int tip_cleaning_item = 2131166054;
    public static final int tip_close_screencap = 2131166055;
    public static final int tip_close_server = 2131166056;
    public static final int tip_create_game_folder = 2131166057;
    public static final int tip_delete_failure = 2131166058;
    public static final int tip_delete_finish = 2131166059;
    public static final int tip_delete_success = 2131166060;
    public static final int tip_deleteing = 2131166061;
    public static final int tip_disable_failure = 2131166062;
    public static final int tip_disable_startup_app_success = 2131166063;
    public static final int tip_disable_success = 2131166064;
    public static final int tip_disable_system_app = 2131166065;
    public static final int tip_double_click_exit = 2131166066;
    public static final int tip_down_nowifi = 2131166067;
    public static final int tip_download_error = 2131166068;
    public static final int tip_enable_failure = 2131166069;
    public static final int tip_enable_startup_app_success = 2131166070;
    public static final int tip_enable_success = 2131166071;
    public static final int tip_enable_system_app = 2131166072;
    public static final int tip_file_deleted_and_redownload = 2131166073;
    /**
     * tip_groups at 2131166391 and tip_privacy at 2131166394 are the only tip_ entries on the
     * second run. The rest stay between 2131166042 and 2131166105.
     */
    public static final int tip_groups = 2131166391;
    public static final int tip_installing = 2131166074;
    public static final int tip_network_error = 2131166075;
    public static final int tip_no_app_need_update = 2131166076;
    public static final int tip_no_process_selected = 2131166077;
    public static final int tip_no_root_can_not_delelte = 2131166078;
    public static final int tip_no_root_cant_continue = 2131166079;
    public static final int tip_no_startup_optimize_apps = 2131166080;
    public static final int tip_no_upspeed_list = 2131166081;
    public static final int tip_noroot_notice = 2131166082;
    public static final int tip_not_added_game = 2131166083;
    public static final int tip_open_permission = 2131166084;
    public static final int tip_open_screencap = 2131166085;
    public static final int tip_open_server = 2131166086;
    public static final int tip_privacy = 2131166394;
    public static final int tip_read_sdcard_fail = 2131166087;
    public static final int tip_root_checking = 2131166088;
    public static final int tip_screen_shot_save = 2131166089;
    public static final int tip_screencap_fail_restart = 2131166090;
    public static final int tip_select_uninstall_app = 2131166091;
    /**
     * Blank final, 2131166092, between tip_select_uninstall_app at 2131166091 and tip_startup_add
     * at 2131166093.
     */
    public static final int tip_setting_package_first;
    public static final int tip_startup_add = 2131166093;
    public static final int tip_startup_normal_app = 2131166094;
    public static final int tip_startup_system = 2131166095;
    public static final int tip_startup_whit_list = 2131166096;
    public static final int tip_sysapp_clean = 2131166097;
    public static final int tip_sysapp_uninstall = 2131166098;
    public static final int tip_system_almost_perfect = 2131166099;
    public static final int tip_system_install_failure = 2131166100;
    public static final int tip_system_install_finished = 2131166101;
    public static final int tip_theme_isntalled = 2131166102;
    public static final int tip_wait_for_delete_finish = 2131166103;
    public static final int tip_wait_root_check = 2131166104;
    public static final int tip_white_list_added = 2131166105;
    /**
     * The title_ entries split across two runs: 20 of them take 2131166106 through 2131166125 in
     * declaration order, while title_applocker, title_master_recom and the others like them hold
     * second-run values from 2131166395 up to title_widget_clean at 2131166411.
     */
    public static final int title_about = 2131166106;
    public static final int title_app_manager = 2131166107;
    public static final int title_applocker = 2131166395;
    public static final int title_clean_call_log = 2131166108;
    public static final int title_clean_privacy = 2131166109;
    public static final int title_clean_sms = 2131166110;
    public static final int title_download_manage = 2131166111;
    public static final int title_downloaded = 2131166112;
    public static final int title_downloading = 2131166113;
    public static final int title_game_upspeed = 2131166114;
    public static final int title_garbage_clean = 2131166115;
    public static final int title_master_recom = 2131166400;
    public static final int title_miui_permission = 2131166401;
    public static final int title_more_features = 2131166402;
    public static final int title_more_tools = 2131166116;
    public static final int title_normal_clean = 2131166403;
    public static final int title_notice = 2131166117;
    public static final int title_process_manager = 2131166118;
    public static final int title_quick_clean = 2131166404;
    public static final int title_quick_speedup = 2131166405;
    public static final int title_quick_surprise = 2131166406;
    public static final int title_section_count = 2131166119;
    public static final int title_sp_clean_mm = 2131166407;
    public static final int title_sp_clean_qq = 2131166408;
    public static final int title_startup_normal = 2131166120;
    public static final int title_startup_system = 2131166121;
    public static final int title_stratup_manager = 2131166122;
    public static final int title_system_app_restore = 2131166409;
    public static final int title_uninstall_sysapp = 2131166123;
    public static final int title_upspeed = 2131166124;
    public static final int title_white_list_add = 2131166125;
    public static final int title_widget_clean = 2131166411;
    public static final int toast_no_need_update = 2131166126;
    public static final int tool_phone_info = 2131166127;
    /**
     * Starts a block of consecutive values, 2131166128 to 2131166135, where blank finals and
     * constants alternate. top_type_lost and the first three traffic_ entries come from the static
     * block, traffic_month_date and traffic_month_notify are constants, and the last two are blank
     * finals again.
     */
    public static final int top_type_lost;
    public static final int traffic_already_used_setting;
    public static final int traffic_daily_notify;
    public static final int traffic_monitor_title;
    /**
     * A constant at 2131166132, between traffic_monitor_title at 2131166131 and
     * traffic_month_notify at 2131166133. Calling code inlines it, while its blank-final
     * neighbours are read from the field.
     */
    public static final int traffic_month_date = 2131166132;
    public static final int traffic_month_notify = 2131166133;
    /**
     * Blank final, 2131166134. traffic_package_setting_summury follows at 2131166135 and try_again
     * at 2131166136.
     */
    public static final int traffic_package_setting;
    public static final int traffic_package_setting_summury;
    public static final int try_again = 2131166136;
    public static final int try_load = 2131166137;
    /**
     * Starts 36 consecutive values from 2131166138 to 2131166173 that share one prefix and end
     * with the write_contact_title entry, after which uninstall continues at 2131166174.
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
    public static final int uninstall = 2131166174;
    public static final int uninstall_app_hint = 2131166175;
    public static final int uninstall_garbage_message = 2131166176;
    public static final int uninstall_gargage = 2131166177;
    public static final int unloading_residue = 2131166178;
    public static final int update = 2131166179;
    public static final int upspeed_add_game_tip = 2131166180;
    public static final int upspeed_title_game = 2131166181;
    public static final int upspeed_total = 2131166182;
    public static final int usage_space = 2131166183;
    public static final int use_float_view = 2131166184;
    public static final int used_day = 2131166185;
    public static final int used_month = 2131166186;
    /**
     * Second-run value 2131166412, between uninstall-related entries at 2131166174 to 2131166178
     * and the usercenter_ entries at 2131166187 onward.
     */
    public static final int user_experience_confirm = 2131166412;
    public static final int usercenter_btn_retry_login = 2131166187;
    public static final int usercenter_login_facebook = 2131166188;
    public static final int usercenter_login_out = 2131166189;
    public static final int usercenter_login_qq = 2131166190;
    public static final int usercenter_login_retry = 2131166191;
    public static final int usercenter_login_select_type = 2131166192;
    public static final int usercenter_login_sinawb = 2131166193;
    public static final int usercenter_tip_logfail = 2131166194;
    public static final int view = 2131166195;
    public static final int virus_all_uninstall = 2131166196;
    public static final int virus_deap_scan = 2131166197;
    public static final int virus_deap_scan_summury = 2131166198;
    public static final int virus_dialog_content = 2131166199;
    public static final int virus_scan = 2131166200;
    public static final int virus_scan_dan = 2131166201;
    public static final int virus_scan_des = 2131166202;
    /**
     * Second-run value 2131166413, the top of the run that began at app_system_cache with
     * 2131166239. The virus_ entries around it stay between 2131166196 and 2131166205.
     */
    public static final int virus_scan_desc = 2131166413;
    public static final int virus_scan_safe = 2131166203;
    public static final int virus_scan_title = 2131166204;
    public static final int virus_scaning = 2131166205;
    public static final int wait_for_handling = 2131166206;
    public static final int white_list_autorun = 2131166207;
    public static final int widget_cleaned = 2131166208;
    public static final int widget_cleaned_tip = 2131166209;
    public static final int widget_is_best = 2131166210;
    public static final int widget_memery_name = 2131166211;
    public static final int widget_more_feature = 2131166212;
    public static final int wp_launcher = 2131166213;
    public static final int wp_launcher_des = 2131166214;
    /**
     * Last declared field, a blank final set to 2131166215. That is one below
     * download_action_download at 2131166216, so it sits just below that ten-entry run.
     */
    public static final int wran_no_sim;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The block runs once, during class initialization, before any other class can see the
        // values. Java requires each of the 40 blank finals to be assigned exactly once here, so
        // deleting an assignment or assigning a field twice fails compilation. Any read of one of
        // these fields from elsewhere starts that initialization. Reading a constant field does
        // not.
        app_name = 2131165315;
        daily_limit = 2131165526;
        daily_statis = 2131165527;
        data_protect = 2131165529;
        days = 2131165532;
        del_confirm = 2131165534;
        disabed_net = 2131165576;
        enabled_net = 2131165621;
        // Order in this block is alphabetical like the declarations. The values still rise, from
        // 2131165315 for app_name up to 2131166215 for wran_no_sim, so each one fits the
        // first-sequence slot left between its declared neighbours.
        global_cancel = 2131165661;
        global_ok = 2131165670;
        go_setting = 2131165679;
        is_off = 2131165706;
        lable_already_used_data = 2131165709;
        month_statis = 2131165741;
        net_over = 2131165746;
        net_statis = 2131165747;
        net_stuff = 2131165748;
        no_data_recordes = 2131165757;
        no_settings = 2131165762;
        no_sim = 2131165763;
        not_set = 2131165769;
        notice_detail = 2131165774;
        notice_month_uese = 2131165775;
        notice_today_uese = 2131165778;
        notification_lasted = 2131165780;
        notification_more = 2131165781;
        notification_today_used = 2131165782;
        notinput_notify = 2131165788;
        over_not_notify = 2131165807;
        over_notify = 2131165808;
        setting_suc = 2131165979;
        tip_cleaned_date = 2131166052;
        tip_setting_package_first = 2131166092;
        // top_type_lost and the five traffic_ assignments below leave out 2131166132 and
        // 2131166133. Those values belong to traffic_month_date and traffic_month_notify, which
        // are declared as constants.
        top_type_lost = 2131166128;
        traffic_already_used_setting = 2131166129;
        traffic_daily_notify = 2131166130;
        traffic_monitor_title = 2131166131;
        traffic_package_setting = 2131166134;
        traffic_package_setting_summury = 2131166135;
        // Unlike a constant, a changed value here reaches callers that read wran_no_sim or the
        // other static-block fields at run time without recompiling them. Callers of the constants
        // keep the inlined value until they are recompiled.
        wran_no_sim = 2131166215;
    }

    /**
     * Public no-argument constructor with an empty body. An instance holds no state, since every
     * field is static.
     */
    public TrafficResources() {
    }
}
