package com.lansavik.clean.module.floatview.service;

import com.lansavik.clean.module.floatview.ui.FloatWindowManager;

/**
 * Runnable posted while the small window is not visible; it shows the window with the current
 * used-memory percent.
 */
class ShowFloatTask implements Runnable {

	final FloatService service;

	ShowFloatTask(FloatService service) {
		this.service = service;
	}

	@Override
	public void run() {
		FloatWindowManager.showSmallView(service.context,
				service.getUsedPercent());
	}
}
