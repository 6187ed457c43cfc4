/*
 * Collects named int constants that other code uses as view identifiers; it has only public static
 * final fields set from literals, with no methods or state. Java inlines each value into the
 * classes that read it, so an edit here reaches a caller only when that caller is recompiled. The
 * first part groups names in blocks separated by blank lines, and the part starting at action0
 * lists names in ASCII order. The values follow neither of these orderings.
 */
package com.lansavik.clean.module.floatview;

/**
 * Final and holding only static fields, so callers read ViewIds.name directly without creating an
 * instance.
 */
public final class ViewIds {

    /**
     * small_window_layout, process_view, tv_dig and rocket_img take the four consecutive values
     * 2131690051 to 2131690054. rocket_img, 2131690054, is declared second, so the declaration
     * order does not match the numbers.
     */
    public static final int small_window_layout = 2131690051;
    public static final int rocket_img = 2131690054;

    public static final int process_view = 2131690052;
    public static final int tv_dig = 2131690053;

    /**
     * quick_rootview through num_tip run from 2131690110 to 2131690115 in declaration order. The
     * run continues with detail at 2131690116, fly_rocket at 2131690117, cloud at 2131690118,
     * cloud_line at 2131690119 and launcher_img at 2131690120, which are declared further down.
     */
    public static final int quick_rootview = 2131690110;
    public static final int settings = 2131690111;
    public static final int num_panel = 2131690112;
    public static final int num = 2131690113;
    public static final int num_unit = 2131690114;
    public static final int num_tip = 2131690115;


    /**
     * Generic names such as container, list, title and icon are each one constant with one value;
     * for example, title is 2131689614 and icon is 2131689613. Any two places that read
     * ViewIds.title always receive the same number.
     */
    public static final int tabs = 2131690108;
    public static final int container = 2131689483;
    public static final int list = 2131689969;
    public static final int linear_content = 2131689966;

    public static final int desc = 2131689902;
    public static final int tv_result = 2131690131;
    public static final int title = 2131689614;
    public static final int icon = 2131689613;
    public static final int cloud = 2131690118;
    public static final int cloud_line = 2131690119;
    public static final int launcher_img = 2131690120;

    public static final int result_title = 2131689855;
    public static final int result_hint = 2131689856;

    public static final int tv_appname = 2131689945;
    /**
     * tv_percent, 2131690026, together with tv_process and tv_process_number, 2131690027 and
     * 2131690028, closes a run of consecutive values. The run begins with iv_logo at 2131690006
     * and is spread over the lines from iv_logo to iv_bootst_rocket and iv_setting below.
     */
    public static final int tv_percent = 2131690026;

    /**
     * action_back, 2131689472, is the smallest value in this class, and action_deap_clean,
     * 2131690222, is the largest. Every value here is therefore above RocketRes.rocket at
     * 2131099651 and above every LayoutIds value, which top out at 2130903348, so an id from this
     * class never equals one from those two classes. All values also stay below Integer.MAX_VALUE,
     * 2147483647, and are positive.
     */
    public static final int action_back = 2131689472;
    public static final int action_deap_clean = 2131690222;
    public static final int action_img = 2131689852;
    public static final int action_text = 2131689853;

    public static final int main_one_scan_result_small = 2131689942;
    public static final int rlclear_center = 2131689943;

    public static final int tv_process = 2131690027;
    public static final int tv_process_number = 2131690028;
    public static final int fly_rocket = 2131690117;
    public static final int detail = 2131690116;

    public static final int package_name = 2131689936;
    public static final int side_index = 2131689932;
    public static final int side_bar = 2131689933;

    public static final int action = 2131689831;
    /**
     * fb_reply_list, fb_reply_content and fb_send hold 2131689780, 2131689782 and 2131689783.
     * umeng_fb_reply_list and umeng_fb_reply_content further down are 2131690199 and 2131690216,
     * so the similar names stand for different numbers and one cannot be used in place of the
     * other.
     */
    public static final int fb_reply_list = 2131689780;
    public static final int fb_rl_content = 2131689907;
    public static final int fb_dev_reply_content = 2131689908;
    public static final int text = 2131689909;
    public static final int fb_reply_date = 2131689906;
    public static final int fb_reply_content = 2131689782;
    public static final int fb_send = 2131689783;
    public static final int umeng_fb_reply_item_view_tag = 2131690200;
    public static final int umeng_fb_reply_item_view_line = 2131690201;

