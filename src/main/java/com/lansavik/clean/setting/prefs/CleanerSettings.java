/*
 * Gives one process-wide settings object over the "mirilio_setting" preferences, with getters that
 * supply defaults when a key is missing. The clean and rating records are parsed from JSON on
 * first read and then served from fields. Setters replace the cached record at once and persist
 * its JSON through PreferenceSaveTask off the calling thread. Screencap on or off is passed to
 * SuService as a start or stop action.
 */
package com.lansavik.clean.setting.prefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lansavik.clean.setting.service.SuService;
import com.mirilio.model.CleanStats;
import com.mirilio.model.CleanRecord;

import z.hol.json.JsonUtils;

/**
 * Settings stored in the private "mirilio_setting" preferences. Numeric options are kept as
 * strings and parsed on read.
 */
public class CleanerSettings {
    /** 下载文件 */
    public static final String UPDATE_APK_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/examplesoft/clean/update/update2.apk";
    /**
     * Both download paths are resolved once, from the external storage root, when the class is
     * initialized.
     */
    public static final String ROOT_MASTER_APK_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/examplesoft/clean/update/rootmaster.apk";
    /**
     * Created lazily by getInstance; the constructor is public, so other instances with their own
     * caches can also exist.
     */
    private static CleanerSettings instance;
    private Context context;
    private SharedPreferences preferences;
    /**
     * Refreshed only when loadAutoInstall runs, which the constructor does once.
     */
    private boolean autoInstall = true;
    private CleanRecord cleanRecord;
    private CleanStats ratingRecord;

    /**
     * The first call fixes the instance to the application context, so later callers share it
     * whatever Context they pass.
     */
    public static CleanerSettings getInstance(Context c) {
        if (instance == null) {
            instance = new CleanerSettings(c.getApplicationContext());
        }
        return instance;
    }

    public CleanerSettings(Context context) {
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("mirilio_setting", Context.MODE_PRIVATE);
        loadAutoInstall();
    }

    public SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    public boolean loadAutoInstall() {
        autoInstall = preferences.getBoolean("auto_install", true);
        return autoInstall;
    }

    public boolean isAutoSelfUpdate() {
        return preferences.getBoolean("auto_self_update", true);
    }

    public boolean isTimingScanEnabled() {
        // -1 means off; the default "1" counts as on, and an unparsable value, read as 0 by
        // getTimingScan, also counts as on.
        return getTimingScan() != -1;
    }

    public boolean isTimingLimitEnabled() {
        return getTimingScanLimit() != -1;
    }

    /**
     * Unlike getTimingScan, a non-numeric stored value throws NumberFormatException to the caller.
     */
    public int getTimingScanLimit() {
        return Integer.parseInt(preferences.getString("timing_scan_limit", "80"));
    }

    public int getTimingScan() {
        int val;
        try {
            val = Integer.parseInt(preferences.getString("stiming_scan", "1"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            val = 0;
        }
        return val;
    }

    public int getLockscreenClean() {
        int val;
        try {
            val = Integer.parseInt(preferences.getString("auto_clean_lockscreen", "0"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            val = 0;
        }
        return val;
    }

    public int getAutoCleanGarbage() {
        // Default "300"; -1 turns the feature off through isAutoCleanGarbageEnabled, and a parse
        // failure propagates.
        return Integer.parseInt(preferences.getString("auto_clean_garbage", "300"));
    }

    public boolean isAutoCleanGarbageEnabled() {
        return getAutoCleanGarbage() != -1;
    }

    public boolean isNoticeAutorun() {
        return preferences.getBoolean("notice_autorun", true);
    }

    public boolean isNoticeDeleteInstallPack() {
        return preferences.getBoolean("notice_delete_installpac", true);
    }

    public boolean isNoticeDeleteUninstallGarbage() {
        return preferences.getBoolean("notice_delete_uninstall_garbage", true);
    }

    public boolean isAutoCleanToggle() {
        return preferences.getBoolean("auto_clean_toogle", false);
    }

    public boolean isScreencapEnabled() {
        return preferences.getBoolean("screencap", false);
    }

    public void updateScreencapService(boolean enable) {
        Intent intent = new Intent(context, SuService.class);
        if (enable) {
            intent.setAction("com.mirilio.notity.screencap.start");
        } else {
            intent.setAction("com.mirilio.notity.screencap.stop");
        }
        context.startService(intent);
    }

    public boolean isUseFloatView() {
        return preferences.getBoolean("use_float_view", true);
    }

    public boolean isShowOnlyInLauncher() {
        return preferences.getBoolean("show_only_in_launcher", true);
    }

    public String getSelectedLanguage() {
        // The empty default means no language was chosen, and LocaleHelper then leaves the
        // resources' locale as it is.
        return preferences.getString("select_language", "");
    }

    public void setSelectedLanguage(String language) {
        // commit writes synchronously on the calling thread.
        getEditor().putString("select_language", language).commit();
    }

    public boolean isNoticeTempTooHigh() {
        return preferences.getBoolean("notice_phone_temp_too_high", false);
    }

    public void onCleared() {

    }

    public long getLastSpaceFreeNotify() {
        return preferences.getLong("last_space_free_notify_clean", 0);
    }

    public void updateLastSpaceFreeNotify() {
        getEditor().putLong("last_space_free_notify_clean", System.currentTimeMillis()).commit();
    }

    /**
     * Parsed once and then cached; a missing or empty JSON value yields a fresh CleanStats.
     */
    public CleanStats getRatingRecord() {
        if (ratingRecord == null) {
            String json = preferences.getString("rating_record", null);
            if (!TextUtils.isEmpty(json)) {
                ratingRecord = JsonUtils.fromJson(json, CleanStats.class);
            } else {
                ratingRecord = new CleanStats();
            }
        }
        return ratingRecord;
    }

    /**
     * The cached field changes at once, so getRatingRecord returns the new record even before the
     * background save has written the preference.
     */
    public void setRatingRecord(@NonNull CleanStats ratingRecord) {
        this.ratingRecord = ratingRecord;
        new PreferenceSaveTask(this, "rating_record").execute(ratingRecord);
    }

    public CleanRecord getCleanRecord() {
        if (cleanRecord == null) {
            String json = preferences.getString("clean_record", null);
            if (!TextUtils.isEmpty(json)) {
                cleanRecord = JsonUtils.fromJson(json, CleanRecord.class);
            }
            // Covers both a missing value and a parse that yields null, so callers always get a
            // non-null record.
            if (cleanRecord == null) {
                cleanRecord = new CleanRecord();
            }
        }
        return cleanRecord;
    }

    public void setCleanRecord(@NonNull CleanRecord cleanRecord) {
        this.cleanRecord = cleanRecord;
        new PreferenceSaveTask(this, "clean_record").execute(cleanRecord);
    }

    public void markShortcutAdded() {
        // apply queues the write asynchronously, unlike the commit calls used elsewhere in this
        // class.
        preferences.edit().putBoolean("shortcut_added", true).apply();
    }

    public boolean isShortcutAdded() {
        return preferences.getBoolean("shortcut_added", false);
    }
}
