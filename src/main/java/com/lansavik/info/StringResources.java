/*
 * Maps string resource names to the integer IDs that Android string lookups take, so code can
 * fetch localized text by field rather than by raw number. Most fields are compile-time constants
 * that javac inlines into each reader. The many fields declared without a value are assigned once
 * in the static block at class initialization; every read of them goes through this class and
 * triggers that initialization first. All values share the 0x7f07 prefix with an entry index in
 * the low 16 bits. Declaration order follows neither numeric order nor name order, so a field's
 * place in the file says nothing about its value.
 */
package com.lansavik.info;

/**
 * R.string
 */
public final class StringResources {

	/**
	 * Values in this class are not sorted. For example, this one is 2131165739, while
	 * tip_double_click_exit just below is 2131166066 and global_dialog_title after it is
	 * 2131165666.
	 */
	public static final int module = 2131165739;

	/**
	 * Blank final assigned 2131165735 in the static block, which places it just below module
	 * (2131165739) in numeric order.
	 */
	public static final int menu_phone_info;

	public static final int tip_double_click_exit = 2131166066;
	/**
	 * The trailing hex shows the encoding: 0x7f0701e2 is 0x7f070000 plus 0x1e2. That is entry 482,
	 * and 2131165184 + 482 = 2131165666.
	 */
	public static final int global_dialog_title = 2131165666 /* 0x7f0701e2 */;
	public static final int global_ok = 2131165670 /* 0x7f0701e6 */;
	public static final int global_cancel = 2131165661;
	public static final int global_close = 2131165662 /* 0x7f0701de */;
	public static final int global_delete = 2131165665 /* 0x7f0701e1 */;
	public static final int global_save = 2131165672;
	public static final int global_submit = 2131165675;

	public static final int global_setting = 2131165673;

	public static final int global_yi = 2131165678;

	public static final int global_wan = 2131165677;

	public static final int global_share = 2131165674;

	public static final int global_finish = 2131165667;

	public static final int global_closed = 2131165663;

	public static final int global_opened = 2131165671;

	public static final int global_continue = 2131165664;

	public static final int global_unknown = 2131165676;

	public static final int global_get = 2131165668;

	public static final int global_no_connection = 2131165669;

	public static final int global_apply = 2131165659;

	public static final int global_browser_no_found = 2131165660;

	/**
	 * The download_state_ run below is consecutive, 2131166227 to 2131166235.
	 * download_state_paused, declared further down, is 2131165243, far outside that run, so a
	 * shared name prefix does not mean adjacent IDs.
	 */
	public static final int download_state_completed = 2131166227;

	public static final int download_state_completed1 = 2131166228;

	public static final int download_state_downloading = 2131166229;

	public static final int download_state_file_not_exist = 2131166230;

	public static final int download_state_installed = 2131166231;

	public static final int download_state_prepare = 2131166232;

	public static final int download_state_uninstall = 2131166233;

	public static final int download_state_uninstalled = 2131166234;

	public static final int download_state_wait = 2131166235;

	/**
	 * The first three download_action_ values are 2131165585 to 2131165587. The rest jump to
	 * 2131166216 to 2131166225, next to the download_state_ run.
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
	 * 2131165243 sits directly below the loading_ run (2131165244 to 2131165247) declared later,
	 * not beside the other download_state_ values.
	 */
	public static final int download_state_paused = 2131165243;

	public static final int dialog_btn_install = 2131165538;

	public static final int dialog_btn_next_time = 2131165539;

	public static final int dialog_btn_try_now = 2131165542;

	public static final int dialog_btn_update = 2131165543;

	public static final int dialog_tip_install_need_app = 2131165562;

	public static final int installapp_dialog_cancel = 2131165698;

	public static final int installapp_dialog_open = 2131165699;

	public static final int mj_no_connection = 2131165737;

	public static final int mj_download_empty = 2131165736;

	public static final int mj_text_ignore_this_upgrade_version = 2131165738;

	public static final int loading_empty = 2131165244;

	public static final int loading_error = 2131165245;

	public static final int loading_error2 = 2131165246;

	public static final int loading_loading = 2131165247;

	/**
	 * From here on, many phone_ fields have no initializer. Their values come from the static
	 * block, where they are assigned in ascending order from 2131165815 to 2131165904.
	 */
	public static final int phone_device;

	public static final int phone_brand;

	public static final int phone_serial_number;

	public static final int phone_weight;

	public static final int phone_unit_weight_g;

