/*
 * Shows the privacy screen that SplashActivity opens while PackageUtils.isPrivacyConfirmed is
 * false. It displays the app version, opens the agreement and user-experience pages in
 * WebActivity, and counts each of those clicks. On confirm it stores isConfirm=true in the privacy
 * preferences, starts MainActivity and finishes. Views are bound by ViewInjector from their
 * InjectView ids once initContent sets the layout.
 */
package com.mirilio.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lansavik.baseui.app.WebActivity;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.majorui.MajorActivity;
import com.lansavik.mirilio.R;

import z.hol.inject.ViewInjector;
import z.hol.inject.annotation.InjectView;

public class PrivacyActivity extends MajorActivity implements View.OnClickListener {

    @InjectView(id = R.id.btn_privacy_confirm)
    private Button confirmButton;

    @InjectView(id = R.id.allow_agreement)
    private TextView agreementView;
    @InjectView(id = R.id.tv_versioncode)
    private TextView versionView;
    @InjectView(id = R.id.user_experience)
    private TextView experienceView;


    @Override
    protected void initContent() {
        setContentView(R.layout.activity_privacy);
        ViewInjector.inject(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected fields are used here, so ViewInjector must have set them before this point;
        // an unset field would throw on first use.
        versionView.setText(getString(R.string.cur_version, getVersionName()));
        confirmButton.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        experienceView.setOnClickListener(this);
    }


    /**
     * Asks PackageManager for this package's versionName; on any exception it prints the trace and
     * returns the initial empty value, so the version line still renders.
     */
    private String getVersionName() {
        PackageManager pm = getPackageManager();
        String versionName = "";
        try {
            PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allow_agreement:
                // Both links open WebActivity with a URL and a title taken from string resources.
                // The click is reported with a tag naming the page.
                WebActivity.launch(this, getString(R.string.install_agreemnet), getString(R.string.index_new_function_content_bottom_1_title), false);
                StatsReporter.getInstance().reportAgreementClick("permission");
                break;
            case R.id.user_experience:
                WebActivity.launch(this, getString(R.string.improveexperience_url), getString(R.string.preference_title_improveexperience), false);
                StatsReporter.getInstance().reportAgreementClick("ue");
                break;
            case R.id.btn_privacy_confirm:
                // The flag is written before leaving, and finish removes this screen so Back from
                // MainActivity does not return to it.
                saveConfirmState();
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    private void saveConfirmState() {
        // commit writes synchronously, so the flag is stored before MainActivity starts; the
        // preference file name comes from PackageUtils.privacyPrefsName.
        SharedPreferences preferences = this.getSharedPreferences(
                PackageUtils.privacyPrefsName, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isConfirm", true);
        editor.commit();
    }
}
