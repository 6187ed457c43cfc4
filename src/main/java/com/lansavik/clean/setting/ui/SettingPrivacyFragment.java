/*
 * Privacy settings screen that loads its rows from an XML resource. On a click it reports which
 * agreement was opened and shows the matching page in WebActivity. Three keys are handled here and
 * any other click goes to the default handling. The title is set once the activity exists, but
 * only if it has an AppCompat action bar.
 */
package com.lansavik.clean.setting.ui;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.FragmentActivity;
import android.support.v4.preference.PreferenceFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.lansavik.baseui.app.WebActivity;
import com.lansavik.clean.module.ids.XmlIds;
import com.lansavik.clean.module.ids.StringResources;
import com.lansavik.clean.settings.StatsReporter;

/**
 * Privacy sub-screen. It shares the "mirilio_setting" file with SettingFragment.
 */
public class SettingPrivacyFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager manager = getPreferenceManager();
        // Set before loading the XML so the rows read and write the named file rather than the
        // default one.
        manager.setSharedPreferencesName("mirilio_setting");
        addPreferencesFromResource(XmlIds.perference_privacy_setting);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBar bar = getActionBarCompat();
        if (bar != null)
            bar.setTitle(StringResources.preference_title_privacy);
    }

    public ActionBar getActionBarCompat() {
        // Any exception while getting the action bar is swallowed, and the method then returns
        // null.
        try {
            FragmentActivity compatActivity = getActivity();
            if (compatActivity instanceof AppCompatActivity) {
                return ((AppCompatActivity) compatActivity).getSupportActionBar();
            }
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // True marks the three known keys as consumed; other keys return whatever the default
        // handling returns.
        boolean cancel = true;
        String key = preference.getKey();
        if ("agreements".equals(key)) {
            // Reported names map as follows: "permission" for agreements, "privacy" for the
            // privacy statement and "ue" for the experience program.
            StatsReporter.getInstance().reportAgreementClick("permission");
            showAgreement();
        } else if ("privacystatement".equals(key)) {
            StatsReporter.getInstance().reportAgreementClick("privacy");

            WebActivity.launch(getActivity(), getString(StringResources.agree_privacystament), getString(StringResources.preference_title_privacystatement), false);
        } else if ("improveexperience".equals(key)) {
            StatsReporter.getInstance().reportAgreementClick("ue");

            WebActivity.launch(getActivity(), getString(StringResources.improveexperience_url), getString(StringResources.preference_title_improveexperience), false);
        } else {
            cancel = super.onPreferenceTreeClick(preferenceScreen, preference);
        }
        return cancel;
    }

    private void showAgreement() {
        // The URL and the page title both come from string resources.
        WebActivity.launch(getActivity(), getString(StringResources.install_agreemnet), getString(StringResources.preference_title_agreement), false);
    }
}
