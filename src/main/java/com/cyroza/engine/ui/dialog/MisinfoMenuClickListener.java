/*
 * Opens the false-positive report for the detail dialog's entry.
 */
package com.cyroza.engine.ui.dialog;

import android.view.View;

/**
 * "Misinformation" in the detail dialog's menu: opens the false-positive report dialog.
 */
final class MisinfoMenuClickListener implements View.OnClickListener {
    final AppDetailDialog dialog;

    MisinfoMenuClickListener(AppDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The menu closes first; the detail dialog itself stays open behind the report dialog.
        dialog.moreMenu.dismiss();
        FeedbackDialog feedbackDialog = new FeedbackDialog(dialog.getContext());
        feedbackDialog.setAppInfo(dialog.appInfo);
        feedbackDialog.show();
    }
}