    public static final int check = 2131689894;
    public static final int tv_icon = 2131690183;
    public static final int tv_des = 2131689911;
    public static final int tv_button = 2131689912;

    /**
     * fb_reply_item_view_tag, 2131690206, and fb_reply_item_view_line, 2131690207, differ from
     * umeng_fb_reply_item_view_tag, 2131690200, and umeng_fb_reply_item_view_line, 2131690201,
     * declared above. An equality test against one pair never matches the other.
     */
    public static final int fb_reply_item_view_tag = 2131690206;
    public static final int fb_reply_item_view_line = 2131690207;

    public static final int image = 2131689610;

    public static final int size = 2131689794;
    public static final int info = 2131689839;
    public static final int app_title = 2131689789;
    /**
     * delete at 2131689828, state at 2131689829, progress at 2131689830, action at 2131689831 and
     * percent at 2131689832 form one run of values, continued by ad_container at 2131689833, pager
     * at 2131689834 and loading_list at 2131689835. In this run, delete, action and ad_container
     * are declared elsewhere, and progress is declared after percent.
     */
    public static final int state = 2131689829;
    public static final int percent = 2131689832;
    public static final int progress = 2131689830;
    public static final int pager = 2131689834;
    public static final int loading_list = 2131689835;
    public static final int content = 2131689788;
    public static final int recyclerview = 2131690188;

    /**
     * swither, size_num and tv_name are used as spelled. swither is 2131689995 and size_num is
     * 2131689996, while tv_name, 2131689837, lies far from both.
     */
    public static final int swither = 2131689995;
    public static final int size_num = 2131689996;
    public static final int tv_name = 2131689837;

    /**
     * clear_gid is 2131689482, while clear_cid, declared in the sorted block below, is 2131689481.
     * The names differ by one letter and the values by one, so writing one name for the other
     * still compiles and yields the neighbouring number.
     */
    public static final int clear_gid = 2131689482;


    public static final int tip = 2131690061;
    /**
     * Declaration order again departs from value order. iv_logo is 2131690006, iv_setting
     * (declared below) is 2131690007, and linear_switcher is 2131690008. linear_wifi, 2131690009,
     * is declared after iv_wifi at 2131690010.
     */
    public static final int iv_logo = 2131690006;
    public static final int linear_switcher = 2131690008;
    public static final int iv_wifi = 2131690010;

    public static final int linear_wifi = 2131690009;
    public static final int linear_net_type = 2131690011;
    public static final int iv_data = 2131690012;
    public static final int linear_screen_bright = 2131690013;
    public static final int iv_screen = 2131690014;
    public static final int tv_screen = 2131690015;
    public static final int linear_fly = 2131690016;
    public static final int iv_fly = 2131690017;
    /**
     * linear_game_upspeed, 2131690019, sits between linear_clean at 2131690018 and tv_clean at
     * 2131690020 in value, even though it is declared after tv_clean_result.
     */
    public static final int linear_clean = 2131690018;
    public static final int tv_clean = 2131690020;
    public static final int tv_clean_result = 2131690021;
    public static final int linear_game_upspeed = 2131690019;

    public static final int rl_bootst = 2131690022;
    public static final int iv_bootst = 2131690023;
    public static final int iv_bootst_anim = 2131690024;
    public static final int iv_bootst_rocket = 2131690025;
    public static final int iv_setting = 2131690007;
    public static final int add = 2131690060;

    public static final int bottom_panel = 2131690059;

    public static final int app_icon = 2131689664;

    public static final int assosiate_text = 2131689963;
    public static final int iv_scan = 2131689944;

    public static final int size_panel = 2131689895;
    public static final int size_unit = 2131689848;

    public static final int end_padder = 2131690176;

    public static final int list_item = 2131689612;

