/*
 * Maps names to fixed int values in one flat table, so code elsewhere can write StringIds.name
 * instead of the number itself. Every member is a public static final int whose hexadecimal value
 * begins with 0x7f07. There are no methods, no mutable state and no call order to respect; the
 * table is only read. Each initializer is a constant expression, so Java copies the value into
 * every class that reads it when that class is compiled. A changed value therefore reaches those
 * callers only after they are recompiled too.
 */
package com.lansavik.speedup;

/**
 * Being final, the class cannot be extended, so a new entry is added as one more public static
 * final int field here. Fields are listed largely by name, with the one uppercase-initial name
 * first. Through long stretches the values rise one step per entry in that order, but several
 * entries break it with values from a separate range. An entry's position therefore does not
 * reliably tell its value, and each name has to be read on its own. The table offers no reverse
 * mapping, so a number seen at run time is traced back only by searching these initializers.
 */
public final class StringIds {
	/**
	 * Comes first because uppercase 'L' (0x4C) orders before every lowercase letter, and it is a
	 * different identifier from launch further down, since Java names are case-sensitive. Its
	 * value 0x7f07005d is one below action_about's 0x7f07005e. It therefore opens the long
	 * name-ordered run that climbs, with the exceptions noted further on, up to wran_no_sim at
	 * 0x7f070407.
	 */
	public static final int Launch_before_days=0x7f07005d;
	/**
	 * Holds the smallest value the shared 0x7f07 prefix allows, 0x7f070000, which is 2131165184 in
	 * decimal (0x7f × 16777216 + 0x07 × 65536). That base helps when one of these ints is printed
	 * in decimal: Launch_before_days, with low half 0x5d, prints as 2131165184 + 93 = 2131165277.
	 * Every value is below 0x80000000, so all of them are positive ints, and signed comparison
	 * keeps them in the same order as their hex forms.
	 */
	public static final int abc_action_bar_home_description=0x7f070000;
	public static final int abc_action_bar_home_description_format=0x7f070001;
	public static final int abc_action_bar_home_subtitle_description_format=0x7f070002;
	public static final int abc_action_bar_up_description=0x7f070003;
	public static final int abc_action_menu_overflow_description=0x7f070004;
	public static final int abc_action_mode_done=0x7f070005;
	public static final int abc_activity_chooser_view_see_all=0x7f070006;
	public static final int abc_activitychooserview_choose_application=0x7f070007;
	public static final int abc_capital_off=0x7f070008;
	public static final int abc_capital_on=0x7f070009;
	public static final int abc_search_hint=0x7f07000a;
	public static final int abc_searchview_description_clear=0x7f07000b;
	public static final int abc_searchview_description_query=0x7f07000c;
	public static final int abc_searchview_description_search=0x7f07000d;
	public static final int abc_searchview_description_submit=0x7f07000e;
	public static final int abc_searchview_description_voice=0x7f07000f;
	public static final int abc_shareactionprovider_share_with=0x7f070010;
	public static final int abc_shareactionprovider_share_with_application=0x7f070011;
	/**
	 * Closes the abc_ group, whose 19 entries take every value from 0x7f070000 to 0x7f070012 in
	 * name order. The group sits apart from the long run that starts at 0x7f07005d.
	 */
	public static final int abc_toolbar_collapse_description=0x7f070012;
	/**
	 * action_about through action_white_list take 0x7f07005e to 0x7f070066 and flow straight on
	 * into add at 0x7f070067. This prefix is not a range of its own, only a stretch of the main
	 * run.
	 */
	public static final int action_about=0x7f07005e;
	public static final int action_continue=0x7f07005f;
	public static final int action_install=0x7f070060;
	public static final int action_pause=0x7f070061;
	public static final int action_remind=0x7f070062;
	public static final int action_retry=0x7f070063;
	public static final int action_settings=0x7f070064;
	public static final int action_update=0x7f070065;
	public static final int action_white_list=0x7f070066;
	public static final int add=0x7f070067;
	public static final int add_btn=0x7f070068;
	public static final int add_to_ignore_list=0x7f070069;
	public static final int add_warn=0x7f07006a;
	public static final int agree_privacystament=0x7f07006b;
	public static final int alert_msg_check_all_call_log=0x7f07006c;
	public static final int alert_msg_check_all_sms=0x7f07006d;
	public static final int all_checked=0x7f07006e;
	public static final int allow=0x7f07006f;
	public static final int already_best_status=0x7f070070;
	public static final int already_boosted=0x7f070071;
	public static final int already_cleaned=0x7f070072;
	public static final int already_install_shortcut=0x7f070073;
	public static final int alreay_clean_privacy=0x7f070074;
	public static final int apk_installed=0x7f070075;
	public static final int apk_uninstalled=0x7f070076;
	public static final int apkfiles_manager=0x7f070077;
	public static final int app_ad_garbage=0x7f070078;
	public static final int app_ad_garbage_title=0x7f070079;
	public static final int app_cache=0x7f07007a;
	public static final int app_cache_size=0x7f07007b;
	public static final int app_cache_title=0x7f07007c;
	public static final int app_frequency=0x7f07007d;
	public static final int app_install_file=0x7f07007e;
	public static final int app_loading=0x7f07007f;
	public static final int app_man_des=0x7f070080;
	public static final int app_memory_garbage_title=0x7f070081;
	public static final int app_memory_titleres=0x7f070082;
	public static final int app_name=0x7f070083;
	public static final int app_size=0x7f070084;
	public static final int app_system=0x7f070085;
	/**
	 * Breaks the run around it: app_system holds 0x7f070085 and app_uninstall_garbage holds
	 * 0x7f070086, yet this entry holds 0x7f07041f. It is one of several values above the run's end
	 * at 0x7f070407 that are placed among name-ordered neighbours.
	 */
	public static final int app_system_cache=0x7f07041f;
	public static final int app_uninstall_garbage=0x7f070086;
	public static final int app_uninstall_garbage_title=0x7f070087;
	public static final int app_user=0x7f070088;
	/**
	 * Another out-of-run value: 0x7f0704cf sits between app_user at 0x7f070088 and
	 * assosiate_message at 0x7f070089. Those two are consecutive, so this entry takes no slot in
	 * their sequence.
	 */
	public static final int appbar_scrolling_view_behavior=0x7f0704cf;
	public static final int assosiate_message=0x7f070089;
	public static final int autlo_clean_limit_dialog_title=0x7f07008a;
	public static final int auto_clean=0x7f07008b;
	public static final int auto_clean_closed=0x7f07008c;
	public static final int auto_clean_fiveh=0x7f07008d;
	public static final int auto_clean_garbage_limit_dialog_title=0x7f07008e;
	public static final int auto_clean_garbage_notice=0x7f07008f;
	public static final int auto_clean_garbage_notice_content=0x7f070090;
	public static final int auto_clean_lockscreen=0x7f070091;
	public static final int auto_clean_lockscreen_five=0x7f070092;
	public static final int auto_clean_lockscreen_one=0x7f070093;
	public static final int auto_clean_lockscreen_prompt=0x7f070094;
	public static final int auto_clean_lockscreen_ten=0x7f070095;
	public static final int auto_clean_lockscreen_title=0x7f070096;
	public static final int auto_clean_nineh=0x7f070097;
	public static final int auto_clean_opened=0x7f070098;
	public static final int auto_clean_sevenh=0x7f070099;
	public static final int auto_clean_threeh=0x7f07009a;
	public static final int auto_clean_timing_dialog_title=0x7f07009b;
	public static final int auto_language=0x7f07009c;
	public static final int auto_scan_memory_notice_content=0x7f07009d;
	public static final int auto_scan_memory_notice_title=0x7f07009e;
	public static final int autorun_des=0x7f07009f;
	/**
	 * Starts a prefix-grouped stretch inside the main run: av_init_engine and the avl_ entries
	 * after it take 111 consecutive values, 0x7f0700a0 to 0x7f07010e (0x10e − 0xa0 = 110, plus
	 * one).
	 */
	public static final int av_init_engine=0x7f0700a0;
	public static final int avl_ads=0x7f0700a1;
	public static final int avl_analyze=0x7f0700a2;
	public static final int avl_app_black=0x7f0700a3;
	public static final int avl_app_black_file=0x7f0700a4;
	public static final int avl_app_risky=0x7f0700a5;
	public static final int avl_app_risky_file=0x7f0700a6;
	public static final int avl_bkd=0x7f0700a7;
	public static final int avl_black=0x7f0700a8;
	public static final int avl_check=0x7f0700a9;
	public static final int avl_check_update_fail=0x7f0700aa;
	public static final int avl_clear_all=0x7f0700ab;
	public static final int avl_close=0x7f0700ac;
	public static final int avl_confirm_clear=0x7f0700ad;
	public static final int avl_confirm_remove=0x7f0700ae;
	public static final int avl_delete_file=0x7f0700af;
	public static final int avl_delete_file_failed=0x7f0700b0;
	public static final int avl_describe=0x7f0700b1;
	public static final int avl_dialog_cancel=0x7f0700b2;
	public static final int avl_dialog_e_version=0x7f0700b3;
	public static final int avl_dialog_title=0x7f0700b4;
	public static final int avl_dialog_update=0x7f0700b5;
	public static final int avl_dialog_updateing=0x7f0700b6;
	public static final int avl_dialog_v_version=0x7f0700b7;
	public static final int avl_dialog_version=0x7f0700b8;
	public static final int avl_empty_risky=0x7f0700b9;
	public static final int avl_empty_whitelist=0x7f0700ba;
	public static final int avl_engine_not_update=0x7f0700bb;
	public static final int avl_engine_v=0x7f0700bc;
	public static final int avl_exp=0x7f0700bd;
	public static final int avl_extbtn_four_listener=0x7f0700be;
	public static final int avl_extbtn_three_listener=0x7f0700bf;
	public static final int avl_extbtn_two_listener=0x7f0700c0;
	public static final int avl_family=0x7f0700c1;
	public static final int avl_feedback=0x7f0700c2;
	public static final int avl_file_install=0x7f0700c3;
	public static final int avl_file_not_install=0x7f0700c4;
	public static final int avl_file_path=0x7f0700c5;
	public static final int avl_file_state=0x7f0700c6;
	public static final int avl_file_sugges=0x7f0700c7;
	public static final int avl_forbidden=0x7f0700c8;
	public static final int avl_fra=0x7f0700c9;
	public static final int avl_ignore=0x7f0700ca;
	public static final int avl_ignore_content=0x7f0700cb;
	public static final int avl_ignore_text=0x7f0700cc;
	public static final int avl_ingore_info_toast=0x7f0700cd;
	public static final int avl_install=0x7f0700ce;
	public static final int avl_is_apk=0x7f0700cf;
	public static final int avl_is_delete_file=0x7f0700d0;
	public static final int avl_is_legitimate=0x7f0700d1;
	public static final int avl_is_malware=0x7f0700d2;
	public static final int avl_is_safe=0x7f0700d3;
	public static final int avl_is_warning=0x7f0700d4;
	public static final int avl_lable_loading=0x7f0700d5;
	public static final int avl_legitimate=0x7f0700d6;
	public static final int avl_load_appname_Fail=0x7f0700d7;
	public static final int avl_misinformation=0x7f0700d8;
	public static final int avl_misinformation_content=0x7f0700d9;
	public static final int avl_new_version=0x7f0700da;
	public static final int avl_no_network=0x7f0700db;
	public static final int avl_no_select=0x7f0700dc;
	public static final int avl_no_update=0x7f0700dd;
	public static final int avl_not_update=0x7f0700de;
	public static final int avl_now_version=0x7f0700df;
	public static final int avl_open_avl=0x7f0700e0;
	public static final int avl_or_suggestions=0x7f0700e1;
	public static final int avl_pack=0x7f0700e2;
	public static final int avl_pay=0x7f0700e3;
	public static final int avl_permissionDescription=0x7f0700e4;
	public static final int avl_permissionGroup=0x7f0700e5;
	public static final int avl_permissionLabel=0x7f0700e6;
	public static final int avl_prv=0x7f0700e7;
	public static final int avl_remove=0x7f0700e8;
	public static final int avl_remove_all=0x7f0700e9;
	public static final int avl_risky=0x7f0700ea;
	public static final int avl_risky_miaoshu=0x7f0700eb;
	public static final int avl_risky_tip=0x7f0700ec;
	public static final int avl_riskyapp=0x7f0700ed;
	public static final int avl_rmt=0x7f0700ee;
	public static final int avl_rog=0x7f0700ef;
	public static final int avl_rtt=0x7f0700f0;
	public static final int avl_scan_is_black=0x7f0700f1;
	public static final int avl_scan_is_risky=0x7f0700f2;
	public static final int avl_scan_is_safe=0x7f0700f3;
	public static final int avl_scan_result=0x7f0700f4;
	public static final int avl_scan_white=0x7f0700f5;
	public static final int avl_scaning=0x7f0700f6;
	public static final int avl_scaning_t=0x7f0700f7;
	public static final int avl_sms=0x7f0700f8;
	public static final int avl_spr=0x7f0700f9;
	public static final int avl_spy=0x7f0700fa;
	public static final int avl_submission=0x7f0700fb;
	public static final int avl_submit=0x7f0700fc;
	public static final int avl_submit_empty=0x7f0700fd;
	public static final int avl_submit_no=0x7f0700fe;
	public static final int avl_submit_ok=0x7f0700ff;
	public static final int avl_suggest=0x7f070100;
	public static final int avl_suggestions=0x7f070101;
	public static final int avl_sys=0x7f070102;
	public static final int avl_sysapp=0x7f070103;
	public static final int avl_system=0x7f070104;
	public static final int avl_try_again=0x7f070105;
	public static final int avl_uninstall=0x7f070106;
	public static final int avl_unknown=0x7f070107;
	public static final int avl_update_def=0x7f070108;
	public static final int avl_update_detection=0x7f070109;
	public static final int avl_update_over=0x7f07010a;
	public static final int avl_upgrade=0x7f07010b;
	public static final int avl_virus_name=0x7f07010c;
	public static final int avl_virus_tip=0x7f07010d;
	/**
	 * Ends the avl_ stretch at 0x7f07010e, and back_button_label continues at 0x7f07010f.
	 * Renumbering an entry here to make room would change a value that already-compiled readers
	 * still hold as a copied constant.
	 */
	public static final int avl_virus_v=0x7f07010e;
	public static final int back_button_label=0x7f07010f;
	public static final int bar_upspeed_game=0x7f070110;
	public static final int battary_temperature=0x7f070111;
	/**
	 * Holds 0x7f070420, while its name neighbours battary_temperature and best_status hold
	 * 0x7f070111 and 0x7f070112. In value it follows app_system_cache's 0x7f07041f, not the
	 * entries around it.
	 */
	public static final int best_star=0x7f070420;
	public static final int best_status=0x7f070112;
	public static final int big_file=0x7f070113;
	public static final int blank_folder=0x7f070114;
	public static final int boost=0x7f070115;
	public static final int boot_installed_app=0x7f070116;
	public static final int bootom_slide=0x7f070117;
	public static final int bottom_add=0x7f070118;
	public static final int bottom_cancel=0x7f070119;
	public static final int bottom_immediately_add=0x7f07011a;
	public static final int browser=0x7f07011b;
	public static final int btn_cancel=0x7f07011c;
	public static final int btn_download=0x7f07011d;
	public static final int btn_finish=0x7f07011e;
	public static final int btn_give=0x7f07011f;
	/**
	 * btn_ok (0x7f070120), global_ok (0x7f0701e6) and dialog_yes (0x7f070187) are three separate
	 * constants. Being constant expressions, any of them can serve as a case label, and a switch
	 * listing two names that share a value would be rejected at compile time.
	 */
	public static final int btn_ok=0x7f070120;
	public static final int btn_save=0x7f070121;
	public static final int cache=0x7f070122;
	public static final int can_clean=0x7f070123;
	/**
	 * Holds 0x7f0704d5, while its neighbours can_clean and check hold 0x7f070123 and 0x7f070124.
	 * It is another entry whose value comes from above the main run.
	 */
	public static final int character_counter_pattern=0x7f0704d5;
	public static final int check=0x7f070124;
	public static final int check_update=0x7f070125;
	public static final int checked_notity=0x7f070126;
	public static final int checked_notity_installpac=0x7f070127;
	public static final int clean=0x7f070128;
	public static final int clean_app_cache=0x7f070129;
	public static final int clean_des=0x7f07012a;
	public static final int clean_finish=0x7f07012b;
	public static final int clean_perfect_status=0x7f07012c;
	public static final int clean_process=0x7f07012d;
	public static final int clean_start=0x7f07012e;
	public static final int clean_traffic_data=0x7f07012f;
	public static final int clean_wait=0x7f070130;
	public static final int cleaning=0x7f070131;
	/**
	 * This pair and the three clear_result_for_ entries below take 0x7f070423 to 0x7f070427,
	 * continuing the out-of-run values after best_star's 0x7f070420. Meanwhile cleaning_log, right
	 * after the pair, returns to 0x7f070132, one past cleaning's 0x7f070131.
	 */
	public static final int cleaning_anim_cleaning=0x7f070423;
	public static final int cleaning_anim_finish=0x7f070424;
	public static final int cleaning_log=0x7f070132;
	public static final int cleanup=0x7f070133;
	public static final int clear=0x7f070134;
	public static final int clear_advfolder_title=0x7f070135;
	public static final int clear_btn_clearing=0x7f070136;
	public static final int clear_can=0x7f070137;
	public static final int clear_empty_tip=0x7f070138;
	public static final int clear_garbage_scaning=0x7f070139;
	public static final int clear_group_msg=0x7f07013a;
	public static final int clear_notfound_ad=0x7f07013b;
	public static final int clear_notfound_appcache=0x7f07013c;
	public static final int clear_notfound_appmemory=0x7f07013d;
	public static final int clear_notfound_uninstall_garbage=0x7f07013e;
	public static final int clear_one_key=0x7f07013f;
	public static final int clear_one_key_with_size=0x7f070140;
	public static final int clear_privacy_qq_transport_file=0x7f070141;
	public static final int clear_privacy_qq_transport_msg=0x7f070142;
	public static final int clear_privacy_wx_image_record=0x7f070143;
	public static final int clear_privacy_wx_msg_record=0x7f070144;
	public static final int clear_result_for_clean=0x7f070425;
	public static final int clear_result_for_memory=0x7f070426;
	public static final int clear_result_for_privacy=0x7f070427;
	public static final int clearonekey_btn_scaning=0x7f070145;
	public static final int clearonekey_btn_stop=0x7f070146;
	public static final int clip_board=0x7f070147;
	public static final int close_setting=0x7f070148;
	public static final int common_problem=0x7f070149;
	public static final int common_problem_des=0x7f07014a;
	public static final int congratulation=0x7f07014b;
	public static final int congratulation_to_you=0x7f07014c;
	public static final int contact_call_log=0x7f07014d;
	public static final int contact_sms=0x7f07014e;
	public static final int copy_right=0x7f07014f;
	public static final int count_blank_folder=0x7f070150;
	public static final int count_disable_statup=0x7f070151;
	public static final int count_enable_statup=0x7f070152;
	public static final int count_process_and_free_memory=0x7f070153;
	/**
	 * cur_version (0x7f070154) and current_version (0x7f070155) are two distinct constants, and
	 * the compiler accepts either wherever an int is expected. Code must name the exact field it
	 * means.
	 */
	public static final int cur_version=0x7f070154;
	public static final int current_version=0x7f070155;
	public static final int daily_limit=0x7f070156;
	public static final int daily_statis=0x7f070157;
	public static final int data=0x7f070158;
	public static final int data_protect=0x7f070159;
	public static final int date=0x7f07015a;
	public static final int day=0x7f07015b;
	public static final int days=0x7f07015c;
	public static final int deap_clean=0x7f07015d;
	/**
	 * deep_phone_is_well and deep_result_no_garbage_found hold 0x7f070439 and 0x7f07043a.
	 * deap_clean, just above, holds 0x7f07015d in the main run; these are separate identifiers
	 * with unrelated values.
	 */
	public static final int deep_phone_is_well=0x7f070439;
	public static final int deep_result_no_garbage_found=0x7f07043a;
	public static final int del_confirm=0x7f07015e;
	public static final int deny=0x7f07015f;
	public static final int diabled_byuser=0x7f070160;
	public static final int dialog_btn_ignore=0x7f070161;
	public static final int dialog_btn_install=0x7f070162;
	public static final int dialog_btn_next_time=0x7f070163;
	public static final int dialog_btn_try_immeditaly=0x7f070164;
	public static final int dialog_btn_try_install=0x7f070165;
	public static final int dialog_btn_try_now=0x7f070166;
	public static final int dialog_btn_update=0x7f070167;
	public static final int dialog_btn_update_now=0x7f070168;
	public static final int dialog_message_check_update=0x7f070169;
	public static final int dialog_message_mutli_boot_request=0x7f07016a;
	public static final int dialog_message_need_update=0x7f07016b;
	public static final int dialog_message_snippet_can_update=0x7f07016c;
	public static final int dialog_message_snippet_new_version=0x7f07016d;
	public static final int dialog_message_update_download=0x7f07016e;
	public static final int dialog_msg_delete_apk=0x7f07016f;
	public static final int dialog_msg_delete_download=0x7f070170;
	public static final int dialog_msg_no_speed_game=0x7f070171;
	public static final int dialog_msg_restoring=0x7f070172;
	public static final int dialog_msg_system_app_disable_confirm=0x7f070173;
	public static final int dialog_msg_system_clean_confirm=0x7f070174;
	public static final int dialog_msg_system_disable_confirm=0x7f070175;
	public static final int dialog_need_root_effect=0x7f070176;
	public static final int dialog_need_usage_permission=0x7f070177;
	public static final int dialog_no=0x7f070178;
	public static final int dialog_select_type=0x7f070179;
	public static final int dialog_tip_install_need_app=0x7f07017a;
	public static final int dialog_title_confirm_delete=0x7f07017b;
	public static final int dialog_title_delete_apk=0x7f07017c;
	public static final int dialog_title_delete_download=0x7f07017d;
	public static final int dialog_title_need_update=0x7f07017e;
	public static final int dialog_title_new_update=0x7f07017f;
	public static final int dialog_title_new_version_found=0x7f070180;
	public static final int dialog_title_no_root=0x7f070181;
	public static final int dialog_title_update_download=0x7f070182;
	public static final int dialog_type_audio=0x7f070183;
	public static final int dialog_type_image=0x7f070184;
	public static final int dialog_type_text=0x7f070185;
	public static final int dialog_type_video=0x7f070186;
	public static final int dialog_yes=0x7f070187;
	public static final int disabed_net=0x7f070188;
	public static final int disabed_wifi=0x7f070189;
	public static final int disable=0x7f07018a;
	public static final int disable_startup_app=0x7f07018b;
	public static final int disabled_airplan=0x7f07018c;
	public static final int dont_notify_this_version=0x7f07018d;
	public static final int down_exception=0x7f07018e;
	public static final int down_now=0x7f07018f;
	public static final int download=0x7f070190;
	public static final int download_action_cancel=0x7f070191;
	public static final int download_action_continue=0x7f070192;
	public static final int download_action_continue_lite=0x7f070193;
	/**
	 * From here to download_action_select the entries take 0x7f070408 to 0x7f070411, the values
	 * just after wran_no_sim's 0x7f070407. The download_action_ entries above them hold 0x7f070191
	 * to 0x7f070193. Two entries sharing a prefix can thus sit far apart: 0x7f070408 − 0x7f070193
	 * = 0x275, or 629.
	 */
	public static final int download_action_download=0x7f070408;
	public static final int download_action_install=0x7f070409;
	public static final int download_action_one_key=0x7f07040a;
	public static final int download_action_one_key_lite=0x7f07040b;
	public static final int download_action_one_key_lite1=0x7f07040c;
	public static final int download_action_one_key_lite2=0x7f07040d;
	public static final int download_action_open=0x7f07040e;
	public static final int download_action_pause=0x7f07040f;
	public static final int download_action_redownload=0x7f070410;
	public static final int download_action_select=0x7f070411;
	/**
	 * download_app_completed_tip, download_app_tip and download_count hold 0x7f07043c to
	 * 0x7f07043e. They are separate from dw__download_app_completed_tip and dw__download_app_tip,
	 * which hold 0x7f070198 and 0x7f070199.
	 */
	public static final int download_app_completed_tip=0x7f07043c;
	public static final int download_app_tip=0x7f07043d;
	public static final int download_count=0x7f07043e;
	public static final int download_state_completed=0x7f070413;
	public static final int download_state_completed1=0x7f070414;
	public static final int download_state_downloading=0x7f070415;
	public static final int download_state_file_not_exist=0x7f070416;
	public static final int download_state_installed=0x7f070417;
	/**
	 * Shares the low values from 0x7f070039 to 0x7f070041 with loading_empty, loading_error,
	 * loading_error2, loading_loading, notify_download_completed_intsall, notify_update and
	 * status_bar_notification_info_overflow. That is far below the 0x7f070413 to 0x7f07041b used
	 * by the other download_state_ entries.
	 */
	public static final int download_state_paused=0x7f07003b;
	public static final int download_state_prepare=0x7f070418;
	public static final int download_state_uninstall=0x7f070419;
	public static final int download_state_uninstalled=0x7f07041a;
	/**
	 * Closes 0x7f070413 to 0x7f07041b for the download_state_ entries other than paused.
	 * downloading_root, next, returns to the main run at 0x7f070194, straight after
	 * download_action_continue_lite's 0x7f070193.
	 */
	public static final int download_state_wait=0x7f07041b;
	public static final int downloading_root=0x7f070194;
	public static final int drag_rocket=0x7f070195;
	/**
	 * The dw__ names use a double underscore and take 0x7f070196 to 0x7f0701a3 in name order.
	 * dw_msg_delete_download, with a single underscore, follows at 0x7f0701a4. Every dw__ name
	 * sorts ahead of it because '_' (0x5F) comes before 'm' (0x6D).
	 */
	public static final int dw__delete_download=0x7f070196;
	public static final int dw__dialog_title_notice=0x7f070197;
	public static final int dw__download_app_completed_tip=0x7f070198;
	public static final int dw__download_app_tip=0x7f070199;
	public static final int dw__download_file_not_exists=0x7f07019a;
	public static final int dw__download_title=0x7f07019b;
	public static final int dw__empty_download=0x7f07019c;
	public static final int dw__empty_no_download=0x7f07019d;
	public static final int dw__re_download=0x7f07019e;
	public static final int dw__tip_download_error=0x7f07019f;
	public static final int dw__tip_theme_installed=0x7f0701a0;
	public static final int dw__title_downloaded=0x7f0701a1;
	public static final int dw__title_downloading=0x7f0701a2;
	public static final int dw__title_section_count=0x7f0701a3;
	public static final int dw_msg_delete_download=0x7f0701a4;
	public static final int empty=0x7f0701a5;
	public static final int empty_calllog=0x7f0701a6;
	/**
	 * empty_download (0x7f0701a7) and empty_no_download (0x7f0701a9) differ from
	 * dw__empty_download (0x7f07019c) and dw__empty_no_download (0x7f07019d). All are plain ints,
	 * so swapping one for another compiles without complaint.
	 */
	public static final int empty_download=0x7f0701a7;
	public static final int empty_garbage=0x7f0701a8;
	public static final int empty_no_download=0x7f0701a9;
	/**
	 * Holds 0x7f070440 between empty_garbage at 0x7f0701a8 and empty_no_safe_cleanable_app at
	 * 0x7f0701aa. The main run continues past it as if this entry were not there.
	 */
	public static final int empty_no_root=0x7f070440;
	public static final int empty_no_safe_cleanable_app=0x7f0701aa;
	public static final int empty_process=0x7f0701ab;
	public static final int empty_sms=0x7f0701ac;
	public static final int empty_startup=0x7f0701ad;
	public static final int empty_system_app=0x7f0701ae;
	public static final int empty_theme=0x7f0701af;
	public static final int empty_tools=0x7f0701b0;
	public static final int empty_white_list=0x7f0701b1;
	public static final int empty_white_list_add=0x7f0701b2;
	public static final int enable_startup_app=0x7f0701b3;
	public static final int enabled_airplan=0x7f0701b4;
	public static final int enabled_net=0x7f0701b5;
	public static final int enabled_wifi=0x7f0701b6;
	public static final int ensure_disable=0x7f0701b7;
	public static final int error_network=0x7f0701b8;
	public static final int error_network_to_setting=0x7f0701b9;
	public static final int faild=0x7f0701ba;
	public static final int faild_to_load=0x7f0701bb;
	public static final int feedback=0x7f0701bc;
	public static final int feedback_advice=0x7f0701bd;
	public static final int feedback_cancel_timing_clean=0x7f0701be;
	public static final int feedback_device_app_error=0x7f0701bf;
	public static final int feedback_download_app_error=0x7f0701c0;
	public static final int feedback_file_del=0x7f0701c1;
	public static final int feedback_flash_back=0x7f0701c2;
	public static final int feedback_game_running_speed=0x7f0701c3;
	public static final int feedback_iginore_clean_app=0x7f0701c4;
	public static final int feedback_launcher_shortup=0x7f0701c5;
	public static final int feedback_memory_to_hight=0x7f0701c6;
	public static final int feedback_other=0x7f0701c7;
	public static final int feedback_pre_install=0x7f0701c8;
	public static final int feedback_remove_root_failfure=0x7f0701c9;
	public static final int feedback_running_too_card=0x7f0701ca;
	public static final int feedback_start_disable=0x7f0701cb;
	public static final int feedback_unable_to_get_root=0x7f0701cc;
	public static final int feedback_update_app=0x7f0701cd;
	public static final int feedback_virus_kill=0x7f0701ce;
	public static final int few_select=0x7f0701cf;
	/**
	 * Holds 0x7f070444, while few_select and find_file on either side hold the consecutive
	 * 0x7f0701cf and 0x7f0701d0.
	 */
	public static final int file_view_ext_tools_no_found=0x7f070444;
	public static final int find_file=0x7f0701d0;
	public static final int fire_wall=0x7f0701d1;
	public static final int first_start=0x7f0701d2;
	public static final int float_view_setting=0x7f0701d3;
	public static final int forbid=0x7f0701d4;
	public static final int from_month_date=0x7f0701d5;
	public static final int game_upspeed_des=0x7f0701d6;
	public static final int game_upspeed_tip=0x7f0701d7;
	public static final int game_upspeed_toast=0x7f0701d8;
	public static final int get_root_action=0x7f0701d9;
	public static final int give_store=0x7f0701da;
	public static final int global_apply=0x7f0701db;
	public static final int global_browser_no_found=0x7f0701dc;
	public static final int global_cancel=0x7f0701dd;
	public static final int global_close=0x7f0701de;
	public static final int global_closed=0x7f0701df;
	public static final int global_continue=0x7f0701e0;
	public static final int global_delete=0x7f0701e1;
	public static final int global_dialog_title=0x7f0701e2;
	public static final int global_finish=0x7f0701e3;
	public static final int global_get=0x7f0701e4;
	public static final int global_no_connection=0x7f0701e5;
	public static final int global_ok=0x7f0701e6;
	public static final int global_opened=0x7f0701e7;
	public static final int global_save=0x7f0701e8;
	public static final int global_setting=0x7f0701e9;
	public static final int global_share=0x7f0701ea;
	public static final int global_submit=0x7f0701eb;
	public static final int global_unknown=0x7f0701ec;
	public static final int global_wan=0x7f0701ed;
	public static final int global_yi=0x7f0701ee;
	public static final int go_setting=0x7f0701ef;
	public static final int go_to_cool_down=0x7f0701f0;
	public static final int google_play_url=0x7f0701f1;
	public static final int guid_faq=0x7f0701f2;
	/**
	 * guide_ and guilde_ are distinct prefixes. Together their entries take the 18 values from
	 * 0x7f070447 to 0x7f070458: seven guide_ entries up to 0x7f07044d, then eleven guilde_ entries
	 * from 0x7f07044e.
	 */
	public static final int guide_action_apply_root=0x7f070447;
	public static final int guide_cooler_message=0x7f070448;
	public static final int guide_msg_cant_clean_app_solution=0x7f070449;
	public static final int guide_privacy_message=0x7f07044a;
	public static final int guide_tip_not_root_found=0x7f07044b;
	public static final int guide_title_cant_clean_app=0x7f07044c;
	public static final int guide_virus_message=0x7f07044d;
	public static final int guilde_clean_message=0x7f07044e;
	public static final int guilde_clean_title=0x7f07044f;
	public static final int guilde_gabage_message=0x7f070450;
	public static final int guilde_gabage_message_1=0x7f070451;
	public static final int guilde_gabage_title=0x7f070452;
	public static final int guilde_locker_button=0x7f070453;
	public static final int guilde_locker_message=0x7f070454;
	public static final int guilde_locker_title=0x7f070455;
	public static final int guilde_more_tip=0x7f070456;
	public static final int guilde_traffic_message=0x7f070457;
	public static final int guilde_traffic_title=0x7f070458;
	public static final int has_installed=0x7f0701f3;
	public static final int havt_upspeeded=0x7f0701f4;
	public static final int highly_recommended=0x7f0701f5;
	public static final int i_known=0x7f070459;
	public static final int ignore_list=0x7f0701f6;
	public static final int improveexperience_url=0x7f0701f7;
	/**
	 * In this group, content_bottom, content_bottom_1_title, _3, _4, _5 and _btn take 0x7f0701f8
	 * to 0x7f0701fd, but _1 and _2 hold 0x7f07045a and 0x7f07045b. The listing also places _btn
	 * ahead of _1, although '1' orders before 'b', so name order is not strict here.
	 */
	public static final int index_new_function_content_bottom=0x7f0701f8;
	public static final int index_new_function_content_bottom_btn=0x7f0701fd;
	public static final int index_new_function_content_bottom_1=0x7f07045a;
	public static final int index_new_function_content_bottom_1_title=0x7f0701f9;
	public static final int index_new_function_content_bottom_2=0x7f07045b;
	public static final int index_new_function_content_bottom_3=0x7f0701fa;
	public static final int index_new_function_content_bottom_4=0x7f0701fb;
	public static final int index_new_function_content_bottom_5=0x7f0701fc;
	/**
	 * Continues the main run at 0x7f0701fe, one past index_new_function_content_bottom_btn's
	 * 0x7f0701fd. The _btn entry, not _5, therefore holds the run's last value in that group.
	 */
	public static final int init_wran_restart=0x7f0701fe;
	public static final int injoine=0x7f0701ff;
	public static final int install=0x7f070200;
	public static final int install_agreemnet=0x7f070201;
	public static final int installapp_dialog_cancel=0x7f070202;
	public static final int installapp_dialog_open=0x7f070203;
	public static final int installed_app_clean=0x7f070204;
	public static final int installed_capacity=0x7f070205;
	public static final int installed_lower=0x7f070206;
	public static final int interactive=0x7f070207;
	public static final int invalid_files=0x7f070208;
	public static final int invoke_root_msg=0x7f070209;
	public static final int is_off=0x7f07020a;
	public static final int item_add=0x7f07020b;
	public static final int item_remove=0x7f07020c;
	public static final int lable_already_used_data=0x7f07020d;
	public static final int language=0x7f07020e;
	public static final int lanucher_game_folder=0x7f07020f;
	public static final int lanucher_game_folder_dec=0x7f070210;
	public static final int last_call_log=0x7f070211;
	public static final int launch=0x7f070212;
	public static final int launch_in_oneday=0x7f070213;
	public static final int list_off=0x7f070214;
	public static final int loading=0x7f070215;
	public static final int loading_empty=0x7f07003c;
	public static final int loading_error=0x7f07003d;
	public static final int loading_error2=0x7f07003e;
	public static final int loading_error_text=0x7f070216;
	public static final int loading_garbage=0x7f070217;
	public static final int loading_loading=0x7f07003f;
	public static final int loading_process=0x7f070218;
	public static final int loading_system_app=0x7f070219;
	public static final int lock_screen_time=0x7f07021a;
	public static final int log_file=0x7f07021b;
	public static final int login_now=0x7f07021c;
	public static final int main_clean_action_optimize=0x7f07021d;
	public static final int main_clean_result_can_clean=0x7f07021e;
	public static final int main_clean_result_cleaned=0x7f07021f;
	public static final int main_clean_tip_memory_usage=0x7f070220;
	/**
	 * main_memery_clean_tip and main_storage_clean_tip hold 0x7f07045d and 0x7f07045e, and
	 * more_features_here further down holds 0x7f07045f. Consecutive values can thus belong to
	 * names far apart in the listing.
	 */
	public static final int main_memery_clean_tip=0x7f07045d;
	public static final int main_storage_clean_tip=0x7f07045e;
	public static final int main_string_recommend=0x7f070221;
	public static final int manage=0x7f070222;
	public static final int master_manage=0x7f070223;
	public static final int me=0x7f070224;
	public static final int memery=0x7f070225;
	public static final int menu_app_lock=0x7f070226;
	public static final int menu_phone_info=0x7f070227;
	public static final int mj_download_empty=0x7f070228;
	public static final int mj_no_connection=0x7f070229;
	public static final int mj_text_ignore_this_upgrade_version=0x7f07022a;
	public static final int module=0x7f07022b;
	public static final int month_package=0x7f07022c;
	public static final int month_statis=0x7f07022d;
	public static final int more_features_here=0x7f07045f;
	public static final int more_tools=0x7f07022e;
	public static final int most_used=0x7f07022f;
	public static final int msg_item_add_white_list=0x7f070230;
	public static final int need_handle_clean=0x7f070231;
	public static final int net_over=0x7f070232;
	public static final int net_statis=0x7f070233;
	public static final int net_stuff=0x7f070234;
	public static final int networking=0x7f070235;
	public static final int never_alert_again=0x7f070236;
	public static final int new_title_about=0x7f070237;
	public static final int newest_version=0x7f070238;
	public static final int next_button_label=0x7f070239;
	public static final int next_not_notice=0x7f07023a;
	public static final int no_apk_files=0x7f07023b;
	public static final int no_borowser=0x7f07023c;
	public static final int no_data_recordes=0x7f07023d;
	public static final int no_files=0x7f07023e;
	public static final int no_permission_to_open_sms=0x7f07023f;
	public static final int no_root_can_not_do_operation=0x7f070240;
	public static final int no_sametype_apps=0x7f070241;
	public static final int no_settings=0x7f070242;
	public static final int no_sim=0x7f070243;
	public static final int no_upspeed_app=0x7f070244;
	public static final int no_upspeed_tobe_added=0x7f070245;
	public static final int not_find=0x7f070246;
	public static final int not_found_history=0x7f070247;
	public static final int not_installed=0x7f070248;
	public static final int not_set=0x7f070249;
	public static final int notice_autorun=0x7f07024a;
	public static final int notice_clean_trash=0x7f07024b;
	public static final int notice_delete_installpac=0x7f07024c;
	public static final int notice_delete_uninstall_garbage=0x7f07024d;
	public static final int notice_detail=0x7f07024e;
	public static final int notice_month_uese=0x7f07024f;
	public static final int notice_reply_content=0x7f070250;
	public static final int notice_reply_title=0x7f070251;
	public static final int notice_today_uese=0x7f070252;
	public static final int notice_upspeed=0x7f070253;
	public static final int notification_lasted=0x7f070254;
	public static final int notification_more=0x7f070255;
	public static final int notification_today_used=0x7f070256;
	public static final int notify_download_completed_intsall=0x7f070040;
	public static final int notify_memery_no_rich=0x7f070257;
	public static final int notify_no_rich_title=0x7f070258;
	public static final int notify_phone_temp_high=0x7f070259;
	/**
	 * Holds 0x7f070463, while notify_phone_temp_high and notify_update_sub_1 around it hold
	 * 0x7f070259 and 0x7f07025a. notify_update between them holds 0x7f070041 from the low block,
	 * so the main run steps over both.
	 */
	public static final int notify_space_no_rich=0x7f070463;
	public static final int notify_update=0x7f070041;
	public static final int notify_update_sub_1=0x7f07025a;
	public static final int notify_update_sub_2=0x7f07025b;
	public static final int notinput_notify=0x7f07025c;
	public static final int official_website=0x7f07025d;
	public static final int official_website_address=0x7f07025e;
	public static final int old_version=0x7f07025f;
	public static final int one_checked=0x7f070260;
	public static final int one_checked_appcache=0x7f070261;
	/**
	 * Holds 0x7f070465, and onkey_clean_garbage_space below holds 0x7f070466. pc_noitfy_content,
	 * pc_notify_title and phone_colder then carry the same out-of-run sequence on through
	 * 0x7f070467 to 0x7f070469.
	 */
	public static final int one_checked_appcache_warning_item=0x7f070465;
	public static final int one_checked_bigfile=0x7f070262;
	public static final int one_checked_installpac=0x7f070263;
	public static final int one_checked_uninstallgarbage=0x7f070264;
	public static final int one_key_drop_temp=0x7f070265;
	public static final int onkey_clean_garbage=0x7f070266;
	public static final int onkey_clean_garbage_space=0x7f070466;
	public static final int onkey_uninstall=0x7f070267;
	public static final int onkey_uninstall_apps=0x7f070268;
	public static final int open=0x7f070269;
	public static final int open_traffic_monitor=0x7f07026a;
	public static final int optimize_result_normal=0x7f07026b;
	public static final int optimize_runing=0x7f07026c;
	public static final int over_fifty=0x7f07026d;
	public static final int over_ninety=0x7f07026e;
	public static final int over_not_notify=0x7f07026f;
	public static final int over_notify=0x7f070270;
	public static final int over_seventy=0x7f070271;
	public static final int path=0x7f070272;
	public static final int pc_noitfy_content=0x7f070467;
	public static final int pc_notify_title=0x7f070468;
	public static final int per_open_now=0x7f070273;
	public static final int perference_setting_shownotice=0x7f070274;
	public static final int permission_tip=0x7f070275;
	public static final int personal_privacy_item_unit=0x7f070276;
	/**
	 * The phone_ entries here through phone_wifi take the 90 values from 0x7f070277 to 0x7f0702d0
	 * (0x2d0 − 0x277 = 89, plus one). phone_colder sits among them at 0x7f070469.
	 */
	public static final int phone_acceleration_sensor=0x7f070277;
	public static final int phone_ambient_temperature=0x7f070278;
	public static final int phone_android_sdk_version=0x7f070279;
	public static final int phone_android_version=0x7f07027a;
	public static final int phone_antutu=0x7f07027b;
	public static final int phone_antutu_message=0x7f07027c;
	public static final int phone_antutu_title=0x7f07027d;
	public static final int phone_battary_too_high=0x7f07027e;
	public static final int phone_battery_quantity=0x7f07027f;
	public static final int phone_battery_temperature=0x7f070280;
	public static final int phone_brand=0x7f070281;
	public static final int phone_camera_before=0x7f070282;
	public static final int phone_camera_main=0x7f070283;
	public static final int phone_camera_photo=0x7f070284;
	public static final int phone_camera_sensor=0x7f070285;
	public static final int phone_camera_video=0x7f070286;
	public static final int phone_category_base=0x7f070287;
	public static final int phone_category_battery=0x7f070288;
	public static final int phone_category_camera=0x7f070289;
	public static final int phone_category_cpu=0x7f07028a;
	public static final int phone_category_display=0x7f07028b;
	public static final int phone_category_face=0x7f07028c;
	public static final int phone_category_netowrk=0x7f07028d;
	public static final int phone_category_os=0x7f07028e;
	public static final int phone_category_other=0x7f07028f;
	public static final int phone_category_storage=0x7f070290;
	public static final int phone_category_transmission=0x7f070291;
	public static final int phone_cause_heat=0x7f070292;
	public static final int phone_colder=0x7f070469;
	public static final int phone_cool_scan_noresult=0x7f070293;
	public static final int phone_cooler=0x7f070294;
	public static final int phone_cpu_core_number=0x7f070295;
	public static final int phone_cpu_framework=0x7f070296;
	public static final int phone_cpu_frequency=0x7f070297;
	public static final int phone_cpu_model=0x7f070298;
	public static final int phone_data_capacity=0x7f070299;
	public static final int phone_device=0x7f07029a;
	public static final int phone_device_temperature=0x7f07029b;
	public static final int phone_direction_sensor=0x7f07029c;
	public static final int phone_drop_finish=0x7f07029d;
	public static final int phone_drop_tip_one=0x7f07029e;
	public static final int phone_drop_tip_three=0x7f07029f;
	public static final int phone_drop_tip_title=0x7f0702a0;
	public static final int phone_drop_tip_two=0x7f0702a1;
	public static final int phone_droping=0x7f0702a2;
	public static final int phone_e_compass=0x7f0702a3;
	public static final int phone_gps=0x7f0702a4;
	public static final int phone_gpu_frequency=0x7f0702a5;
	public static final int phone_gpu_manufacture=0x7f0702a6;
	public static final int phone_gpu_model=0x7f0702a7;
	public static final int phone_gpu_version=0x7f0702a8;
	public static final int phone_gravity_sensor=0x7f0702a9;
	public static final int phone_gyroscope_sensor=0x7f0702aa;
	public static final int phone_info_des=0x7f0702ab;
	public static final int phone_interface_lang=0x7f0702ac;
	public static final int phone_internal_extral_storage=0x7f0702ad;
	public static final int phone_kernal=0x7f0702ae;
	public static final int phone_light_sensor=0x7f0702af;
	public static final int phone_linear_acceleration_sensor=0x7f0702b0;
	public static final int phone_main_memery=0x7f0702b1;
	public static final int phone_net_mobile=0x7f0702b2;
	public static final int phone_net_wifi=0x7f0702b3;
	public static final int phone_network_interface=0x7f0702b4;
	public static final int phone_nfc=0x7f0702b5;
	public static final int phone_no_network=0x7f0702b6;
	public static final int phone_pressure_sensor=0x7f0702b7;
	public static final int phone_proximity_sensor=0x7f0702b8;
	/**
	 * phone_recom_antutu (0x7f0702b9) and recom_antutu (0x7f0702f8) are independent constants with
	 * different values, even though one name contains the other.
	 */
	public static final int phone_recom_antutu=0x7f0702b9;
	public static final int phone_resolution=0x7f0702ba;
	public static final int phone_rotation_vector_sensor=0x7f0702bb;
	public static final int phone_screen_density=0x7f0702bc;
	public static final int phone_screen_materal=0x7f0702bd;
	public static final int phone_screen_muti_touch=0x7f0702be;
	public static final int phone_screen_size=0x7f0702bf;
	public static final int phone_sdcard_no_found=0x7f0702c0;
	public static final int phone_serial_number=0x7f0702c1;
	public static final int phone_specification=0x7f0702c2;
	public static final int phone_status_mustbe_droper=0x7f0702c3;
	public static final int phone_status_red_higher=0x7f0702c4;
	public static final int phone_status_used_in_normal=0x7f0702c5;
	public static final int phone_status_well=0x7f0702c6;
	public static final int phone_status_yello_higher=0x7f0702c7;
	public static final int phone_support=0x7f0702c8;
	public static final int phone_temperature_sensor=0x7f0702c9;
	public static final int phone_unit_camera_px=0x7f0702ca;
	public static final int phone_unit_ci=0x7f0702cb;
	public static final int phone_unit_weight_g=0x7f0702cc;
	public static final int phone_unkown=0x7f0702cd;
	public static final int phone_unsupport=0x7f0702ce;
	public static final int phone_weight=0x7f0702cf;
	public static final int phone_wifi=0x7f0702d0;
	public static final int please_select_clean_item=0x7f0702d1;
	public static final int pre_help_title=0x7f0702d2;
	public static final int preferce_title_notice=0x7f0702d3;
	public static final int preference_auto_clean=0x7f0702d4;
	public static final int preference_download_manager=0x7f0702d5;
	public static final int preference_section_about=0x7f0702d6;
	public static final int preference_section_setting=0x7f0702d7;
	public static final int preference_summary_autoupdate=0x7f0702d8;
	public static final int preference_summary_timing_scan_limit=0x7f0702d9;
	public static final int preference_summury_garbage_limit=0x7f0702da;
	public static final int preference_title_agreement=0x7f0702db;
	public static final int preference_title_agreements=0x7f0702dc;
	public static final int preference_title_autoupdate=0x7f0702dd;
	public static final int preference_title_garbage_limit=0x7f0702de;
	public static final int preference_title_improveexperience=0x7f0702df;
	public static final int preference_title_privacy=0x7f0702e0;
	public static final int preference_title_privacystatement=0x7f0702e1;
	public static final int preference_title_shortcut_added=0x7f0702e2;
	public static final int preference_title_timing_scan_limit=0x7f0702e3;
	public static final int preference_title_update=0x7f0702e4;
	public static final int privacy_clear_total=0x7f0702e5;
	public static final int privacy_num=0x7f0702e6;
	public static final int privacy_phone_history=0x7f0702e7;
	public static final int privacy_scan_no_app_history=0x7f0702e8;
	public static final int privacy_scan_no_browser_history=0x7f0702e9;
	public static final int privacy_scan_no_phone_history=0x7f0702ea;
	public static final int privacy_tip_msg_num=0x7f0702eb;
	public static final int privacy_title_app_cache=0x7f0702ec;
	public static final int privacy_title_handle_clear_cache=0x7f0702ed;
	public static final int privacy_title_history=0x7f0702ee;
	public static final int privacy_try_other=0x7f0702ef;
	public static final int process_white=0x7f0702f0;
	public static final int process_white_list_add=0x7f0702f1;
	public static final int process_white_list_add_tip=0x7f0702f2;
	public static final int process_white_list_tip=0x7f0702f3;
	public static final int prompt=0x7f0702f4;
	public static final int qic_update=0x7f0702f5;
	public static final int quic_try=0x7f0702f6;
	/**
	 * quick_action_clean through quick_scanning take the 18 values from 0x7f07046b to 0x7f07047c.
	 * Placed among the main run's q entries, they do not shift qic_update, quic_try or ram_used,
	 * which hold 0x7f0702f5 to 0x7f0702f7.
	 */
	public static final int quick_action_clean=0x7f07046b;
	public static final int quick_boost_best_status=0x7f07046c;
	public static final int quick_boost_best_status_hint=0x7f07046d;
	public static final int quick_boost_done=0x7f07046e;
	public static final int quick_boost_done_hint=0x7f07046f;
	public static final int quick_boosting=0x7f070470;
	public static final int quick_boosts=0x7f070471;
	public static final int quick_clean_detail=0x7f070472;
	public static final int quick_clean_done=0x7f070473;
	public static final int quick_clean_status_best=0x7f070474;
	public static final int quick_clean_status_best_hint=0x7f070475;
	public static final int quick_clean_status_done=0x7f070476;
	public static final int quick_clean_status_done_hint=0x7f070477;
	public static final int quick_cleanable=0x7f070478;
	public static final int quick_cleaning=0x7f070479;
	public static final int quick_empty_text=0x7f07047a;
	public static final int quick_freeable=0x7f07047b;
	public static final int quick_scanning=0x7f07047c;
	public static final int ram_used=0x7f0702f7;
	/**
	 * rating_negative and rating_text hold 0x7f07047d and 0x7f07047e. Next,
	 * scan_head_scanning_hint through scan_item_best_tip take 0x7f070480 to 0x7f070484, all out of
	 * run while the r and s entries around them stay in the main sequence.
	 */
	public static final int rating_negative=0x7f07047d;
	public static final int rating_text=0x7f07047e;
	public static final int recom_antutu=0x7f0702f8;
	public static final int regular_cleaning=0x7f0702f9;
	public static final int regular_four_hour=0x7f0702fa;
	public static final int regular_one_hour=0x7f0702fb;
	public static final int regular_three_hour=0x7f0702fc;
	public static final int regular_two_hour=0x7f0702fd;
	public static final int release_hand_load=0x7f0702fe;
	public static final int release_memory=0x7f0702ff;
	public static final int relieve_root_item_name=0x7f070300;
	public static final int relieve_root_prompt=0x7f070301;
	public static final int relieving_root=0x7f070302;
	public static final int relievt=0x7f070303;
	public static final int remove=0x7f070304;
	public static final int remove_root_fail=0x7f070305;
	public static final int remove_root_ok=0x7f070306;
	public static final int restore=0x7f070307;
	public static final int root_master=0x7f070308;
	public static final int running_process=0x7f070309;
	public static final int safe_result_log=0x7f07030a;
	public static final int same_type=0x7f07030b;
	public static final int scan_head_scanning_hint=0x7f070480;
	public static final int scan_head_total_clean=0x7f070481;
	public static final int scan_head_total_hint=0x7f070482;
	public static final int scan_head_total_speed_hint=0x7f070483;
	public static final int scan_item_best_tip=0x7f070484;
	public static final int scan_log=0x7f07030c;
	public static final int scan_well_result=0x7f07030d;
	public static final int scaning_phone=0x7f07030e;
	public static final int sceencap_title=0x7f07030f;
	public static final int screen_auto=0x7f070310;
	public static final int screen_full=0x7f070311;
	public static final int screen_half=0x7f070312;
	public static final int screen_little=0x7f070313;
	public static final int screen_lock_clean_result=0x7f070314;
	public static final int screencap_summary=0x7f070315;
	public static final int see_master=0x7f070316;
	public static final int select_all=0x7f070317;
	public static final int setting_cate_about=0x7f070318;
	public static final int setting_dashi=0x7f070319;
	public static final int setting_feedback=0x7f07031a;
	public static final int setting_suc=0x7f07031b;
	public static final int setup=0x7f07031c;
	public static final int share_happy=0x7f07031d;
	public static final int shortcut_name_game=0x7f07031e;
	public static final int show_only_in_launcher=0x7f07031f;
	public static final int shuct_game_folder=0x7f070320;
	public static final int shuct_game_folder_title1=0x7f070321;
	public static final int shuct_game_folder_title2=0x7f070322;
	public static final int simple_clean_release=0x7f070323;
	public static final int simple_clean_result=0x7f070324;
	public static final int size=0x7f070325;
	public static final int sizem=0x7f070326;
	public static final int skip_button_label=0x7f070327;
	public static final int sms_from=0x7f070328;
	/**
	 * The sp_ entries through sp_title_video take the 32 values from 0x7f070486 to 0x7f0704a5
	 * (0x4a5 − 0x486 = 31, plus one). Around them, sms_from at 0x7f070328 and space_used at
	 * 0x7f070329 stay consecutive.
	 */
	public static final int sp_action_clean_safe=0x7f070486;
	public static final int sp_action_goto_clean=0x7f070487;
	public static final int sp_action_view_and_clean=0x7f070488;
	public static final int sp_date_in_1year=0x7f070489;
	public static final int sp_date_in_30days=0x7f07048a;
	public static final int sp_date_in_7days=0x7f07048b;
	public static final int sp_date_in_day=0x7f07048c;
	public static final int sp_date_in_half_year=0x7f07048d;
	public static final int sp_date_out_a_year=0x7f07048e;
	public static final int sp_item_desc_cache_files=0x7f07048f;
	public static final int sp_item_desc_careful=0x7f070490;
	public static final int sp_item_desc_firends=0x7f070491;
	public static final int sp_item_desc_receiver_files=0x7f070492;
	public static final int sp_item_title_cache_files=0x7f070493;
	public static final int sp_item_title_firends=0x7f070494;
	public static final int sp_item_title_mm_careful=0x7f070495;
	public static final int sp_item_title_pictures=0x7f070496;
	public static final int sp_item_title_qq_careful=0x7f070497;
	public static final int sp_item_title_receiver_files=0x7f070498;
	public static final int sp_item_title_video=0x7f070499;
	public static final int sp_title_carful=0x7f07049a;
	public static final int sp_title_firends=0x7f07049b;
	public static final int sp_title_mm_cache=0x7f07049c;
	public static final int sp_title_pictures=0x7f07049d;
	public static final int sp_title_qq_cache=0x7f07049e;
	public static final int sp_title_receiver_files=0x7f07049f;
	public static final int sp_title_tab_all=0x7f0704a0;
	public static final int sp_title_tab_apks=0x7f0704a1;
	public static final int sp_title_tab_docs=0x7f0704a2;
	public static final int sp_title_tab_pics=0x7f0704a3;
	public static final int sp_title_tab_videos=0x7f0704a4;
	public static final int sp_title_video=0x7f0704a5;
	public static final int space_used=0x7f070329;
	public static final int start_download_app=0x7f07032a;
	public static final int startup_des=0x7f07032b;
	/**
	 * startup_disable_now through startup_guid_summary_many_app take 0x7f0704a6 to 0x7f0704a9,
	 * just after sp_title_video's 0x7f0704a5. startup_item_desc then resumes the main run at
	 * 0x7f07032c, one past startup_des's 0x7f07032b.
	 */
	public static final int startup_disable_now=0x7f0704a6;
	public static final int startup_guid_summary=0x7f0704a7;
	public static final int startup_guid_summary_lite_app=0x7f0704a8;
	public static final int startup_guid_summary_many_app=0x7f0704a9;
	public static final int startup_item_desc=0x7f07032c;
	public static final int startup_optimize_all=0x7f07032d;
	public static final int startup_optimizing_apps=0x7f07032e;
	/**
	 * state_collapse, state_expand and state_installed hold 0x7f0704aa to 0x7f0704ac, and
	 * state_uninsatlled holds 0x7f0704ad. state_sub_memory_usage, between them, keeps the main-run
	 * value 0x7f07032f.
	 */
	public static final int state_collapse=0x7f0704aa;
	public static final int state_expand=0x7f0704ab;
	public static final int state_installed=0x7f0704ac;
	public static final int state_sub_memory_usage=0x7f07032f;
	public static final int state_uninsatlled=0x7f0704ad;
	/**
	 * One of the low values from 0x7f070039 to 0x7f070041, set apart from both the abc_ group and
	 * the main run.
	 */
	public static final int status_bar_notification_info_overflow=0x7f070039;
	public static final int storage_usage_tip=0x7f0704ae;
	public static final int strange_call_log=0x7f070330;
	public static final int strange_sms=0x7f070331;
	public static final int success=0x7f070332;
	public static final int suff_checked=0x7f070333;
	public static final int sug_forbiden=0x7f070334;
	public static final int switch_allowed=0x7f070335;
	public static final int switch_disabled=0x7f070336;
	public static final int switch_system_app_allowed=0x7f070337;
	public static final int switch_system_app_disabled=0x7f070338;
	public static final int switcher_clean=0x7f070339;
	public static final int switcher_error=0x7f07033a;
	public static final int switcher_fly_modle=0x7f07033b;
	public static final int switcher_game_upspeed=0x7f07033c;
	public static final int switcher_more=0x7f07033d;
	public static final int switcher_net_type=0x7f07033e;
	public static final int switcher_process_number=0x7f07033f;
	public static final int switcher_ram_used=0x7f070340;
	public static final int switcher_screen_light=0x7f070341;
	public static final int switcher_wifi=0x7f070342;
	/**
	 * Holds 0x7f0704b1, and system_error_please_try_again further down holds 0x7f0704b2. The
	 * switcher_ and sysclear_ entries around them continue the main run from 0x7f070342 to
	 * 0x7f070351.
	 */
	public static final int sys_block_rubish=0x7f0704b1;
	public static final int sysclear_finish=0x7f070343;
	public static final int sysclear_memery_btn=0x7f070344;
	public static final int sysclear_onekey_process_core_title=0x7f070345;
	public static final int sysclear_pricacy_app=0x7f070346;
	public static final int sysclear_pricacy_title=0x7f070347;
	public static final int sysclear_privacy_calllog_page_title=0x7f070348;
	public static final int sysclear_privacy_calllog_summary=0x7f070349;
	public static final int sysclear_privacy_clipboard=0x7f07034a;
	public static final int sysclear_privacy_history_summary=0x7f07034b;
	public static final int sysclear_privacy_scan_res_unit1=0x7f07034c;
	public static final int sysclear_privacy_scan_res_unit2=0x7f07034d;
	public static final int sysclear_privacy_sms_page_title=0x7f07034e;
	public static final int sysclear_privacy_sms_summary=0x7f07034f;
	public static final int sysclear_process_number=0x7f070350;
	public static final int sysclear_title_process=0x7f070351;
	public static final int system_error_please_try_again=0x7f0704b2;
	public static final int system_exception_warn=0x7f070352;
	public static final int tab_uninstall_app=0x7f070353;
	public static final int tab_uninstall_system_app=0x7f070354;
	public static final int temp_files=0x7f070355;
	public static final int theme_item_desc=0x7f0704b4;
	public static final int theme_item_name=0x7f070356;
	public static final int theme_recommend=0x7f070357;
	public static final int thumbs=0x7f070358;
	public static final int timing_clean=0x7f070359;
	public static final int tip_a_system_installing=0x7f07035a;
	public static final int tip_a_task_is_already_running=0x7f07035b;
	public static final int tip_all_sms_count=0x7f07035c;
	public static final int tip_antiy_init_faild=0x7f07035d;
	public static final int tip_appops_disable=0x7f07035e;
	public static final int tip_change_finished=0x7f07035f;
	public static final int tip_clean_finish=0x7f070360;
	public static final int tip_clean_result=0x7f070361;
	public static final int tip_clean_result_well=0x7f070362;
	public static final int tip_cleanable_garbage=0x7f070363;
	public static final int tip_cleaned_date=0x7f070364;
	public static final int tip_cleaning=0x7f070365;
	public static final int tip_cleaning_item=0x7f070366;
	public static final int tip_close_screencap=0x7f070367;
	public static final int tip_close_server=0x7f070368;
	public static final int tip_create_game_folder=0x7f070369;
	public static final int tip_delete_failure=0x7f07036a;
	public static final int tip_delete_finish=0x7f07036b;
	public static final int tip_delete_success=0x7f07036c;
	public static final int tip_deleteing=0x7f07036d;
	public static final int tip_disable_failure=0x7f07036e;
	public static final int tip_disable_startup_app_success=0x7f07036f;
	public static final int tip_disable_success=0x7f070370;
	public static final int tip_disable_system_app=0x7f070371;
	public static final int tip_double_click_exit=0x7f070372;
	public static final int tip_down_nowifi=0x7f070373;
	public static final int tip_download_error=0x7f070374;
	public static final int tip_enable_failure=0x7f070375;
	public static final int tip_enable_startup_app_success=0x7f070376;
	public static final int tip_enable_success=0x7f070377;
	public static final int tip_enable_system_app=0x7f070378;
	public static final int tip_file_deleted_and_redownload=0x7f070379;
	/**
	 * Holds 0x7f0704b7 and tip_privacy holds 0x7f0704ba. The tip_ entries around them stay in the
	 * main run, so tip_file_deleted_and_redownload at 0x7f070379 is followed in value by
	 * tip_installing at 0x7f07037a.
	 */
	public static final int tip_groups=0x7f0704b7;
	public static final int tip_installing=0x7f07037a;
	public static final int tip_network_error=0x7f07037b;
	public static final int tip_no_app_need_update=0x7f07037c;
	public static final int tip_no_process_selected=0x7f07037d;
	public static final int tip_no_root_can_not_delelte=0x7f07037e;
	public static final int tip_no_root_cant_continue=0x7f07037f;
	public static final int tip_no_startup_optimize_apps=0x7f070380;
	public static final int tip_no_upspeed_list=0x7f070381;
	public static final int tip_noroot_notice=0x7f070382;
	public static final int tip_not_added_game=0x7f070383;
	public static final int tip_open_permission=0x7f070384;
	public static final int tip_open_screencap=0x7f070385;
	public static final int tip_open_server=0x7f070386;
	public static final int tip_privacy=0x7f0704ba;
	public static final int tip_read_sdcard_fail=0x7f070387;
	public static final int tip_root_checking=0x7f070388;
	public static final int tip_screen_shot_save=0x7f070389;
	public static final int tip_screencap_fail_restart=0x7f07038a;
	public static final int tip_select_uninstall_app=0x7f07038b;
	public static final int tip_setting_package_first=0x7f07038c;
	public static final int tip_startup_add=0x7f07038d;
	public static final int tip_startup_normal_app=0x7f07038e;
	public static final int tip_startup_system=0x7f07038f;
	public static final int tip_startup_whit_list=0x7f070390;
	public static final int tip_sysapp_clean=0x7f070391;
	public static final int tip_sysapp_uninstall=0x7f070392;
	public static final int tip_system_almost_perfect=0x7f070393;
	public static final int tip_system_install_failure=0x7f070394;
	public static final int tip_system_install_finished=0x7f070395;
	public static final int tip_theme_isntalled=0x7f070396;
	public static final int tip_wait_for_delete_finish=0x7f070397;
	public static final int tip_wait_root_check=0x7f070398;
	public static final int tip_white_list_added=0x7f070399;
	public static final int title_about=0x7f07039a;
	public static final int title_app_manager=0x7f07039b;
	/**
	 * Holds 0x7f0704bb. title_master_recom, title_miui_permission, title_more_features,
	 * title_normal_clean, the three title_quick_ entries, the two title_sp_clean_ entries,
	 * title_system_app_restore and title_widget_clean hold further values up to 0x7f0704cb. The
	 * other title_ entries run from 0x7f07039a to 0x7f0703ad.
	 */
	public static final int title_applocker=0x7f0704bb;
	public static final int title_clean_call_log=0x7f07039c;
	public static final int title_clean_privacy=0x7f07039d;
	public static final int title_clean_sms=0x7f07039e;
	public static final int title_download_manage=0x7f07039f;
	public static final int title_downloaded=0x7f0703a0;
	public static final int title_downloading=0x7f0703a1;
	public static final int title_game_upspeed=0x7f0703a2;
	public static final int title_garbage_clean=0x7f0703a3;
	public static final int title_master_recom=0x7f0704c0;
	public static final int title_miui_permission=0x7f0704c1;
	public static final int title_more_features=0x7f0704c2;
	public static final int title_more_tools=0x7f0703a4;
	public static final int title_normal_clean=0x7f0704c3;
	public static final int title_notice=0x7f0703a5;
	public static final int title_process_manager=0x7f0703a6;
	public static final int title_quick_clean=0x7f0704c4;
	public static final int title_quick_speedup=0x7f0704c5;
	public static final int title_quick_surprise=0x7f0704c6;
	public static final int title_section_count=0x7f0703a7;
	public static final int title_sp_clean_mm=0x7f0704c7;
	public static final int title_sp_clean_qq=0x7f0704c8;
	public static final int title_startup_normal=0x7f0703a8;
	public static final int title_startup_system=0x7f0703a9;
	public static final int title_stratup_manager=0x7f0703aa;
	public static final int title_system_app_restore=0x7f0704c9;
	public static final int title_uninstall_sysapp=0x7f0703ab;
	public static final int title_upspeed=0x7f0703ac;
	public static final int title_white_list_add=0x7f0703ad;
	public static final int title_widget_clean=0x7f0704cb;
	public static final int toast_no_need_update=0x7f0703ae;
	public static final int tool_phone_info=0x7f0703af;
	public static final int top_type_lost=0x7f0703b0;
	public static final int traffic_already_used_setting=0x7f0703b1;
	public static final int traffic_daily_notify=0x7f0703b2;
	public static final int traffic_monitor_title=0x7f0703b3;
	public static final int traffic_month_date=0x7f0703b4;
	public static final int traffic_month_notify=0x7f0703b5;
	public static final int traffic_package_setting=0x7f0703b6;
	public static final int traffic_package_setting_summury=0x7f0703b7;
	public static final int try_again=0x7f0703b8;
	public static final int try_load=0x7f0703b9;
	/**
	 * The umeng_fb_ entries through umeng_fb_write_contact_title take the 36 values from
	 * 0x7f0703ba to 0x7f0703dd in name order, directly after try_load at 0x7f0703b9.
	 */
	public static final int umeng_fb_back=0x7f0703ba;
	public static final int umeng_fb_change_contact_title=0x7f0703bb;
	public static final int umeng_fb_contact_email=0x7f0703bc;
	public static final int umeng_fb_contact_info=0x7f0703bd;
	public static final int umeng_fb_contact_info_hint=0x7f0703be;
	public static final int umeng_fb_contact_key_email=0x7f0703bf;
	public static final int umeng_fb_contact_key_other=0x7f0703c0;
	public static final int umeng_fb_contact_key_phone=0x7f0703c1;
	public static final int umeng_fb_contact_key_qq=0x7f0703c2;
	public static final int umeng_fb_contact_other=0x7f0703c3;
	public static final int umeng_fb_contact_phone=0x7f0703c4;
	public static final int umeng_fb_contact_qq=0x7f0703c5;
	public static final int umeng_fb_contact_save=0x7f0703c6;
	public static final int umeng_fb_count_down=0x7f0703c7;
	public static final int umeng_fb_feedback=0x7f0703c8;
	public static final int umeng_fb_no_record_permission=0x7f0703c9;
	public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f0703ca;
	public static final int umeng_fb_notification_content_formatter_single_msg=0x7f0703cb;
	public static final int umeng_fb_notification_ticker_text=0x7f0703cc;
	public static final int umeng_fb_press_speech=0x7f0703cd;
	public static final int umeng_fb_record_fail=0x7f0703ce;
	public static final int umeng_fb_record_time_short=0x7f0703cf;
	public static final int umeng_fb_release_cancel=0x7f0703d0;
	public static final int umeng_fb_release_send=0x7f0703d1;
	public static final int umeng_fb_reply_content_default=0x7f0703d2;
	public static final int umeng_fb_reply_content_hint=0x7f0703d3;
	public static final int umeng_fb_send=0x7f0703d4;
	public static final int umeng_fb_send_fail=0x7f0703d5;
	public static final int umeng_fb_sending=0x7f0703d6;
	public static final int umeng_fb_slide_up_cancel=0x7f0703d7;
	public static final int umeng_fb_time_minutes_ago=0x7f0703d8;
	public static final int umeng_fb_time_pre_year_format=0x7f0703d9;
	public static final int umeng_fb_time_right_now=0x7f0703da;
	public static final int umeng_fb_time_this_year_format=0x7f0703db;
	public static final int umeng_fb_title=0x7f0703dc;
	public static final int umeng_fb_write_contact_title=0x7f0703dd;
	public static final int uninstall=0x7f0703de;
	public static final int uninstall_app_hint=0x7f0703df;
	public static final int uninstall_garbage_message=0x7f0703e0;
	public static final int uninstall_gargage=0x7f0703e1;
	public static final int unloading_residue=0x7f0703e2;
	public static final int update=0x7f0703e3;
	public static final int upspeed_add_game_tip=0x7f0703e4;
	public static final int upspeed_title_game=0x7f0703e5;
	public static final int upspeed_total=0x7f0703e6;
	public static final int usage_space=0x7f0703e7;
	public static final int use_float_view=0x7f0703e8;
	public static final int used_day=0x7f0703e9;
	public static final int used_month=0x7f0703ea;
	/**
	 * Holds 0x7f0704cc, and virus_scan_desc below holds 0x7f0704cd. used_month and
	 * usercenter_btn_retry_login on either side are consecutive at 0x7f0703ea and 0x7f0703eb.
	 */
	public static final int user_experience_confirm=0x7f0704cc;
	public static final int usercenter_btn_retry_login=0x7f0703eb;
	public static final int usercenter_login_facebook=0x7f0703ec;
	public static final int usercenter_login_out=0x7f0703ed;
	public static final int usercenter_login_qq=0x7f0703ee;
	public static final int usercenter_login_retry=0x7f0703ef;
	public static final int usercenter_login_select_type=0x7f0703f0;
	public static final int usercenter_login_sinawb=0x7f0703f1;
	public static final int usercenter_tip_logfail=0x7f0703f2;
	public static final int view=0x7f0703f3;
	public static final int virus_all_uninstall=0x7f0703f4;
	public static final int virus_deap_scan=0x7f0703f5;
	public static final int virus_deap_scan_summury=0x7f0703f6;
	public static final int virus_dialog_content=0x7f0703f7;
	public static final int virus_scan=0x7f0703f8;
	public static final int virus_scan_dan=0x7f0703f9;
	public static final int virus_scan_des=0x7f0703fa;
	/**
	 * Holds 0x7f0704cd, while virus_scan_des just above holds 0x7f0703fa and virus_scan_safe just
	 * below holds 0x7f0703fb. Names one letter apart can carry values far apart.
	 */
	public static final int virus_scan_desc=0x7f0704cd;
	public static final int virus_scan_safe=0x7f0703fb;
	public static final int virus_scan_title=0x7f0703fc;
	public static final int virus_scaning=0x7f0703fd;
	public static final int wait_for_handling=0x7f0703fe;
	public static final int white_list_autorun=0x7f0703ff;
	public static final int widget_cleaned=0x7f070400;
	public static final int widget_cleaned_tip=0x7f070401;
	public static final int widget_is_best=0x7f070402;
	public static final int widget_memery_name=0x7f070403;
	public static final int widget_more_feature=0x7f070404;
	public static final int wp_launcher=0x7f070405;
	public static final int wp_launcher_des=0x7f070406;
	/**
	 * Ends the main run at 0x7f070407, which is 2131165184 + 1031 = 2131166215 in decimal. The
	 * next number, 0x7f070408, belongs to download_action_download, so the out-of-run entries
	 * count upward from where this run stops.
	 */
	public static final int wran_no_sim=0x7f070407;
}
