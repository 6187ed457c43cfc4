package com.cyroza.engine.ui.dialog;

import com.cyroza.engine.AVLUpdateCallback;

/**
 * Hands update progress to the dialog's handler: the percentage, then 100 when done or the
 * negative code when the update failed.
 */
final class UpdateCallbackListener implements AVLUpdateCallback {
    final UpdateDialog dialog;

    UpdateCallbackListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void UpdateStart() {
    }

    @Override
    public final void UpdateProgress(int progress) {
        dialog.progressHandler.sendEmptyMessage(progress);
    }

    @Override
    public final void UpdateEnd(int result) {
        dialog.progressHandler.sendEmptyMessage(result < 0 ? result : 100);
    }
}
