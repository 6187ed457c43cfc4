package com.mirilio.ui;

import android.view.View;

import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.majorui.BottomSlideDialog;

class CancelActionListener implements View.OnClickListener {

    final MainActivity owner;
    final BottomSlideDialog dialog;

    CancelActionListener(MainActivity activity, BottomSlideDialog dialog) {
        owner = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StatsReporter.getInstance().reportUpgrade(dialog.isKeepOpen() ? "cancel_true" : "cancel_false");
        // A checked ignore box turns update checks off. An unchecked box leaves the current
        // setting unchanged.
        if (dialog.isIgnoreChecked()) {
            owner.updateManager.setNotifyDialogShown(false);
        }
    }

}