	/**
	 * These constants interleave with the static values: phone_android_version is 2131165818 and
	 * phone_battery_quantity is 2131165823. The three antutu values are declared in the order 819,
	 * 821, 820, so the constant and static groups share one numeric range.
	 */
	public static final int phone_antutu = 2131165819;

	public static final int phone_antutu_title = 2131165821;

	public static final int phone_antutu_message = 2131165820;

	public static final int phone_recom_antutu = 2131165881;

	public static final int phone_android_version;

	public static final int phone_support;

	public static final int phone_cpu_model;

	public static final int phone_cpu_frequency;

	public static final int phone_gpu_model;

	public static final int phone_gpu_manufacture;

	public static final int phone_gpu_frequency;

	public static final int phone_main_memery;

	public static final int phone_internal_extral_storage;

	public static final int phone_unkown;

	/**
	 * Set to 2131165592 and 2131165593 in the static block. They fall between
	 * dw__dialog_title_notice (2131165591) and dw__download_file_not_exists (2131165594), so the
	 * dw__ IDs form one run split across constant and static fields.
	 */
	public static final int dw__download_app_completed_tip;

	public static final int dw__download_app_tip;

	public static final int dw__dialog_title_notice = 2131165591;

	public static final int dw__delete_download = 2131165590;

	public static final int dw_msg_delete_download = 2131165604;

	public static final int dw__download_flush = 2131166236;

	public static final int dw__re_download = 2131165598;

	public static final int dw__tip_theme_installed = 2131165600;

	public static final int dw__download_file_not_exists = 2131165594;

	public static final int dw__tip_download_error = 2131165599;

	public static final int dw__title_downloading = 2131165602;

	public static final int dw__title_downloaded = 2131165601;

	public static final int dw__title_section_count = 2131165603;

	public static final int dw__empty_no_download = 2131165597;

	public static final int dw__empty_download = 2131165596;

	public static final int dw__download_title = 2131165595;

	/**
	 * Assigned 2131165878 in the static block, between phone_nfc (2131165877) and
	 * phone_pressure_sensor (2131165879).
	 */
	public static final int phone_no_network;

	/**
	 * The four phone_screen_ fields get 2131165884 to 2131165887, in alphabetical order of their
	 * names: density, materal, muti_touch, size. That differs from the order declared here.
	 */
	public static final int phone_screen_muti_touch;
	public static final int phone_screen_materal;
	public static final int phone_screen_density;
	public static final int phone_screen_size;

	public static final int phone_acceleration_sensor;

	public static final int phone_rotation_vector_sensor;
	public static final int phone_gravity_sensor;
	public static final int phone_ambient_temperature;
	public static final int phone_linear_acceleration_sensor;
	public static final int phone_gyroscope_sensor;
	public static final int phone_e_compass;
	public static final int phone_direction_sensor;
	public static final int phone_temperature_sensor;
	public static final int phone_pressure_sensor;
	public static final int phone_light_sensor;
	public static final int phone_proximity_sensor;
	public static final int phone_camera_main;
	public static final int phone_camera_before;
	public static final int phone_camera_photo;
	public static final int phone_camera_video;
	public static final int phone_camera_sensor;
	public static final int phone_unit_camera_px;

	/**
	 * Like every field without an initializer, these cannot be used in switch case labels, because
	 * their values are only known once the class initializes.
	 */
	public static final int phone_cpu_framework;
	public static final int phone_cpu_core_number;
	public static final int phone_gpu_version;
	public static final int phone_gps;
	public static final int phone_nfc;
	public static final int phone_data_capacity;
	public static final int phone_battery_quantity;
	public static final int phone_resolution;
	public static final int phone_specification;
	public static final int phone_unit_ci;
	public static final int phone_battery_temperature;
	public static final int phone_device_temperature;

	public static final int phone_android_sdk_version;
	public static final int phone_kernal;
	public static final int phone_interface_lang;

	public static final int phone_network_interface;
	public static final int phone_wifi;
	public static final int phone_net_wifi;
	public static final int phone_net_mobile;

	public static final int phone_unsupport;
	public static final int phone_sdcard_no_found;

	/**
	 * The category IDs run from 2131165831 to 2131165841 in alphabetical order of their names.
	 * base is 2131165831, battery 2131165832 and camera 2131165833, while cpu, declared second
	 * here, is 2131165834.
	 */
	public static final int phone_category_base;
	public static final int phone_category_cpu;
	public static final int phone_category_transmission;
	public static final int phone_category_face;
	public static final int phone_category_battery;
	public static final int phone_category_os;
	public static final int phone_category_netowrk;
	public static final int phone_category_storage;
	public static final int phone_category_camera;
	public static final int phone_category_display;
	public static final int phone_category_other;

