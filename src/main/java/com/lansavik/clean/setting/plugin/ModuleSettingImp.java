/*
 * Implements the IModuleSetting plugin contract for the cleaner's settings. It starts the
 * background services, opens the settings screens through MajorCommonActivity, and answers
 * preference questions from CleanerSettings. init must run before saveStats, loadStats or
 * recordCleanedSize, because only init assigns the cached prefs field that those three use. The
 * query methods fetch CleanerSettings on every call and work without init. recordCleanedSize keeps
 * a daily CleanRecord in the same preferences.
 */
package com.lansavik.clean.setting.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.module.setting.R;
import com.lansavik.clean.setting.prefs.CleanerSettings;
import com.lansavik.clean.setting.prefs.LocaleHelper;
import com.lansavik.clean.setting.service.SuService;
import com.lansavik.clean.setting.service.WorkService;
import com.lansavik.clean.setting.ui.SettingAutoCleanFragment;
import com.lansavik.clean.setting.ui.SettingFragment;
import com.lansavik.majorui.MajorCommonActivity;
import com.mirilio.IModuleSetting;
import com.mirilio.model.CleanRecord;

public class ModuleSettingImp implements IModuleSetting {

    @Override
    public boolean init(Context context) {
        // A non-null prefs means init already ran. A second call then returns false without
        // registering WorkService and SuService again or restarting SuService.
        if (prefs != null) {
            return false;
        }
        // Both services are registered with MockServiceManager before SuService is started.
        // WorkService is only registered here; it is started later by intents such as those sent
        // from ApkInstallReceiver.
        MockServiceManager.getInstance().addService(new WorkService());
        MockServiceManager.getInstance().addService(new SuService());
        MockServiceManager.startService(context, new Intent(context, SuService.class));
        // Assigned last, so prefs becomes non-null only after the services are set up; the guard
        // above reads this field as its flag.
        prefs = CleanerSettings.getInstance(context);
        return true;
    }

    /**
     * Cached by init and used by saveStats and loadStats; it stays null until init returns true.
     */
    private CleanerSettings prefs;

    /**
     * settings for cleaner
     */
    @Override
    public boolean open(Context context) {
        // The fragment is launched with R.style.AppTheme, while openAutoCleanSettings and
        // openSettingsWithArgs pass no theme.
        MajorCommonActivity.startWithTheme(context, SettingFragment.class.getName(), R.style.AppTheme);
        return true;
    }

    @Override
    public boolean isAutoCleanEnabled(Context context) {
        return CleanerSettings.getInstance(context).isAutoCleanToggle();
    }

    /**
     * The memory-limit methods read the timing preferences: this one reads isTimingLimitEnabled,
     * and getMemoryLimit reads getTimingScanLimit.
     */
    @Override
    public boolean isMemoryLimitEnabled(Context context) {
        return CleanerSettings.getInstance(context).isTimingLimitEnabled();

    }

    @Override
    public boolean isScheduled(Context context) {
        return CleanerSettings.getInstance(context).isTimingScanEnabled();
    }

    @Override
    public boolean isJunkLimitEnabled(Context context) {
        return CleanerSettings.getInstance(context).isAutoCleanGarbageEnabled();
    }

    @Override
    public int getMemoryLimit(Context context) {
        return CleanerSettings.getInstance(context).getTimingScanLimit();
    }

    @Override
    public String getProductCode(Context context) {
        // A constant that depends on neither the context nor the stored preferences.
        return "mirilio";
    }

    @Override
    public int getLockscreenCleanDelay(Context context) {
        return CleanerSettings.getInstance(context).getLockscreenClean();
    }

    @Override
    public int getTimedScanInterval(Context context) {
        return CleanerSettings.getInstance(context).getTimingScan();

    }

    @Override
    public boolean isUseFloatView(Context context) {
        return CleanerSettings.getInstance(context).isUseFloatView();
    }

    @Override
    public boolean isShowOnlyInLauncher(Context context) {
        return CleanerSettings.getInstance(context).isShowOnlyInLauncher();
    }

    @Override
    public boolean openAutoCleanSettings(Context context) {
        MajorCommonActivity.start(context, SettingAutoCleanFragment.class.getName());
        return true;
    }

    @Override
    public int getJunkLimit(Context context) {
        return CleanerSettings.getInstance(context).getAutoCleanGarbage();
    }

    @Override
    public boolean isAutoSelfUpdate(Context context) {
        return CleanerSettings.getInstance(context).isAutoSelfUpdate();
    }

    @Override
    public boolean openSettingsWithArgs(Context context, Bundle bundle) {
        // The caller's bundle is handed to SettingFragment as its arguments.
        MajorCommonActivity.startWithArgs(context, SettingFragment.class.getName(), bundle);
        return true;
    }

    /**
     * for plugin interface
     */
    @Override
    public boolean applySavedLocale(Context context) {
        LocaleHelper.applySavedLocale(context);
        return true;
    }

    /**
     * Overwrites the stored CleanRecord, so prefs must already have been set by init.
     */
    public void saveStats(CleanRecord cleanRecord) {
        prefs.setCleanRecord(cleanRecord);
    }

    public CleanRecord loadStats() {
        return prefs.getCleanRecord();
    }

    @Override
    public boolean recordCleanedSize(long size) {
        // A positive size records usage: the stored record is touched, size is added to its
        // count, and the record is written back. A zero or negative size only rolls the record
        // over when a new day has begun, and writes back only if that happened.
        if (size > 0) {
            CleanRecord cleanRecord = loadStats();
            cleanRecord.touch();
            cleanRecord.addCount(size);
            saveStats(cleanRecord);
        } else {
            CleanRecord cleanRecord = loadStats();
            if (cleanRecord.rollOverIfNewDay(System.currentTimeMillis())) {
                saveStats(cleanRecord);
            }
        }
        // Returns true in both branches, whether or not anything was written.
        return true;
    }
}
