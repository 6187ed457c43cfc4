/*
 * Routes the two actions of a scan result row to the shared adapter's dialogs and uninstaller.
 * Whichever path runs, the adapter's removeListener is handed along, so the entry leaves the list
 * once it is handled.
 */
package com.cyroza.engine.ui.adapter;

import com.cyroza.engine.common.manager.task.action.ActivityRegistry;
import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.scan.listener.ScanResultListener;

/**
 * A row tap opens the entry's detail dialog; the row's button uninstalls an app or asks to delete a
 * file.
 */
final class AdapterScanResultListener extends ScanResultListener {
    final ScanResultAdapter adapter;

    AdapterScanResultListener(ScanResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AvAppInfo appInfo) {
        // The listener and entry are set before show, so the dialog that opens acts on this row's
        // entry.
        adapter.detailDialog.setListener(adapter.removeListener);
        adapter.detailDialog.setAppInfo(appInfo);
        adapter.detailDialog.show();
    }

    @Override
    public final void onUninstallClick(AvAppInfo appInfo) {
        // Files cannot be uninstalled, so they get a confirm-delete dialog; installed apps go
        // straight to the uninstaller.
        if (appInfo.isFile()) {
            adapter.deleteDialog.setListener(adapter.removeListener);
            adapter.deleteDialog.setAppInfo(appInfo);
            adapter.deleteDialog.show();
        } else {
            ActivityRegistry.getInstance().uninstall(appInfo, adapter.removeListener);
        }
    }
}
