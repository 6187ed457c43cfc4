package com.mirilio.ui;

import android.view.View;

import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.majorui.BottomSlideDialog;
import com.lansavik.update.model.UpdateResult;

class UpgradeActionListener implements View.OnClickListener {

    final MainActivity activity;
    final UpdateResult update;
    final BottomSlideDialog dialog;

    UpgradeActionListener(MainActivity activity, UpdateResult update, BottomSlideDialog dialog) {
        this.activity = activity;
        this.update = update;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StatsReporter.getInstance().reportUpgrade("upgrade");
        // Marked before startUpdate(update), so it is in place when the download starts.
        activity.updateManager.setNotifyDialogShown(true);
        activity.updateManager.startUpdate(update);
        // A checked ignore box disables future checks, but this download still goes ahead.
        if (dialog.isIgnoreChecked()) {
            activity.updateManager.setNotifyDialogShown(false);
        }
    }

}
