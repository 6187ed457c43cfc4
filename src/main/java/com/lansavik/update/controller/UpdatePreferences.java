/*
 * Stores the update module's notification history in a private preferences file that
 * CheckUpdateTask and UpdateController read and write. Every setter commits synchronously.
 */
package com.lansavik.update.controller;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdatePreferences {

    private static UpdatePreferences instance;
    /**
     * Default for the dialog flag when it was never written, so a fresh install counts as true.
     */
    private boolean dialogShownDefault=true;
    private SharedPreferences preferences;
    private Context context;

    public static UpdatePreferences getInstance(Context context) {
        if (instance == null) {
            instance = new UpdatePreferences(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Public, so code can build a separate instance besides the one getInstance shares; both read
     * the same file.
     */
    public UpdatePreferences(Context context) {
        this.context = context.getApplicationContext();
        preferences = this.context
                .getSharedPreferences("uprate_framework", Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    /**
     * 我的页面更新通知 最后一次通知的是哪个版本
     *
     * @param latest
     */
    public void setLastNotifyBarVersion(int latest) {
        edit().putInt("last_notify_bar_update_version", latest).commit();
    }

    public int getLastNotifyBarVersion() {
        // Returns -1 when never set, so any non-negative version code counts as newer.
        return preferences.getInt("last_notify_bar_update_version", -1);
    }

    /**
     * 当前版本是否通知过更新提示对话框
     *
     * @param show
     */
    public void setNotifyDialogThisVersion(boolean show) {
        edit().putBoolean("is_notify_update_dialog_this_version", show).commit();
    }

    public boolean isNotifyDialogThisVersion() {
        return preferences.getBoolean("is_notify_update_dialog_this_version", dialogShownDefault);
    }

    /**
     * 最后一次在MainActivity提示时候，通知的版本号
     *
     * @param latest
     */
    public void setLastNotifyVersionInMainActivity(int latest) {
        edit().putInt("last_notify_version_in_mainactivity", latest).commit();
    }

    public int getLastNotifyVersionInMainActivity() {
        // Defaults to 1 when never set, so only version codes above 1 count as newer.
        return preferences.getInt("last_notify_version_in_mainactivity", 1);
    }

}
