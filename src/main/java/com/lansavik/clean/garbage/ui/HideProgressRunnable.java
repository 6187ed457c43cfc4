/*
 * Runnable that stops the scan animation on the fragment's scan cover when run.
 */
package com.lansavik.clean.garbage.ui;

class HideProgressRunnable implements Runnable {
	
	final ClearDetailFragment fragment;
	
	HideProgressRunnable(ClearDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.scanCover.stopScan();
	}

}
