package com.cyroza.engine.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.cyroza.engine.AVLScanResultCallback;

/**
 * A view that reports ignore and uninstall actions on scan results to the host's callback.
 */
public class ScanResultWidget extends FrameLayout {
    AVLScanResultCallback callback;

    public ScanResultWidget(Context context, AVLScanResultCallback callback) {
        super(context);
        this.callback = callback;
    }
}
