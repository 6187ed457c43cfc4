/*
 * Runnable that starts the scan animation on the fragment's scan cover when run.
 */
package com.lansavik.clean.garbage.ui;

class ShowProgressRunnable implements Runnable {
	
	final ClearDetailFragment fragment;
	
	ShowProgressRunnable(ClearDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.scanCover.startScan();
	}

}
