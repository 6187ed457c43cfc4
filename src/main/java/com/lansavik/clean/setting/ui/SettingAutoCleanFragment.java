/*
 * Auto-clean settings screen with four list items (scan limit, timing scan interval, lock-screen
 * clean value, garbage size) and an on/off toggle, kept in the "mirilio_setting" shared
 * preferences. When the activity is created, the lists are set to the values CleanerSettings
 * returns, their summaries are written, and their layouts are grayed if the toggle is off. Toggle
 * clicks and later list changes update summaries and report to StatsReporter. The fragment is on
 * the event bus between onResume and onPause, and a new scan limit posts a TIMING_SCAN TaskInfo
 * there.
 */
package com.lansavik.clean.setting.ui;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.v4.app.FragmentActivity;
import android.support.v4.preference.PreferenceFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.lansavik.clean.module.ids.StringResources;
import com.lansavik.clean.module.ids.LayoutResources;
import com.lansavik.clean.module.ids.XmlIds;
import com.lansavik.clean.model.task.TaskInfo;
import com.lansavik.clean.model.task.TaskType;
import com.lansavik.clean.preference.CustomListPerference;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.setting.prefs.CleanerSettings;
import com.lansavik.general.device.BusHolder;

/**
 * 设置 自动清理
 * 
 */
public class SettingAutoCleanFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {

    /**
     * Set in onActivityCreated, before the list values, summaries and layouts are first read from
     * it.
     */
    private CleanerSettings settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file name has to be set before the XML is inflated, so the preferences read and
        // persist their values in that file rather than in the default one.
        getPreferenceManager().setSharedPreferencesName("mirilio_setting");
        addPreferencesFromResource(XmlIds.perference_autoclean_setting);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusHolder.getBus().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Assigned before super and before refreshListValues, updateSummaries and
        // updateItemLayouts, all of which read it.
        settings = CleanerSettings.getInstance(getActivity());
        super.onActivityCreated(savedInstanceState);
        ActionBar ab = getActionBarOrNull();
        if (ab != null) {
            ab.setTitle(StringResources.auto_clean);
        }

        refreshListValues();

