/*
 * Adapts one CleanTask to a Runnable, so WorkService.autoScanGarbage can run each cleaner on its
 * own thread with execute(false) and then join them all.
 */
package com.lansavik.clean.garbage.service;

import com.lansavik.clean.CleanTask;

class CleanTaskRunner implements Runnable {

	final WorkService service;

	final CleanTask task;

	CleanTaskRunner(WorkService service, CleanTask task) {
		this.service = service;
		this.task = task;
	}

	@Override
	public void run() {
		task.execute(false);
	}
}
