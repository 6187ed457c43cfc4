package com.mirilio.ui;

import android.view.View;

import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.majorui.BottomSlideDialog;

class CancelActionListener implements View.OnClickListener {

    final MainActivity owner;
    final BottomSlideDialog item;

    CancelActionListener(MainActivity activity, BottomSlideDialog item) {
        owner = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        StatsReporter.getInstance().reportUpgrade(item.isKeepOpen() ? "cancel_true" : "cancel_false");
        // A checked ignore box turns update checks off. An unchecked box leaves the current
        // setting unchanged.
        if (item.isIgnoreChecked()) {
            owner.updateManager.setNotifyDialogShown(false);
        }
    }

}