        updateSummaries();
        updateItemLayouts(settings.isAutoCleanToggle());
    }

    /**
     * Returns null when the host is not an AppCompatActivity or when the lookup throws, so callers
     * must check for null.
     */
    public ActionBar getActionBarOrNull() {
        try {
            FragmentActivity activity = getActivity();
            if (activity instanceof AppCompatActivity) {
                AppCompatActivity ap = (AppCompatActivity) activity;
                return ap.getSupportActionBar();
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Returning true for the toggle and the timing-scan item skips the superclass handling for
     * those keys; other keys fall through to it. For the toggle, result code 1024 is set on the
     * host activity, the item layouts are redrawn for the value now in settings, and that value is
     * reported. For the timing-scan item, the value reported is whatever the settings hold at
     * click time.
     */
    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        boolean ret = true;
        String key = preference.getKey();
        if ("auto_clean_toogle".equals(key)) {
            getActivity().setResult(1024);
            boolean value = settings.isAutoCleanToggle();
            updateItemLayouts(value);

            StatsReporter.getInstance().reportSetAutomaticClean(value);
        } else if("stiming_scan".equals(key)) {
            boolean value = settings.isTimingScanEnabled();
            StatsReporter.getInstance().reportSetTiming(value?"allow":"deny");
        } else {
            ret = super.onPreferenceTreeClick(preferenceScreen, preference);
        }
        return ret;
    }

    /**
     * 按开关状态切换各项的布局样式
     * 
     * @param enabled
     *            是否开启
     */
    private void updateItemLayouts(boolean enabled) {
        // Only the look changes; nothing here enables or disables the items.
        String[] updateKeys = new String[] { "timing_scan_limit", "stiming_scan",
                "auto_clean_lockscreen", "auto_clean_garbage" };

        for (int i = 0; i < updateKeys.length; i++) {
            Preference item = findPreference(updateKeys[i]);
            if (item != null) {
                item.setLayoutResource(enabled ? LayoutResources.preference_item : LayoutResources.preference_item_gray);
            }
        }
    }

    /**
     * 根据value值更新summary
     */
    private void updateSummaries() {
        // For each of these keys a stored -1 shows close_setting. Other values are formatted into
        // the item's own summary string.
        String[] updateKeys = new String[] { "timing_scan_limit", "stiming_scan",
                "auto_clean_lockscreen", "auto_clean_garbage" };
        for (int i = 0; i < updateKeys.length; i++) {
            Preference item = findPreference(updateKeys[i]);
            if (item == null) {
                continue;
            }

            if ("timing_scan_limit".equals(item.getKey())) {
                if (item instanceof CustomListPerference) {
                    int limit = settings.getTimingScanLimit();

                    if (limit == -1) {
                        item.setSummary(StringResources.close_setting);
                    } else {
                        // A limit of 80 becomes the text "80%%", which is passed as the format
                        // argument of the summary string.
                        String percent = String.valueOf(limit) + "%%";
                        item.setSummary(getString(StringResources.preference_summary_timing_scan_limit, percent));
                    }
                }

            } else if ("stiming_scan".equals(item.getKey())) {

                if (item instanceof CustomListPerference) {
                    int scanIntervalDays = settings.getTimingScan();

                    switch (scanIntervalDays) {
                        case -1:
                            item.setSummary(StringResources.close_setting);
                            break;
                        default:
                            item.setSummary(getString(StringResources.timing_clean, scanIntervalDays));
                            break;
                    }

                }
            } else if ("auto_clean_lockscreen".equals(item.getKey())) {
                if (item instanceof CustomListPerference) {
                    int lockSecond = settings.getLockscreenClean();

                    switch (lockSecond) {
                        case -1:
                            item.setSummary(StringResources.close_setting);
                            break;
                        // A value of 0 gets its own prompt text; any other value except -1, for
                        // example 30, is passed to lock_screen_time.
                        case 0:
                            item.setSummary(StringResources.auto_clean_lockscreen_prompt);
                            break;
                        default:
                            item.setSummary(getString(StringResources.lock_screen_time, lockSecond));
                            break;
                    }

                }
            } else if ("auto_clean_garbage".equals(item.getKey())) {
                if (item instanceof CustomListPerference) {
                    int garbageSize = settings.getAutoCleanGarbage();

                    switch (garbageSize) {
                        case -1:
                            item.setSummary(StringResources.close_setting);
                            break;
                        default:
                            // For example, a stored 100 becomes "100MB" as the format argument.
                            String finalGarbageSize = String.valueOf(garbageSize) + "MB";
                            item.setSummary(getString(StringResources.preference_summury_garbage_limit, finalGarbageSize));
                    }
                }
            }
            // Attaching the listener here and again in refreshListValues does no harm, because the
            // setter replaces the previous listener.
            item.setOnPreferenceChangeListener(this);
        }
    }

    /**
     * 设置list当前选中value
     */
    private void refreshListValues() {
        String[] updateKeys = new String[] { "timing_scan_limit", "stiming_scan",
                "auto_clean_lockscreen", "auto_clean_garbage" };
        for (int i = 0; i < updateKeys.length; i++) {
            Preference item = findPreference(updateKeys[i]);
            if (item == null) {
                continue;
            }
            if ("timing_scan_limit".equals(item.getKey())) {

                if (item instanceof CustomListPerference) {
                    // The stored int is written as its decimal string, so the list marks the entry
                    // whose value text matches; for example, 7 selects the entry valued "7".
                    String storedValue = String.valueOf(settings.getTimingScanLimit());
                    CustomListPerference listPreference = (CustomListPerference) item;
                    listPreference.setValue(storedValue);
                }

            } else if ("stiming_scan".equals(item.getKey())) {

                if (item instanceof CustomListPerference) {
                    String storedValue = String.valueOf(settings.getTimingScan());
                    CustomListPerference listPreference = (CustomListPerference) item;
                    listPreference.setValue(storedValue);
                }
            } else if ("auto_clean_lockscreen".equals(item.getKey())) {

                if (item instanceof CustomListPerference) {
                    String storedValue = String.valueOf(settings.getLockscreenClean());
                    CustomListPerference listPreference = (CustomListPerference) item;
                    listPreference.setValue(storedValue);
                }
            } else if ("auto_clean_garbage".equals(item.getKey())) {

                if (item instanceof CustomListPerference) {
                    String storedValue = String.valueOf(settings.getAutoCleanGarbage());
                    CustomListPerference listPreference = (CustomListPerference) item;
                    listPreference.setValue(storedValue);
                }
            }
            item.setOnPreferenceChangeListener(this);
        }
    }

    /**
     * Always returns true, so every new value is accepted and then stored by the preference after
     * the summary is updated here.
     */
    @Override
    public boolean onPreferenceChange(final Preference preference, Object newValue) {
        String key = preference.getKey();

        if ("timing_scan_limit".equals(key)) {
            // Parsed without a catch, so a non-numeric value throws here, unlike the interval and
            // lock-screen branches, which fall back to 0.
            int value = Integer.valueOf(String.valueOf(newValue));
            if (value == -1) {
                preference.setSummary(StringResources.close_setting);
            } else {
                String percent = String.valueOf(newValue) + "%%";
                preference.setSummary(getString(StringResources.preference_summary_timing_scan_limit, percent));
            }

            // 通知定时扫描任务重新执行
            BusHolder.getBus().post(new TaskInfo(TaskType.TIMING_SCAN));

            // The reported value is the parsed integer turned back into a string.
            StatsReporter.getInstance().reportSetCleanThreshold(String.valueOf(value));
        } else if ("stiming_scan".equals(key)) {
            // If parsing fails, the stack trace is printed and the interval stays 0. That gives
            // the timing_clean summary formatted with 0 rather than close_setting.
            int scanIntervalDays = 0;
            try {
                scanIntervalDays = Integer.valueOf(String.valueOf(newValue));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            switch (scanIntervalDays) {
                case -1:
                    preference.setSummary(StringResources.close_setting);
                    break;
                default:
                    preference.setSummary(getString(StringResources.timing_clean, scanIntervalDays));
                    break;
            }

            StatsReporter.getInstance().reportSetTimingClean(String.valueOf(scanIntervalDays));
        } else if ("auto_clean_lockscreen".equals(key)) {
            // As above, a failed parse leaves 0, which shows the lock-screen prompt summary.
            int lockSecond = 0;
            try {
                lockSecond = Integer.valueOf(String.valueOf(newValue));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            switch (lockSecond) {
                case -1:
                    preference.setSummary(StringResources.close_setting);
                    break;
                case 0:
                    preference.setSummary(StringResources.auto_clean_lockscreen_prompt);
                    break;
                default:
                    preference.setSummary(getString(StringResources.lock_screen_time, lockSecond));
                    break;
            }

            StatsReporter.getInstance().reportSetScreenClean(String.valueOf(lockSecond));
        } else if ("auto_clean_garbage".equals(key)) {
            int value = Integer.valueOf(String.valueOf(newValue));
            if (value == -1) {
                preference.setSummary(StringResources.close_setting);
            } else {
                String sizeText = String.valueOf(newValue) + "MB";
                preference.setSummary(getString(StringResources.preference_summury_garbage_limit, sizeText));
            }

            StatsReporter.getInstance().reportLitterClean(String.valueOf(value));
        }

        return true;
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	// Matches the register call in onResume, so the bus does not hold this fragment while it
    	// is paused.
    	BusHolder.getBus().unregister(this);
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    }

}
