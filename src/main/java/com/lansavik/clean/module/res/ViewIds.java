/*
 * Maps names to int identifiers through 337 public static final fields and nothing else. Of these,
 * 244 have a literal initializer and so are compile-time constants: the compiler copies their
 * values into each class that reads them, and they can serve as switch case labels. The other 93
 * are blank finals given their values in the static initializer at the end, in declaration order.
 * Those are read from this class at run time, which first requires the class to be initialized,
 * and they cannot be case labels.
 */
package com.lansavik.clean.module.res;

/** application resource identifier constants */
public final class ViewIds {
	/**
	 * This is a blank final, like every field here declared without an initializer. Its value
	 * comes only from the assignment at the top of the static block, so the declaration and that
	 * assignment must be kept or removed together, or compilation fails.
	 */
	public static final int action;
	/**
	 * A literal initializer makes this a constant expression, so its number is compiled into every
	 * class that uses it. Changing the value here leaves the old number in any class that is not
	 * recompiled along with this one.
	 */
	public static final int action0 = 2131690167;
	public static final int action_back = 2131689472;
	public static final int action_bar = 2131689637;
	public static final int action_bar_activity_content = 2131689473;
	public static final int action_bar_container = 2131689636;
	public static final int action_bar_root = 2131689632;
	public static final int action_bar_spinner = 2131689474;
	public static final int action_bar_subtitle = 2131689606;
	public static final int action_bar_title = 2131689605;
	public static final int action_context_bar = 2131689638;
	public static final int action_custom_panel = 2131689475;
	/**
	 * Set in the static block to 2131690222, the highest value in the class. Every value here lies
	 * between 2131689472 (action_back) and that, a span of 750, well inside the positive int
	 * range.
	 */
	public static final int action_deap_clean;
	public static final int action_divider = 2131690171;
	public static final int action_menu_divider = 2131689476;
	public static final int action_menu_presenter = 2131689477;
	public static final int action_mode_bar = 2131689634;
	public static final int action_mode_bar_stub = 2131689633;
	public static final int action_mode_close_button = 2131689607;
	public static final int action_panel;
	public static final int action_title = 2131689479;
	public static final int activity_chooser_view_content = 2131689608;
	public static final int ad_container = 2131689833;
	public static final int add = 2131690060;
	public static final int alertTitle = 2131689620;
	public static final int alignBounds = 2131689538;
	public static final int alignMargins = 2131689539;
	public static final int allow = 2131690037;
	public static final int always = 2131689547;
	/**
	 * Six blank finals in a row. The static block assigns them in this same order, but Java only
	 * requires each to be assigned exactly once there, and nothing reads them in between, so the
	 * order inside the block does not change their values.
	 */
	public static final int app_checkbox;
	public static final int app_icon;
	public static final int app_icon_small;
	public static final int app_info;
	public static final int app_size;
	public static final int app_title;
	public static final int appbar = 2131689971;
	public static final int apps_panel;
	public static final int assosiate_text = 2131689963;
	public static final int auto_fit = 2131689598;
	public static final int beginning = 2131689540;
	public static final int bigfile_panel;
	public static final int body = 2131690034;
	public static final int bottom = 2131689515;
	public static final int bottom_panel = 2131690059;
	public static final int bt_1 = 2131690004;
	public static final int bt_2 = 2131690005;
	public static final int button1 = 2131689776;
	public static final int button2 = 2131689772;
	public static final int button3 = 2131689774;
	public static final int buttonPanel = 2131689615;
	public static final int button_divider1 = 2131689773;
	public static final int button_divider2 = 2131689775;
	public static final int cache_group_indicat = 2131689888;
	public static final int cancel = 2131689964;
	public static final int cancel_action = 2131690168;
	public static final int center = 2131689516;
	public static final int center_horizontal = 2131689517;
	public static final int center_vertical = 2131689518;
	/**
	 * Code that switches on an id can use check_panel as a case label but not check or
	 * check_state, because only the literal-initialized field is a constant expression. Comparing
	 * the other two with == still works at run time.
	 */
	public static final int check;
	public static final int check_panel = 2131689962;
	public static final int check_state;
	public static final int checkbox;
	public static final int child_app_info;
	public static final int chronometer = 2131690174;
	public static final int clean_result_tip;
	/**
	 * clear_cid and clear_gid are constants, while clear_pac_number and clear_scan_number a few
	 * lines down are not. A shared prefix does not tell which kind a field is; look for the
	 * initializer.
	 */
	public static final int clear_cid = 2131689481;
	public static final int clear_gid = 2131689482;
	public static final int clear_pac_number;
	public static final int clear_scan_number;
	public static final int clip_horizontal = 2131689530;
	public static final int clip_vertical = 2131689531;
	public static final int close = 2131689959;
	public static final int collapseActionView = 2131689548;
	public static final int container;
	public static final int content = 2131689788;
	public static final int contentPanel = 2131689621;
	public static final int content_desc;
	public static final int content_icon;
	public static final int content_result;
	public static final int content_title;
	public static final int content_view = 2131690035;
	public static final int custom = 2131689627;
	public static final int customPanel = 2131689626;
	public static final int decor_content_parent = 2131689635;
	public static final int default_activity_button = 2131689611;
	public static final int delete;
	public static final int delete_btn;
	public static final int deny = 2131690036;
	public static final int desc;
	public static final int design_menu_item_action_area = 2131689827;
	public static final int design_menu_item_action_area_stub = 2131689826;
	public static final int design_menu_item_text = 2131689825;
	public static final int design_navigation_view = 2131689824;
	public static final int dialog_comm = 2131689484;
	public static final int dialog_groupid = 2131689485;
	public static final int disableHome = 2131689501;
	public static final int divider = 2131689899;
	public static final int divider_line = 2131689930;
	public static final int edit_query = 2131689639;
	public static final int empty_icon = 2131689850;
	public static final int empty_tip = 2131689849;
	public static final int empty_view = 2131689766;
	public static final int end = 2131689519;
	public static final int end_padder = 2131690176;
	public static final int enterAlways = 2131689508;
	public static final int enterAlwaysCollapsed = 2131689509;
	public static final int exitUntilCollapsed = 2131689510;
	/**
	 * Reading expand, expand_indicator or expand_text from another class does a getstatic on
	 * ViewIds, which runs its static initializer if it has not run yet. Reading
	 * expand_activities_button does not, because its value is inlined.
	 */
	public static final int expand;
	public static final int expand_activities_button = 2131689609;
	public static final int expand_indicator;
	public static final int expand_text;
	public static final int expanded_menu = 2131689628;
	public static final int fb_dev_reply_content = 2131689908;
	public static final int fb_reply_content = 2131689782;
	public static final int fb_reply_date = 2131689906;
	public static final int fb_reply_item_view_line = 2131690207;
	public static final int fb_reply_item_view_tag = 2131690206;
	public static final int fb_reply_list = 2131689780;
	public static final int fb_rl_content = 2131689907;
	public static final int fb_send = 2131689783;
	public static final int fill = 2131689532;
	public static final int fill_horizontal = 2131689533;
	public static final int fill_vertical = 2131689520;
	public static final int fixed = 2131689564;
	public static final int fl_icon = 2131689881;
	public static final int garbage_size;
	public static final int garbage_size_unit;
	public static final int grid = 2131689601;
	public static final int head;
	public static final int header_panel;
	public static final int home = 2131689487;
	public static final int homeAsUp = 2131689502;
	public static final int horizontal = 2131689536;
	/**
	 * icon, icon_panel and image are set in the static block, while info and info_panel nearby are
	 * constants, so neighbouring names can differ in kind.
	 */
	public static final int icon;
	public static final int icon_panel;
	public static final int ifRoom = 2131689549;
	public static final int ignore_check = 2131689961;
	public static final int ignore_check_panel = 2131689960;
	public static final int image;
	public static final int info = 2131689839;
	public static final int info_divider = 2131689846;
	public static final int info_panel = 2131689872;
	public static final int inline = 2131689595;
	public static final int item_size;
	public static final int item_touch_helper_previous_elevation = 2131689488;
	/**
	 * All seven iv_ fields are blank finals assigned in the static block, so none of them can be a
	 * case label.
	 */
	public static final int iv_appicon;
	public static final int iv_clean_finish;
	public static final int iv_clean_status;
	public static final int iv_collspan;
	public static final int iv_menu_icon;
	public static final int iv_none;
	public static final int iv_scan_cover2;
	public static final int left = 2131689521;
	public static final int leftSpacer = 2131689771;
	public static final int left_app_text;
	public static final int left_icon_count;
	public static final int left_icon_protect;
	public static final int line1 = 2131690172;
	public static final int line3 = 2131690175;
	public static final int linear = 2131689602;
	public static final int linear_bottom_small = 2131689984;
	public static final int linear_item_privacy;
	public static final int linear_privacy_default;
	public static final int linear_root = 2131689913;
	public static final int list;
	public static final int listMode = 2131689498;
	public static final int list_item = 2131689612;
	public static final int loading_view;
	public static final int lv_clear_main;
	public static final int main_content = 2131689970;
	public static final int main_one_scan_result_small;
	public static final int mask;
	public static final int match_header = 2131689604;
	public static final int media_actions = 2131690170;
	public static final int message = 2131689770;
	public static final int message_textview = 2131690130;
	public static final int middle = 2131689541;
	public static final int mini = 2131689535;
	public static final int multiply = 2131689525;
	public static final int name;
	public static final int navigation_header_container = 2131689823;
	public static final int never = 2131689550;
	public static final int none = 2131689503;
	public static final int normal = 2131689499;
	public static final int ok = 2131689965;
	public static final int onDown = 2131689555;
	public static final int onTap = 2131689556;
	public static final int onUp = 2131689557;
	public static final int onkey_clean_autorun;
	public static final int overlay = 2131689599;
	public static final int package_name = 2131689936;
	public static final int parallax = 2131689513;
	public static final int parentPanel = 2131689617;
	public static final int parent_bottom_margin = 2131689889;
	/**
	 * parent_top_margin is assigned in the static block, while parent_bottom_margin just above has
	 * a literal. Only the bottom one is a compile-time constant even though the names pair up.
	 */
	public static final int parent_top_margin;
	public static final int picture_list;
	public static final int pin = 2131689514;
	public static final int progress;
	public static final int progress_circular = 2131689489;
	public static final int progress_horizontal = 2131689490;
	public static final int progress_img = 2131689765;
	public static final int progress_state;
	public static final int progress_usage;
	public static final int radio = 2131689631;
	public static final int recycler = 2131690123;
	public static final int remove;
	public static final int result_list;
	public static final int result_text;
	public static final int result_well;
	public static final int right = 2131689522;
	public static final int rightSpacer = 2131689777;
	public static final int root_layout = 2131690129;
	public static final int root_tip = 2131689851;
	public static final int scan_result_one_key_small;
	public static final int screen = 2131689526;
	public static final int scroll = 2131689511;
	public static final int scrollIndicatorDown = 2131689625;
	public static final int scrollIndicatorUp = 2131689622;
	public static final int scrollView = 2131689623;
	public static final int scrollable = 2131689565;
	public static final int search_badge = 2131689641;
	public static final int search_bar = 2131689640;
	public static final int search_button = 2131689642;
	public static final int search_close_btn = 2131689647;
	public static final int search_edit_frame = 2131689643;
	public static final int search_go_btn = 2131689649;
	public static final int search_mag_icon = 2131689644;
	public static final int search_plate = 2131689645;
	public static final int search_src_text = 2131689646;
	public static final int search_voice_btn = 2131689650;
	public static final int select_dialog_listview = 2131689651;
	public static final int shortcut = 2131689630;
	public static final int showCustom = 2131689504;
	public static final int showHome = 2131689505;
	public static final int showTitle = 2131689506;
	public static final int side_bar = 2131689933;
	public static final int side_index = 2131689932;
	/**
	 * size and size_count are set at run time, while size_num, size_panel and size_unit are
	 * constants. A switch covering all five must handle the first two outside its case labels.
	 */
	public static final int size;
	public static final int size_count;
	public static final int size_num = 2131689996;
	public static final int size_panel = 2131689895;
	public static final int size_unit = 2131689848;
	public static final int snackbar_action = 2131689822;
	public static final int snackbar_text = 2131689821;
	public static final int snap = 2131689512;
	public static final int space = 2131689976;
	public static final int spacer = 2131689616;
	public static final int split_action_bar = 2131689491;
	public static final int src_atop = 2131689527;
	public static final int src_in = 2131689528;
	public static final int src_over = 2131689529;
	public static final int staggered_grid = 2131689603;
	public static final int start = 2131689523;
	public static final int state;
	public static final int status_bar_latest_event_content = 2131690169;
	public static final int sticky = 2131689600;
	public static final int storage_avaliable;
	public static final int storage_info = 2131689859;
	public static final int storage_panel;
	public static final int storage_progress;
	public static final int storage_title = 2131689860;
	public static final int storage_total;
	public static final int stroke = 2131689554;
	public static final int submit_area = 2131689648;
	public static final int suffix;
	public static final int swither = 2131689995;
	public static final int tabMode = 2131689500;
	public static final int tabs;
	public static final int tag_key = 2131689492;
	public static final int text = 2131689909;
	public static final int text1;
	public static final int text2;
	public static final int textSpacerNoButtons = 2131689624;
	public static final int time = 2131690173;
	public static final int tip = 2131690061;
	/**
	 * title, title_icon and toolbar are set at run time, while title_message, title_panel and
	 * title_template are constants, so the title group is split across both kinds.
	 */
	public static final int title;
	public static final int title_icon;
	public static final int title_message = 2131689769;
	public static final int title_panel = 2131689767;
	public static final int title_template = 2131689619;
	public static final int toolbar;
	public static final int top = 2131689524;
	public static final int topPanel = 2131689618;
	public static final int total_hint = 2131689973;
	/**
	 * All ten tv_ fields are blank finals, so code that dispatches on them must use if/else
	 * comparisons or a lookup rather than switch case labels.
	 */
	public static final int tv_action;
	public static final int tv_button;
	public static final int tv_des;
	public static final int tv_menu_msg;
	public static final int tv_menu_name;
	public static final int tv_message;
	public static final int tv_more;
	public static final int tv_scan_log;
	public static final int tv_summury;
	public static final int tv_title;
	/**
	 * This run of 31 fields sharing one prefix all have literal initializers, with values from
	 * 2131689779 to 2131690217, so each is a constant usable as a case label and inlined by
	 * callers.
	 */
	public static final int umeng_fb_action_collapse = 2131690195;
	public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131690193;
	public static final int umeng_fb_audio_dialog_count_down_tv = 2131690191;
	public static final int umeng_fb_audio_dialog_count_tv = 2131690192;
	public static final int umeng_fb_audio_dialog_layout = 2131690190;
	public static final int umeng_fb_contact_spinner = 2131690202;
	public static final int umeng_fb_contact_title = 2131690194;
	public static final int umeng_fb_container = 2131690189;
	public static final int umeng_fb_conversation_contact_entry = 2131689836;
	public static final int umeng_fb_conversation_list_wrapper = 2131689779;
	public static final int umeng_fb_keyboard_tag_btn = 2131690208;
	public static final int umeng_fb_list_reply_header = 2131689905;
	public static final int umeng_fb_record_btn = 2131690209;
	public static final int umeng_fb_record_tag_btn = 2131690205;
	public static final int umeng_fb_reply_audio_duration = 2131690213;
	public static final int umeng_fb_reply_audio_layout = 2131690211;
	public static final int umeng_fb_reply_audio_play_anim = 2131690212;
	public static final int umeng_fb_reply_content = 2131690216;
	public static final int umeng_fb_reply_content_layout = 2131690210;
	public static final int umeng_fb_reply_content_wrapper = 2131689781;
	public static final int umeng_fb_reply_date = 2131690214;
	public static final int umeng_fb_reply_item_view_line = 2131690201;
	public static final int umeng_fb_reply_item_view_tag = 2131690200;
	public static final int umeng_fb_reply_list = 2131690199;
	public static final int umeng_fb_resend = 2131690215;
	public static final int umeng_fb_send_btn = 2131690203;
	public static final int umeng_fb_send_content = 2131690204;
	public static final int umeng_fb_send_layout = 2131690197;
	public static final int umeng_fb_spinnerTarget = 2131690196;
	public static final int umeng_fb_swipe_container = 2131690198;
	public static final int umeng_fb_welcome_info = 2131690217;
	public static final int up = 2131689493;
	public static final int upspeed_close = 2131689494;
	public static final int upspeed_start = 2131689495;
	public static final int useLogo = 2131689507;
	public static final int vertical = 2131689537;
	public static final int view_offset_helper = 2131689497;
	public static final int view_pager;
	public static final int webview = 2131689764;
	public static final int white_list;
	public static final int white_list_tip;
	public static final int withText = 2131689551;
	/**
	 * This is the last declaration. Any field added without an initializer also needs exactly one
	 * assignment in the static block below.
	 */
	public static final int wrap_content = 2131689566;

