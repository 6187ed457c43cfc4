package com.lansavik.clean.module.floatview.ui;

import com.lansavik.clean.AsyncEventDispatcher;
import com.lansavik.clean.TaskUtils;

class QuickCleanScanListener extends AsyncEventDispatcher {
    final QuickCleanFragment fragment;

    QuickCleanScanListener(QuickCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(int type, long size, String msg, Object arg) {
        super.onEvent(type, size, msg, arg);
    }

    @Override
    public void handleEvent(int type, long size, String msg, Object arg) {
        // An item counts unless its Boolean arg is true (the scanners pass true for an unchecked
        // item); without a Boolean arg, only supported types count.
        boolean unsupported = true;
        if (arg instanceof Boolean) {
            unsupported = (Boolean) arg;
        } else {
            if (TaskUtils.isSupportedType(type)) {
                unsupported = false;
            }
        }

        // A size of -128 is skipped in every stage.
        if (size == -128L) {
            return;
        }

        // Scanning adds only counted sizes, while cleaning subtracts every size, supported or not.
        if (fragment.state == CleanStage.SCANNING && !unsupported) {
            fragment.totalSize += size;
            fragment.updateSize(fragment.totalSize);
        } else if (fragment.state == CleanStage.CLEANNING) {
            fragment.totalSize -= size;
            fragment.updateSize(fragment.totalSize);
        }
    }
}
