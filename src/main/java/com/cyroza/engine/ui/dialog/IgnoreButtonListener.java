package com.cyroza.engine.ui.dialog;

import android.view.View;

import com.cyroza.engine.data.IgnoredAppStore;

/**
 * Ignore: the entry goes on the ignore list and leaves the result list. Close: only closes.
 */
final class IgnoreButtonListener implements View.OnClickListener {
    final IgnoreDialog dialog;

    IgnoreButtonListener(IgnoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (v == dialog.ignoreButton && dialog.appInfo != null) {
            new IgnoredAppStore(dialog.getContext()).add(dialog.appInfo);
            if (dialog.listener != null) {
                dialog.listener.onItemRemoved(dialog.appInfo);
            }
        }
        dialog.dismiss();
    }
}
