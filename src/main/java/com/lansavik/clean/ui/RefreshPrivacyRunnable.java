package com.lansavik.clean.ui;

/**
 * Keeps a strong reference to the fragment until it runs.
 */
class RefreshPrivacyRunnable implements Runnable {
    final ClearPrivacyFragment fragment;

    RefreshPrivacyRunnable(ClearPrivacyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scanAnimView.stopScan();
    }
}
