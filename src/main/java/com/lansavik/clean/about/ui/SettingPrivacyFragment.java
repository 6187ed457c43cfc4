/*
 * Shows the privacy preference screen defined by an XML resource and opens a web page for three of
 * its entries. Each handled key maps to a URL string and a title string passed to
 * WebActivity.launch, and clicks on any other preference go to the default handling.
 */
package com.lansavik.clean.about.ui;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.v4.preference.PreferenceFragment;

import com.lansavik.baseui.app.WebActivity;
import com.lansavik.clean.about.StringRes;
import com.lansavik.clean.about.XmlRes;

public class SettingPrivacyFragment extends PreferenceFragment {


    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(XmlRes.perference_privacy_setting);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is the same string as the About list row that opens this screen.
        getActivity().setTitle(StringRes.preference_title_privacy);

    }

    @SuppressWarnings("deprecation")
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		// Handled keys return true to mark the click consumed; other keys return whatever the
		// superclass returns.
		boolean result = true;
		String key = preference.getKey();
		if("agreements".equals(key)){
			openAgreements();
		}else if("privacystatement".equals(key)){
			WebActivity.launch(getActivity(), getString(StringRes.agree_privacystament), getString(StringRes.preference_title_privacystatement), false);
		}else if("improveexperience".equals(key)){
			WebActivity.launch(getActivity(), getString(StringRes.improveexperience_url), getString(StringRes.preference_title_improveexperience), false);
        }else {
            result = super.onPreferenceTreeClick(preferenceScreen, preference);
        }
		return result;
	}

	private void openAgreements(){
		WebActivity.launch(getActivity(), getString(StringRes.install_agreemnet), getString(StringRes.preference_title_agreements), false);
	}
}
