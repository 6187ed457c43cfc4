/*
 * Checks the traffic settings fragment's input fields on every text change and updates its confirm
 * button. The button's tag picks the rule: package mode needs a day of month and a value, and the
 * already-used and daily-notify modes need only a value. The result sets both the button's enabled
 * state and its text color.
 */
package com.lansavik.clean.traffic.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lansavik.clean.traffic.ColorResources;
import com.lansavik.clean.traffic.ViewIds;

/**   流量监控
 */
class TrafficSettingTextWatcher implements TextWatcher {
    final TrafficSettingFragment fragment;

    TrafficSettingTextWatcher(TrafficSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // For an unrecognised tag this stays false, so the text turns grey while the enabled state
        // is left as it was.
        boolean usePrimaryColor = false;
        boolean valid = true;
        String tag = fragment.confirmButton.getTag(ViewIds.tag_key).toString();
        // Both inputs are normalised by the fragment before any field is read below, so the checks
        // see the normalised text.
        fragment.stripLeadingZero(fragment.valueInput);
        fragment.stripLeadingZero(fragment.monthDateInput);
        if (tag.equals("traffic_package_setting")) {
            String s = fragment.monthDateInput.getText().toString();
            // Package mode is valid only with a day of month of at most 31 and a non-empty value;
            // for example "32" or an empty value field disables the button.
            if (TextUtils.isEmpty(s) || Integer.parseInt(s) > 31 || TextUtils.isEmpty(fragment.valueInput.getText()))
                valid = false;
            fragment.confirmButton.setEnabled(valid);
            usePrimaryColor = valid;
        } else if (tag.equals("traffic_already_used_setting")) {
            valid = !TextUtils.isEmpty(fragment.valueInput.getText());
            if (TextUtils.isEmpty(fragment.valueInput.getText()))
                valid = false;
            fragment.confirmButton.setEnabled(valid);
            usePrimaryColor = valid;
        }
        else if(tag.equals("traffic_daily_notify")) {
            valid = !TextUtils.isEmpty(fragment.valueInput.getText());
            if (TextUtils.isEmpty(fragment.valueInput.getText()))
                valid = false;
            fragment.confirmButton.setEnabled(valid);
            usePrimaryColor = valid;
        }
        // The primary color marks a valid, enabled button and the grey pressed color marks any
        // other state.
        fragment.confirmButton.setTextColor(fragment.getResources().getColor(usePrimaryColor ? ColorResources.color_primary : ColorResources.btn_gray_press));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