    /**
     * From action0 to the end of the class the names follow ASCII order, where digits sort before
     * upper case and upper case sorts before the underscore and lower case, as in button1,
     * button2, button3, buttonPanel, button_divider1. The values do not follow that order: action0
     * is 2131690167, while the next name, action_bar, is 2131689637.
     */
    public static final int action0 = 2131690167;
    public static final int action_bar = 2131689637;
    public static final int action_bar_activity_content = 2131689473;
    public static final int action_bar_container = 2131689636;
    public static final int action_bar_root = 2131689632;
    public static final int action_bar_spinner = 2131689474;
    public static final int action_bar_subtitle = 2131689606;
    public static final int action_bar_title = 2131689605;
    public static final int action_context_bar = 2131689638;
    public static final int action_custom_panel = 2131689475;
    public static final int action_divider = 2131690171;
    public static final int action_menu_divider = 2131689476;
    public static final int action_menu_presenter = 2131689477;
    public static final int action_mode_bar = 2131689634;
    public static final int action_mode_bar_stub = 2131689633;
    public static final int action_mode_close_button = 2131689607;
    public static final int action_panel = 2131689478;
    public static final int action_title = 2131689479;
    public static final int activity_chooser_view_content = 2131689608;
    public static final int ad_container = 2131689833;
    public static final int alertTitle = 2131689620;
    public static final int alignBounds = 2131689538;
    public static final int alignMargins = 2131689539;
    public static final int allow = 2131690037;
    public static final int always = 2131689547;
    public static final int auto_fit = 2131689598;
    public static final int banner = 2131690187;
    public static final int beginning = 2131689540;
    public static final int body = 2131690034;
    public static final int bottom = 2131689515;
    public static final int bt_1 = 2131690004;
    public static final int bt_2 = 2131690005;
    public static final int button1 = 2131689776;
    public static final int button2 = 2131689772;
    public static final int button3 = 2131689774;
    public static final int buttonPanel = 2131689615;
    public static final int button_divider1 = 2131689773;
    public static final int button_divider2 = 2131689775;
    public static final int cancel = 2131689964;
    public static final int cancel_action = 2131690168;
    public static final int center = 2131689516;
    public static final int center_horizontal = 2131689517;
    public static final int center_vertical = 2131689518;
    public static final int check_panel = 2131689962;
    public static final int checkbox = 2131689629;
    public static final int chronometer = 2131690174;
    public static final int clear_cid = 2131689481;
    public static final int clip_horizontal = 2131689530;
    public static final int clip_vertical = 2131689531;
    public static final int close = 2131689959;
    public static final int collapseActionView = 2131689548;
    public static final int contentPanel = 2131689621;
    public static final int content_view = 2131690035;
    public static final int custom = 2131689627;
    public static final int customPanel = 2131689626;
    public static final int decor_content_parent = 2131689635;
    public static final int default_activity_button = 2131689611;
    public static final int delete = 2131689828;
    public static final int deny = 2131690036;
    public static final int design_menu_item_action_area = 2131689827;
    public static final int design_menu_item_action_area_stub = 2131689826;
    public static final int design_menu_item_text = 2131689825;
    public static final int design_navigation_view = 2131689824;
    public static final int dialog_comm = 2131689484;
    public static final int dialog_groupid = 2131689485;
    public static final int disableHome = 2131689501;
    public static final int divider = 2131689899;
    public static final int edit_query = 2131689639;
    public static final int empty_icon = 2131689850;
    public static final int empty_tip = 2131689849;
    public static final int empty_view = 2131689766;
    public static final int end = 2131689519;
    public static final int enterAlways = 2131689508;
    public static final int enterAlwaysCollapsed = 2131689509;
    public static final int exitUntilCollapsed = 2131689510;
    public static final int expand_activities_button = 2131689609;
    public static final int expand_indicator = 2131689486;
    public static final int expanded_menu = 2131689628;
    public static final int fill = 2131689532;
    public static final int fill_horizontal = 2131689533;
    public static final int fill_vertical = 2131689520;
    public static final int fixed = 2131689564;
    public static final int grid = 2131689601;
    public static final int home = 2131689487;
    public static final int homeAsUp = 2131689502;
    public static final int horizontal = 2131689536;
    public static final int ifRoom = 2131689549;
    public static final int ignore_check = 2131689961;
    public static final int ignore_check_panel = 2131689960;
    public static final int inline = 2131689595;
    public static final int item_touch_helper_previous_elevation = 2131689488;
    public static final int left = 2131689521;
    public static final int leftSpacer = 2131689771;
    public static final int line1 = 2131690172;
    public static final int line3 = 2131690175;
    public static final int linear = 2131689602;
    public static final int linear_root = 2131689913;
    public static final int listMode = 2131689498;
    public static final int match_header = 2131689604;
    public static final int media_actions = 2131690170;
    public static final int message = 2131689770;
    public static final int message_textview = 2131690130;
    public static final int middle = 2131689541;
    public static final int mini = 2131689535;
    public static final int multiply = 2131689525;
    public static final int navigation_header_container = 2131689823;
    public static final int never = 2131689550;
    public static final int none = 2131689503;
    public static final int normal = 2131689499;
    public static final int ok = 2131689965;
    public static final int onDown = 2131689555;
    public static final int onTap = 2131689556;
    public static final int onUp = 2131689557;
    public static final int overlay = 2131689599;
    public static final int parallax = 2131689513;
    public static final int parentPanel = 2131689617;
    public static final int pin = 2131689514;
    public static final int progress_circular = 2131689489;
    public static final int progress_horizontal = 2131689490;
    public static final int progress_img = 2131689765;
    public static final int radio = 2131689631;
    public static final int result = 2131689854;
    public static final int right = 2131689522;
    public static final int rightSpacer = 2131689777;
    public static final int rl_top = 2131690095;
    public static final int root_layout = 2131690129;
    public static final int root_tip = 2131689851;
    public static final int screen = 2131689526;
    public static final int scroll = 2131689511;
    /**
     * scrollIndicatorUp is 2131689622 and scrollIndicatorDown is 2131689625, with scrollView at
     * 2131689623 and textSpacerNoButtons at 2131689624 between them. Values that are close to each
     * other may therefore be declared far apart.
     */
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
    public static final int snackbar_action = 2131689822;
    public static final int snackbar_text = 2131689821;
    public static final int snap = 2131689512;
    public static final int spacer = 2131689616;
    public static final int split_action_bar = 2131689491;
    public static final int src_atop = 2131689527;
    public static final int src_in = 2131689528;
    public static final int src_over = 2131689529;
    public static final int staggered_grid = 2131689603;
    public static final int start = 2131689523;
    public static final int status_bar_latest_event_content = 2131690169;
    public static final int sticky = 2131689600;
    public static final int stroke = 2131689554;
    public static final int submit_area = 2131689648;
    public static final int tabMode = 2131689500;
    public static final int tag_key = 2131689492;
    public static final int text2 = 2131690033;
    public static final int textSpacerNoButtons = 2131689624;
    public static final int time = 2131690173;
    public static final int title_icon = 2131689768;
    public static final int title_message = 2131689769;
    public static final int title_panel = 2131689767;
    public static final int title_template = 2131689619;
    public static final int toolbar = 2131689763;
    public static final int top = 2131689524;
    public static final int topPanel = 2131689618;
    public static final int tv_app_installed_capacity = 2131690184;
    public static final int tv_app_size = 2131690185;
    public static final int tv_describ = 2131690186;
    public static final int tv_title = 2131689910;
    /**
     * The umeng_fb_ names mostly fall between umeng_fb_container at 2131690189 and
     * umeng_fb_welcome_info at 2131690217. The exceptions are umeng_fb_conversation_list_wrapper
     * at 2131689779, umeng_fb_reply_content_wrapper at 2131689781,
     * umeng_fb_conversation_contact_entry at 2131689836 and umeng_fb_list_reply_header at
     * 2131689905, which sit among much smaller values.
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
    public static final int umeng_fb_reply_list = 2131690199;
    public static final int umeng_fb_resend = 2131690215;
    public static final int umeng_fb_send_btn = 2131690203;
    public static final int umeng_fb_send_content = 2131690204;
    public static final int umeng_fb_send_layout = 2131690197;
    public static final int umeng_fb_spinnerTarget = 2131690196;
    public static final int umeng_fb_swipe_container = 2131690198;
    public static final int umeng_fb_welcome_info = 2131690217;
    /**
     * up, upspeed_close and upspeed_start hold 2131689493 to 2131689495. They sit next to
     * split_action_bar at 2131689491 and tag_key at 2131689492, while view_offset_helper is
     * 2131689497.
     */
    public static final int up = 2131689493;
    public static final int upspeed_close = 2131689494;
    public static final int upspeed_start = 2131689495;
    public static final int useLogo = 2131689507;
    public static final int vertical = 2131689537;
    public static final int view_offset_helper = 2131689497;
    public static final int webview = 2131689764;
    public static final int withText = 2131689551;
    /**
     * wrap_content, the last name in ASCII order, is 2131689566, just after fixed at 2131689564
     * and scrollable at 2131689565.
     */
    public static final int wrap_content = 2131689566;


}
