/*
 * Forwards scan progress to the fragment only while the fragment is still SCANNING and its view
 * exists. The progress value goes in as the first argument of updateItemState, with 0L and fixed
 * flags for the rest.
 */
package com.lansavik.clean.garbage.ui;

import com.lansavik.clean.garbage.handler.ProgressDispatcher;

class ScanProgressListener2 extends ProgressDispatcher {

	final ClearDetailFragment fragment;
	
	ScanProgressListener2(ClearDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void dispatchProgress(int progress) {
		if (!fragment.isViewUnavailable() && fragment.state == ScanState.SCANNING) {
			fragment.updateItemState(progress, true, 0L, true, false);
		}
	}
	
}
