/*
 * Progress listener for the quick clean fragment. Each onProgress call is passed on to the base
 * dispatcher, and dispatched results are dropped.
 */
package com.lansavik.clean.module.floatview.ui;

import com.lansavik.clean.garbage.handler.ProgressDispatcher;

class QuickCleanGarbageListener extends ProgressDispatcher {
    final QuickCleanFragment fragment;

    QuickCleanGarbageListener(QuickCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
    }

    /**
     * Ignores the dispatched value, so this listener changes no view.
     */
    @Override
    public void dispatchProgress(int result) {
    }
}
