package com.lansavik.clean.ui;

/**
 * Starts the scan animation. It touches a view, so it belongs on the UI thread.
 */
class RefreshPrivacyRunnable2 implements Runnable {
	
	final ClearPrivacyFragment fragment;
	
	RefreshPrivacyRunnable2(ClearPrivacyFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void run() {
        fragment.scanAnimView.startScan();
    }
}
