/*
 * Collects string resource ids used by the update module into one class of int constants, each
 * copied from the R.string field of the same name. Callers such as UpdateNotifier can then refer
 * to UpdateResources instead of R directly. The values are ids, not text, and become text only
 * through a Context or Resources lookup, as UpdateNotifier does for notify_update and
 * notify_update_sub. The fields are grouped under headings: common buttons, appcompat action bar
 * and search view labels, download actions, download states, download notifications, loading
 * states and general labels.
 */
package com.lansavik.update;

/**
 * Holds only static constants, so no instance is ever needed. Each value is read from R.string
 * when this class is initialized, so it always matches the id the resource system assigned.
 */
public final class UpdateResources {

    // 取消、关闭、继续
    public static final int global_cancel = R.string.global_cancel;
    public static final int global_close = R.string.global_close;
    public static final int global_continue = R.string.global_continue;
    // 无网
    public static final int global_no_connection = R.string.global_no_connection;
    /**
     * Renaming or deleting a string resource breaks compilation here, not at the places that use
     * the constant, so a resource change shows up in this file first.
     */
    public static final int global_dialog_title = R.string.global_dialog_title;
    // 确定
    public static final int global_ok = R.string.global_ok;
    public static final int download_action_continue_lite = R.string.download_action_continue_lite;
    // 模块
    public static final int module = R.string.module;
    // 立即更新···
    public static final int notify_update = R.string.notify_update;
    /**
     * notify_update and notify_update_sub are used as format strings: UpdateNotifier fills the
     * first with the app name and the second with the version name, so their resources must keep
     * one format argument each.
     */
    public static final int notify_update_sub = R.string.notify_update_sub;


    /**
     * v7/appcompat
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    /**
     * Copies of the appcompat library's own string ids, reachable through this class as well as
     * through R.
     */
    public static final int abc_action_bar_home_description_format = R.string.abc_action_bar_home_description_format;
    public static final int abc_action_bar_home_subtitle_description_format = R.string.abc_action_bar_home_subtitle_description_format;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;


    //downloadx
    /**
     * Download 其它
     */

    public static final int tip_double_click_exit = R.string.tip_double_click_exit;

    /**
     * Download Action
     */

    public static final int download_action_pause = R.string.download_action_pause;

    /**
     * Each download action label is its own resource; the lite, lite1 and lite2 forms are separate
     * entries, so changing one text leaves the others as they are.
     */
    public static final int download_action_cancel = R.string.download_action_cancel;

    public static final int download_action_continue = R.string.download_action_continue;

    public static final int download_action_one_key = R.string.download_action_one_key;

    public static final int download_action_one_key_lite = R.string.download_action_one_key_lite;

    public static final int download_action_one_key_lite1 = R.string.download_action_one_key_lite1;

    public static final int download_action_one_key_lite2 = R.string.download_action_one_key_lite2;

    public static final int download_action_install = R.string.download_action_install;

    public static final int download_action_open = R.string.download_action_open;

    public static final int download_action_redownload = R.string.download_action_redownload;

    public static final int download_action_download = R.string.download_action_download;

    public static final int download_action_select = R.string.download_action_select;

    public static final int download_completed_intsall = R.string.download_completed_intsall;

    /**
     * Download state
     */

    public static final int download_state_downloading = R.string.download_state_downloading;

    /**
     * completed and completed1 are two separate resources rather than one id reused, and so are
     * uninstall and uninstalled below.
     */
    public static final int download_state_completed = R.string.download_state_completed;

    public static final int download_state_completed1 = R.string.download_state_completed1;

    public static final int download_state_file_not_exist = R.string.download_state_file_not_exist;

    public static final int download_state_installed = R.string.download_state_installed;

    public static final int download_state_paused = R.string.download_state_paused;

    public static final int download_state_prepare = R.string.download_state_prepare;

    public static final int download_state_wait = R.string.download_state_wait;

    public static final int download_state_uninstall = R.string.download_state_uninstall;

    public static final int download_state_uninstalled = R.string.download_state_uninstalled;

    /**
     * Download Notify
     */

    public static final int notify_download_completed_intsall = R.string.notify_download_completed_intsall;

    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;


    /**
     * Loading
     */
    public static final int loading_error = R.string.loading_error;
    public static final int loading_error2 = R.string.loading_error2;
    public static final int loading_loading = R.string.loading_loading;
    public static final int loading_empty = R.string.loading_empty;

    /**
     * Global
     */
    public static final int global_closed = R.string.global_closed;
    public static final int global_opened = R.string.global_opened;
    public static final int global_apply = R.string.global_apply;
    public static final int global_save = R.string.global_save;
    public static final int global_finish = R.string.global_finish;
    public static final int global_delete = R.string.global_delete;
    public static final int global_submit = R.string.global_submit;
    public static final int global_browser_no_found = R.string.global_browser_no_found;
    public static final int global_yi = R.string.global_yi;
    public static final int global_wan = R.string.global_wan;
    public static final int global_share = R.string.global_share;
    public static final int global_setting = R.string.global_setting;
    public static final int global_unknown = R.string.global_unknown;

}
