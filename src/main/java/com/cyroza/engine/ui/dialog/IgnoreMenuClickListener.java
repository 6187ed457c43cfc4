package com.cyroza.engine.ui.dialog;

import android.view.View;

/**
 * "Ignore" in the detail dialog's menu: asks in an IgnoreDialog whether to ignore the entry.
 */
final class IgnoreMenuClickListener implements View.OnClickListener {
    final AppDetailDialog dialog;

    IgnoreMenuClickListener(AppDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.moreMenu.dismiss();
        IgnoreDialog ignoreDialog = new IgnoreDialog(dialog.getContext());
        ignoreDialog.setListener(dialog.listener);
        ignoreDialog.setAppInfo(dialog.appInfo);
        ignoreDialog.show();
        dialog.dismiss();
    }
}
