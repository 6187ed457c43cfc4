package com.cyroza.engine.ui.widget;

import android.view.View;

/**
 * The install-scan view's buttons: ignore goes to the listener's item click, uninstall to its
 * uninstall click.
 */
final class InstallViewClickListener implements View.OnClickListener {
    final ScanResultFragmentView view;

    InstallViewClickListener(ScanResultFragmentView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.scanResultListener == null || view.installData == null) {
            return;
        }
        if (v == view.ignoreButton) {
            view.scanResultListener.onItemClick(view.installData);
        } else if (v == view.uninstallButton) {
            view.scanResultListener.onUninstallClick(view.installData);
        }
    }
}
