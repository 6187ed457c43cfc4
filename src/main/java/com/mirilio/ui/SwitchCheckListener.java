/*
 * Forwards every checked-state change of a compound button to the BottomSlideDialog given at
 * construction, as setKeepOpen with the new checked value.
 */
package com.mirilio.ui;

import android.widget.CompoundButton;

import com.lansavik.majorui.BottomSlideDialog;

class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;
    final BottomSlideDialog target;
    SwitchCheckListener(MainActivity activity, BottomSlideDialog target){
        this.activity = activity;
        this.target = target;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setKeepOpen(isChecked);
    }
}
