/*
 * Runnable queued by CleanGarbageService.scheduleAutoScan after the screen goes off. When it
 * fires, it starts WorkService with garbageScanAction, which runs scanGarbage and fills the shared
 * ScanResult that is shown at the next screen-on.
 */
package com.lansavik.clean.garbage.service;

import android.content.Intent;

import com.lansavik.baseui.framework.service.MockServiceManager;

class DelayedWorkStarter implements Runnable {

	final CleanGarbageService service;

	DelayedWorkStarter(CleanGarbageService service) {
		this.service = service;
	}

	@Override
	public void run() {
		Intent intent = new Intent(service.getApplicationContext(),
				WorkService.class);

		intent.setAction(WorkService.garbageScanAction);
		MockServiceManager.startService(service.getApplicationContext(), intent);
	}
}
