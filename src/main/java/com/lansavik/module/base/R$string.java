/*
 * Maps names of text entries to fixed int identifiers, so code can refer to a string by field
 * instead of by raw number. The fields are grouped by prefix (abc_, download_, global_, loading_)
 * and sorted by name, not by value. Most values are compile-time constants. Four are blank finals
 * that the static block fills in when the class is initialized, so only those four are read from
 * the class at run time.
 */
package com.lansavik.module.base;

/**
 * Final and holds only static members, so no instance is ever needed.
 */
public final class R$string
{
    /**
     * The abc_ identifiers run consecutively from 2131165184 up to 2131165202 for
     * abc_toolbar_collapse_description, one per field.
     */
    public final static int abc_action_bar_home_description = 2131165184;
    public final static int abc_action_bar_home_description_format = 2131165185;
    public final static int abc_action_bar_home_subtitle_description_format = 2131165186;
    public final static int abc_action_bar_up_description = 2131165187;
    public final static int abc_action_menu_overflow_description = 2131165188;
    public final static int abc_action_mode_done = 2131165189;
    public final static int abc_activity_chooser_view_see_all = 2131165190;
    public final static int abc_activitychooserview_choose_application = 2131165191;
    public final static int abc_capital_off = 2131165192;
    public final static int abc_capital_on = 2131165193;
    public final static int abc_search_hint = 2131165194;
    public final static int abc_searchview_description_clear = 2131165195;
    public final static int abc_searchview_description_query = 2131165196;
    public final static int abc_searchview_description_search = 2131165197;
    public final static int abc_searchview_description_submit = 2131165198;
    public final static int abc_searchview_description_voice = 2131165199;
    public final static int abc_shareactionprovider_share_with = 2131165200;
    public final static int abc_shareactionprovider_share_with_application = 2131165201;
    public final static int abc_toolbar_collapse_description = 2131165202;
    /**
     * Download identifiers fall in two bands: cancel through continue_lite take 2131165585 to
     * 2131165587, and the rest start at 2131166216. Paused at 2131165243 sits instead just before
     * the loading_ values.
     */
    public final static int download_action_cancel = 2131165585;
    public final static int download_action_continue = 2131165586;
    public final static int download_action_continue_lite = 2131165587;
    public final static int download_action_download = 2131166216;
    public final static int download_action_install = 2131166217;
    public final static int download_action_one_key = 2131166218;
    public final static int download_action_one_key_lite = 2131166219;
    public final static int download_action_one_key_lite1 = 2131166220;
    public final static int download_action_one_key_lite2 = 2131166221;
    public final static int download_action_open = 2131166222;
    public final static int download_action_pause = 2131166223;
    public final static int download_action_redownload = 2131166224;
    public final static int download_action_select = 2131166225;
    public final static int download_state_completed = 2131166227;
    public final static int download_state_completed1 = 2131166228;
    public final static int download_state_downloading = 2131166229;
    public final static int download_state_file_not_exist = 2131166230;
    public final static int download_state_installed = 2131166231;
    public final static int download_state_paused = 2131165243;
    public final static int download_state_prepare = 2131166232;
    public final static int download_state_uninstall = 2131166233;
    public final static int download_state_uninstalled = 2131166234;
    public final static int download_state_wait = 2131166235;
    public final static int global_apply = 2131165659;
    /**
     * Blank final with no initializer here; Java requires the static block to assign it exactly
     * once, or the class does not compile.
     */
    public final static int global_browser_no_found;
    public final static int global_cancel = 2131165661;
    public final static int global_close = 2131165662;
    public final static int global_closed = 2131165663;
    public final static int global_continue = 2131165664;
    public final static int global_delete = 2131165665;
    public final static int global_dialog_title;
    public final static int global_finish = 2131165667;
    public final static int global_no_connection = 2131165669;
    public final static int global_ok;
    public final static int global_opened = 2131165671;
    public final static int global_save = 2131165672;
    public final static int global_setting = 2131165673;
    public final static int global_share = 2131165674;
    public final static int global_submit = 2131165675;
    public final static int global_unknown = 2131165676;
    public final static int global_wan = 2131165677;
    public final static int global_yi = 2131165678;
    /**
     * The loading_ values 2131165244 to 2131165247 follow directly after download_state_paused's
     * 2131165243.
     */
    public final static int loading_empty = 2131165244;
    public final static int loading_error = 2131165245;
    public final static int loading_error2 = 2131165246;
    public final static int loading_loading = 2131165247;
    public final static int module = 2131165739;
    public final static int status_bar_notification_info_overflow = 2131165241;
    /**
     * Like the other blank finals, this is not a constant expression, so javac does not inline its
     * number at use sites; callers read the field, which triggers class initialization.
     */
    public final static int tip_double_click_exit;
    
    /**
     * Runs once when the class is initialized and gives the four blank finals their only values.
     */
    static
    {
      // Each value fills a gap in its group's sequence: global_ok's 2131165670 lies between
      // global_no_connection (2131165669) and global_opened (2131165671).
      global_ok = 2131165670;
      global_browser_no_found = 2131165660;
      global_dialog_title = 2131165666;
      tip_double_click_exit = 2131166066;
    }
}
