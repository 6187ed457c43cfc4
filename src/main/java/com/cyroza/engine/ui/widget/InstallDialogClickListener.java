/*
 * Opens the full result screen from the install-scan dialog.
 */
package com.cyroza.engine.ui.widget;

import android.content.Intent;
import android.view.View;

import com.cyroza.engine.ui.ResultActivity;

/**
 * "Show more" in the install-scan dialog opens the full result screen.
 */
final class InstallDialogClickListener implements View.OnClickListener {
    final NewInstallShow dialog;

    InstallDialogClickListener(NewInstallShow dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(dialog.getContext(), ResultActivity.class);
        // The dialog's context need not be an activity, and starting an activity from a
        // non-activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialog.getContext().startActivity(intent);
        dialog.dismiss();
    }
}
