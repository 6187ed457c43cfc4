/*
 * Starts the fragment's scan animation view when run.
 */
package com.lansavik.clean.ui;

class StartScanAnimationRunnable implements Runnable {
	
	final ClearPrivacyFragment fragment;
	
	StartScanAnimationRunnable(ClearPrivacyFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void run() {
        fragment.scanAnimView.startScan();
    }
}
