/*
 * Applies scan and clean events to the fragment's selected size and per-type garbage counts, based
 * on fragment.state. It then shows the event's cache name as a log line. An event counts as
 * flagged when its payload is Boolean false, or when it has no Boolean payload and its type is
 * unsupported. While scanning, the size is added with that flag and the count is updated only for
 * flagged events. While cleaning, the size is subtracted and the count is always updated.
 */
package com.lansavik.clean.garbage.ui;

import com.lansavik.clean.AsyncEventDispatcher;
import com.lansavik.clean.TaskUtils;
import com.lansavik.clean.module.R;

class ScanProgressListener extends AsyncEventDispatcher {

    final CleanSimpleGarbageFragment fragment;

    ScanProgressListener(CleanSimpleGarbageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(int cleanType, long size, String cacheName, Object t) {
        super.onEvent(cleanType, size, cacheName, t);
    }

    @Override
    public void handleEvent(int cleanType, long size, String cacheName, Object t) {
        // Events are dropped while the fragment is detached or removing, when getWindowToken is
        // null, or when the size is zero.
        if (fragment.isDetached()
                || fragment.isRemoving()
                || fragment.getWindowToken() == null
                || size == 0) {
            return;
        }
        boolean flagged = false;
        // Boolean true gives false and Boolean false gives true. With no Boolean, only the type
        // support check decides.
        if (t instanceof Boolean) {
            flagged = !(Boolean) t;
        } else if (!TaskUtils.isSupportedType(cleanType)) {
            flagged = true;
        }
        boolean updateCount = true;
        // a size of -128 is never added to the selection
        if (size != -128L) {
            if (fragment.state == ScanState.SCANNING) {
                fragment.updateSelectedSize(size, flagged);
                // e.g. while scanning, an event with Boolean.TRUE is added to the selection but
                // leaves the type count unchanged.
                updateCount = flagged;
            } else if (fragment.state == ScanState.CLEANNING) {
                fragment.reduceSelectedSize(size);
            } else {
                // In states other than scanning or cleaning, the selection is untouched and only
                // flagged events update the count.
                updateCount = flagged;
            }
        } else {
            updateCount = flagged;
        }
        if (updateCount || fragment.state == ScanState.CLEANNING) {
            fragment.updateGarbageCount(cleanType, size);
        }
        logScanText(cacheName);
    }

    /**
     * Uses scan_log while scanning and cleaning_log in every other state.
     */
    public void logScanText(String notes) {
        String tip = fragment.getString(
                fragment.state == ScanState.SCANNING ? R.string.scan_log : R.string.cleaning_log,
                notes);
        fragment.scanLogView.setText(tip);
    }
}
