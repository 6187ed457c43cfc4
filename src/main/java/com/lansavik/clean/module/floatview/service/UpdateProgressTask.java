package com.lansavik.clean.module.floatview.service;

import com.lansavik.clean.module.floatview.ui.FloatWindowManager;

/**
 * Runnable posted while the small window is visible; it pushes the current used-memory percent
 * without showing the window again.
 */
class UpdateProgressTask implements Runnable {

	final FloatService service;

	UpdateProgressTask(FloatService service) {
		this.service = service;
	}

	@Override
	public void run() {
		FloatWindowManager.setSmallViewPercent(service.getUsedPercent());
	}
}
