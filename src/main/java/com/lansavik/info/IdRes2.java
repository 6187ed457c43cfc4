/*
 * Holds a flat table of int codes keyed by name, with no methods and nothing beyond these fields.
 * Most fields have literal initializers and are compile-time constants that javac copies into
 * every class referencing them. Seven others are blank finals set by the static initializer at the
 * end of the class. Those seven are ordinary static fields, read at run time once the class has
 * been initialized. The two kinds are declared side by side but differ in switch labels,
 * annotation values and whether callers must be recompiled after a change.
 */
package com.lansavik.info;

/**
 * Declares 221 fields, from 2131689473 at the lowest to 2131690217 at the highest, a span of 744.
 * Every value is above the largest value in Dimens, 2131296543, so no number here equals one
 * there.
 */
public final class IdRes2 {
    /**
     * Similar names do not mean nearby values: action is 2131689831 and action0 is 2131690167, 336
     * apart.
     */
    public static final int action = 2131689831;
    public static final int action0 = 2131690167;
    public static final int action_bar = 2131689637;
    public static final int action_bar_activity_content = 2131689473;
    public static final int action_bar_container = 2131689636;
    public static final int action_bar_root = 2131689632;
    public static final int action_bar_spinner = 2131689474;
    public static final int action_bar_subtitle = 2131689606;
    public static final int action_bar_title = 2131689605;
    public static final int action_context_bar = 2131689638;
    public static final int action_divider = 2131690171;
    public static final int action_menu_divider = 2131689476;
    public static final int action_menu_presenter = 2131689477;
    public static final int action_mode_bar = 2131689634;
    public static final int action_mode_bar_stub = 2131689633;
    public static final int action_mode_close_button = 2131689607;
    public static final int activity_chooser_view_content = 2131689608;
    /**
     * A blank final with no initializer; the static initializer assigns it 2131689833. Because it
     * is not a constant variable, it cannot be used as a switch case label, where javac demands a
     * constant expression. Each read loads the field at run time, and the first access triggers
     * class initialization.
     */
    public static final int ad_container;
    public static final int alertTitle = 2131689620;
    public static final int alignBounds = 2131689538;
    public static final int alignMargins = 2131689539;
    public static final int always = 2131689547;
    /**
     * A blank final like ad_container, set to 2131690178 in the static initializer. It is not
     * usable as a case label, and its value is read from the field rather than inlined.
     */
    public static final int antutu;
    public static final int assosiate_text = 2131689963;
    public static final int beginning = 2131689540;
    public static final int bottom = 2131689515;
    /**
     * A blank final, set to 2131690059 in the static initializer. References read the field at run
     * time.
     */
    public static final int bottom_panel;
    /**
     * These two hold the consecutive values 2131690004 and 2131690005.
     */
    public static final int bt_1 = 2131690004;
    public static final int bt_2 = 2131690005;
    /**
     * The three buttons interleave with the dividers: button2 is 2131689772, divider1 is 773,
     * button3 is 774, divider2 is 775 and button1 is 776. The two spacers, at 771 and 777, bracket
     * that run, so the number suffixes do not follow value order.
     */
    public static final int button1 = 2131689776;
    public static final int button2 = 2131689772;
    public static final int button3 = 2131689774;
    public static final int buttonPanel = 2131689615;
    public static final int button_divider1 = 2131689773;
    public static final int button_divider2 = 2131689775;
    public static final int cancel = 2131689964;
    public static final int cancel_action = 2131690168;
    /**
     * The names from bottom through top, one on each side of this one, fill one unbroken run:
     * bottom 2131689515, center 516, the two center variants 517 and 518, end 519, fill_vertical
     * 520, left 521, right 522, start 523 and top 524.
     */
    public static final int center = 2131689516;
    public static final int center_horizontal = 2131689517;
    public static final int center_vertical = 2131689518;
    public static final int check = 2131689894;
    public static final int check_panel = 2131689962;
    public static final int checkbox = 2131689629;
    public static final int chronometer = 2131690174;
    public static final int clip_horizontal = 2131689530;
    public static final int clip_vertical = 2131689531;
    public static final int close = 2131689959;
    public static final int collapseActionView = 2131689548;
    public static final int container = 2131689483;
    public static final int content = 2131689788;
    public static final int contentPanel = 2131689621;
    public static final int custom = 2131689627;
    public static final int customPanel = 2131689626;
    public static final int decor_content_parent = 2131689635;
    public static final int default_activity_button = 2131689611;
    public static final int delete = 2131689828;
    public static final int design_menu_item_action_area = 2131689827;
    public static final int design_menu_item_action_area_stub = 2131689826;
    public static final int design_menu_item_text = 2131689825;
    public static final int design_navigation_view = 2131689824;
    public static final int disableHome = 2131689501;
    public static final int divider = 2131689899;
    /**
     * edit_query, 2131689639, starts a run of consecutive values that continues through the
     * search_ fields and submit_area to select_dialog_listview at 2131689651.
     */
    public static final int edit_query = 2131689639;
    public static final int empty_icon = 2131689850;
    public static final int empty_tip = 2131689849;
    public static final int empty_view = 2131689766;
    public static final int end = 2131689519;
    public static final int end_padder = 2131690176;
    /**
     * These continue the run before the alignment names: enterAlways 2131689508,
     * enterAlwaysCollapsed 509 and exitUntilCollapsed 510, then scroll 511, snap 512, parallax 513
     * and pin 514.
     */
    public static final int enterAlways = 2131689508;
    public static final int enterAlwaysCollapsed = 2131689509;
    public static final int exitUntilCollapsed = 2131689510;
    public static final int expand_activities_button = 2131689609;
    public static final int expanded_menu = 2131689628;
    /**
     * The fb_ fields without a longer prefix are scattered: 2131689780 to 2131689783 for the list,
     * content and send, but 2131689906 to 2131689908 for the date and content views, and
     * 2131690206 to 2131690207 for the tag and line.
     */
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
    public static final int home = 2131689487;
    public static final int homeAsUp = 2131689502;
    public static final int horizontal = 2131689536;
    public static final int icon = 2131689613;
    public static final int ifRoom = 2131689549;
    public static final int ignore_check = 2131689961;
    public static final int ignore_check_panel = 2131689960;
    public static final int image = 2131689610;
    public static final int info = 2131689839;
    public static final int item_touch_helper_previous_elevation = 2131689488;
    public static final int left = 2131689521;
    public static final int leftSpacer = 2131689771;
    public static final int line1 = 2131690172;
    public static final int line3 = 2131690175;
    /**
     * A blank final, set to 2131689969 in the static initializer. Code reading IdRes2.list gets
     * that value only after the class has been initialized.
     */
    public static final int list;
    public static final int listMode = 2131689498;
    public static final int list_item = 2131689612;
    public static final int loading_list = 2131689835;
    public static final int media_actions = 2131690170;
    public static final int message = 2131689770;
    public static final int message_textview = 2131690130;
    public static final int middle = 2131689541;
    public static final int mini = 2131689535;
    public static final int multiply = 2131689525;
    /**
     * A blank final, set to 2131689793 in the static initializer. It cannot appear as a case
     * label.
     */
    public static final int name;
    public static final int navigation_header_container = 2131689823;
    public static final int never = 2131689550;
    public static final int none = 2131689503;
    public static final int normal = 2131689499;
    public static final int ok = 2131689965;
    public static final int onDown = 2131689555;
    public static final int onTap = 2131689556;
    public static final int onUp = 2131689557;
    public static final int pager = 2131689834;
    public static final int parallax = 2131689513;
    public static final int parentPanel = 2131689617;
    public static final int percent = 2131689832;
    public static final int pin = 2131689514;
    public static final int progress = 2131689830;
    public static final int progress_circular = 2131689489;
    public static final int progress_horizontal = 2131689490;
    public static final int progress_img = 2131689765;
    public static final int radio = 2131689631;
    public static final int right = 2131689522;
    public static final int rightSpacer = 2131689777;
    public static final int root_layout = 2131690129;
    public static final int root_tip = 2131689851;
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
    public static final int snackbar_action = 2131689822;
    public static final int snackbar_text = 2131689821;
    public static final int snap = 2131689512;
    public static final int spacer = 2131689616;
    public static final int split_action_bar = 2131689491;
    /**
     * The three src_ fields hold 2131689527 to 2131689529, directly after multiply at 525 and
     * screen at 526.
     */
    public static final int src_atop = 2131689527;
    public static final int src_in = 2131689528;
    public static final int src_over = 2131689529;
    public static final int start = 2131689523;
    public static final int state = 2131689829;
    public static final int status_bar_latest_event_content = 2131690169;
    public static final int stroke = 2131689554;
    public static final int submit_area = 2131689648;
    public static final int tabMode = 2131689500;
    public static final int text = 2131689909;
    public static final int text2 = 2131690033;
    public static final int textSpacerNoButtons = 2131689624;
    public static final int time = 2131690173;
    /**
     * A blank final, set to 2131690061 in the static initializer. Its value is read from the field
     * at run time.
     */
    public static final int tip;
    public static final int title = 2131689614;
    public static final int title_icon = 2131689768;
    public static final int title_message = 2131689769;
    public static final int title_panel = 2131689767;
    public static final int title_template = 2131689619;
    public static final int toolbar = 2131689763;
    public static final int top = 2131689524;
    public static final int topPanel = 2131689618;
    /**
     * The fields sharing this prefix hold values mostly between 2131690189 and 2131690217. Four of
     * them sit far lower: the conversation list wrapper at 2131689779, the reply content wrapper
     * at 2131689781, the conversation contact entry at 2131689836 and the list reply header at
     * 2131689905.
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
    public static final int useLogo = 2131689507;
    /**
     * The last blank final, set to 2131690177 in the static initializer. That is one less than
     * antutu's 2131690178.
     */
    public static final int value;
    public static final int vertical = 2131689537;
    public static final int view_offset_helper = 2131689497;
    public static final int webview = 2131689764;
    public static final int withText = 2131689551;
    public static final int wrap_content = 2131689566;

    static {
        // Runs once, when the class is initialized, and assigns each of the seven blank finals
        // exactly once. Java requires every blank static final to be definitely assigned by the
        // end of this block. Dropping a line here stops compilation, and a second assignment to
        // the same field is also rejected. The constant fields already hold their values before
        // this block runs, so the order of these statements affects nothing else in the class.
        ad_container = 2131689833;
        antutu = 2131690178;
        bottom_panel = 2131690059;
        list = 2131689969;
        name = 2131689793;
        tip = 2131690061;
        value = 2131690177;
    }
}
