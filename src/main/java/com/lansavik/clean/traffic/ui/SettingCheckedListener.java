/*
 * Reacts to the limit checkbox in the daily notify dialog. Turning it on while the limit field is
 * empty is undone with a toast. Any other change is reported when it differs from the stored flag,
 * and is then saved.
 */
package com.lansavik.clean.traffic.ui;

import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.lansavik.baseui.view.TextToast;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.traffic.TrafficResources;

class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final TrafficSettingFragment fragment;

    SettingCheckedListener(TrafficSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) {
        if (isChecked && TextUtils.isEmpty(fragment.valueInput.getText())) {
            // Unchecking here re-enters this method with isChecked false, so the else branch runs
            // and stores false. For example, with false stored and the field empty, a user check
            // leads to no report and false being saved.
            fragment.limitCheckBox.setChecked(!isChecked);
            TextToast.buildToast(fragment.getActivity(), TrafficResources.notinput_notify, Toast.LENGTH_LONG).show();
        } else {
            if (fragment.settings.isDailyNotifyEnabled() != fragment.limitCheckBox.isChecked()) {
				// 每日监控开关变化才上报
				StatsReporter.getInstance().reportTrafficDayOpen(fragment.limitCheckBox.isChecked() ? "allow" : "deny");
            }

            fragment.settings.setDailyNotifyEnabled(fragment.limitCheckBox.isChecked());
        }
    }

}
