/*
 * Receives scan and clean progress events. It adds each reported size to the fragment's running or
 * pending total, depending on the fragment's state, then refreshes the size text and the one-line
 * log. Events are dropped once the fragment is detached or being removed, or once its view has no
 * window token, so no UI is touched then.
 */
package com.lansavik.speedup;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.lansavik.clean.AsyncEventDispatcher;

class ScanProgressListener extends AsyncEventDispatcher {
    final CleanUpSpeedFragment fragment;

    ScanProgressListener(CleanUpSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(int what, long size, String path, Object arg) {
        super.onEvent(what, size, path, arg);
    }

    @Override
    public void handleEvent(int what, long size, String path, Object arg) {
        if (fragment.isDetached() || fragment.isRemoving()) {
            return;
        }
        if (fragment.getViewWindowToken() == null) {
            return;
        }

        // A zero size or an empty path changes nothing, not even the text.
        if (size != 0) {
            if (path != null && !TextUtils.isEmpty(path)) {
                // A size of -128 is added to neither total, but it still refreshes the size text
                // and the log.
                if (size != -128L) {
                    if (fragment.state == ScanState.SCANNING)
                        fragment.addTotalBytes(size);
                    else if (fragment.state == ScanState.CLEANNING)
                        fragment.addPendingBytes(size);
                }
                fragment.updateSizeText();
                // The path is looked up as a package name. An unknown name yields null, and the
                // log is then left as it was.
                showScanLog(fragment.findAppInfo(path));
            }
        }
    }

    /**
     * 显示扫描/清理日志
     */
    public void showScanLog(ApplicationInfo app) {
        if (app != null) {
            // While scanning, the log shows the app's label. While cleaning, it is cleared. In any
            // other state it is left unchanged.
            if (fragment.state == ScanState.SCANNING) {
                fragment.scanLogView.setText(fragment.getString(StringIds.scan_log, app.loadLabel(fragment.packageManager)));
            } else if (fragment.state == ScanState.CLEANNING) {
                fragment.scanLogView.setText("");
            }
        }
    }
}