	static {
		// Each assignment here must stay single. Assigning the same blank final twice, or reading
		// one in this block before it is assigned, is a compile error.
		action = 2131689831;
		action_deap_clean = 2131690222;
		action_panel = 2131689478;
		app_checkbox = 2131689867;
		app_icon = 2131689664;
		app_icon_small = 2131689882;
		app_info = 2131689884;
		app_size = 2131689886;
		app_title = 2131689789;
		apps_panel = 2131689868;
		bigfile_panel = 2131689874;
		check = 2131689894;
		check_state = 2131689934;
		checkbox = 2131689629;
		child_app_info = 2131689892;
		clean_result_tip = 2131689980;
		clear_pac_number = 2131689997;
		clear_scan_number = 2131689977;
		container = 2131689483;
		content_desc = 2131689877;
		content_icon = 2131689875;
		content_result = 2131689878;
		content_title = 2131689876;
		delete = 2131689828;
		delete_btn = 2131690124;
		desc = 2131689902;
		expand = 2131689871;
		expand_indicator = 2131689486;
		expand_text = 2131689870;
		// The compiler does not check that any two fields hold different numbers, so values
		// assigned here could repeat a literal above without any error.
		garbage_size = 2131689974;
		garbage_size_unit = 2131689975;
		head = 2131689920;
		header_panel = 2131689972;
		icon = 2131689613;
		icon_panel = 2131689869;
		image = 2131689610;
		item_size = 2131689929;
		iv_appicon = 2131689792;
		iv_clean_finish = 2131689979;
		iv_clean_status = 2131689919;
		iv_collspan = 2131689890;
		iv_menu_icon = 2131689917;
		iv_none = 2131689791;
		iv_scan_cover2 = 2131689982;
		left_app_text = 2131689885;
		left_icon_count = 2131689891;
		left_icon_protect = 2131689883;
		linear_item_privacy = 2131689787;
		linear_privacy_default = 2131690001;
		list = 2131689969;
		loading_view = 2131689842;
		lv_clear_main = 2131689999;
		main_one_scan_result_small = 2131689942;
		mask = 2131689898;
		name = 2131689793;
		onkey_clean_autorun = 2131690000;
		parent_top_margin = 2131689880;
		picture_list = 2131689879;
		progress = 2131689830;
		progress_state = 2131689896;
		progress_usage = 2131689897;
		remove = 2131689914;
		result_list = 2131689983;
		result_text = 2131689873;
		result_well = 2131689847;
		scan_result_one_key_small = 2131689951;
		size = 2131689794;
		size_count = 2131689893;
		state = 2131689829;
		storage_avaliable = 2131689861;
		storage_panel = 2131689858;
		storage_progress = 2131689863;
		storage_total = 2131689862;
		suffix = 2131689978;
		// tabs (2131690108) and view_pager (2131690109) take consecutive values, but nothing in
		// this class relies on values being adjacent or ordered by name.
		tabs = 2131690108;
		text1 = 2131690032;
		text2 = 2131690033;
		title = 2131689614;
		title_icon = 2131689768;
		toolbar = 2131689763;
		tv_action = 2131689986;
		tv_button = 2131689912;
		tv_des = 2131689911;
		tv_menu_msg = 2131689935;
		tv_menu_name = 2131689918;
		tv_message = 2131690031;
		tv_more = 2131689985;
		tv_scan_log = 2131689981;
		tv_summury = 2131689790;
		tv_title = 2131689910;
		view_pager = 2131690109;
		white_list = 2131690221;
		// This is the final assignment. Once the block ends, all 93 run-time-set fields hold their
		// values, and being final they cannot change afterwards.
		white_list_tip = 2131689998;
	}
}
