/*
 * Runnable that executes a cleaner job and then publishes progress on its owning ScanTask, in that
 * order.
 */
package com.lansavik.clean.garbage.ui;

import com.lansavik.clean.CleanTask;

class StartCleanRunnable implements Runnable {

	final ScanTask task;
	final CleanTask job;
	
	StartCleanRunnable(ScanTask task, CleanTask job) {
		this.task = task;
		this.job = job;
	}
	
	@Override
	public void run() {
		job.execute(true);
		task.publishProgress();
	}

}