	/**
	 * 2131165184 is 0x7f070000, entry index 0, the smallest value in the class. The abc_ run
	 * continues consecutively to 2131165202 (index 18).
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
	 * character_counter_pattern at 2131166421 is the largest value in the class. 2131166421 -
	 * 2131165184 = 1237, which is 0x4d5, so it is entry 0x7f0704d5.
	 */
	public static final int appbar_scrolling_view_behavior = 2131166415;
	public static final int character_counter_pattern = 2131166421;
	public static final int status_bar_notification_info_overflow = 2131165241;

	/**
	 * The 36 umeng_fb_ fields take consecutive values from 2131166138 to 2131166173, one per line
	 * in declaration order.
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

	// Assigned at class initialization, so these are not compile-time constants
	static {
		// Each field declared without an initializer must be assigned exactly once here. Leaving
		// one out, or assigning one twice, is a compile error. The statements only store literals
		// and read no other field, so their order has no effect on the results.
		dw__download_app_completed_tip = 2131165592;
		dw__download_app_tip = 2131165593;
		menu_phone_info = 2131165735;
		// From here the phone_ assignments run in alphabetical order of name with values that only
		// increase, so a new entry keeps that order if it goes where its name sorts.
		phone_acceleration_sensor = 2131165815;
		phone_ambient_temperature = 2131165816;
		phone_android_sdk_version = 2131165817;
		phone_android_version = 2131165818;
		phone_battery_quantity = 2131165823;
		phone_battery_temperature = 2131165824;
		phone_brand = 2131165825;
		phone_camera_before = 2131165826;
		phone_camera_main = 2131165827;
		phone_camera_photo = 2131165828;
		phone_camera_sensor = 2131165829;
		phone_camera_video = 2131165830;
		phone_category_base = 2131165831;
		phone_category_battery = 2131165832;
		phone_category_camera = 2131165833;
		phone_category_cpu = 2131165834;
		phone_category_display = 2131165835;
		phone_category_face = 2131165836;
		phone_category_netowrk = 2131165837;
		phone_category_os = 2131165838;
		phone_category_other = 2131165839;
		phone_category_storage = 2131165840;
		phone_category_transmission = 2131165841;
		phone_cpu_core_number = 2131165845;
		phone_cpu_framework = 2131165846;
		phone_cpu_frequency = 2131165847;
		phone_cpu_model = 2131165848;
		phone_data_capacity = 2131165849;
		phone_device = 2131165850;
		phone_device_temperature = 2131165851;
		phone_direction_sensor = 2131165852;
		phone_e_compass = 2131165859;
		phone_gps = 2131165860;
		phone_gpu_frequency = 2131165861;
		phone_gpu_manufacture = 2131165862;
		phone_gpu_model = 2131165863;
		phone_gpu_version = 2131165864;
		phone_gravity_sensor = 2131165865;
		phone_gyroscope_sensor = 2131165866;
		phone_interface_lang = 2131165868;
		phone_internal_extral_storage = 2131165869;
		phone_kernal = 2131165870;
		phone_light_sensor = 2131165871;
		phone_linear_acceleration_sensor = 2131165872;
		phone_main_memery = 2131165873;
		phone_net_mobile = 2131165874;
		phone_net_wifi = 2131165875;
		phone_network_interface = 2131165876;
		phone_nfc = 2131165877;
		phone_no_network = 2131165878;
		phone_pressure_sensor = 2131165879;
		phone_proximity_sensor = 2131165880;
		phone_resolution = 2131165882;
		phone_rotation_vector_sensor = 2131165883;
		phone_screen_density = 2131165884;
		phone_screen_materal = 2131165885;
		phone_screen_muti_touch = 2131165886;
		phone_screen_size = 2131165887;
		phone_sdcard_no_found = 2131165888;
		phone_serial_number = 2131165889;
		phone_specification = 2131165890;
		phone_support = 2131165896;
		phone_temperature_sensor = 2131165897;
		phone_unit_camera_px = 2131165898;
		phone_unit_ci = 2131165899;
		phone_unit_weight_g = 2131165900;
		phone_unkown = 2131165901;
		phone_unsupport = 2131165902;
		phone_weight = 2131165903;
		// 2131165904 is the largest of the values set in this block. It is entry 720 (0x2d0),
		// since 2131165904 - 2131165184 = 720.
		phone_wifi = 2131165904;
	}

}
