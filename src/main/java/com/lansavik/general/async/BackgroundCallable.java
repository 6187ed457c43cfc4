/*
 * Runs the task's background work for its future: it marks the task invoked, lowers the thread
 * priority, and posts the result to the main-thread handler before returning it.
 */
package com.lansavik.general.async;

import android.os.Process;

class BackgroundCallable<Params, Result> extends ParamsCallable<Params, Result> {
	final BackgroundTask task;

	BackgroundCallable(BackgroundTask task) {
		super();
		this.task = task;
	}

	@Override
	public Result call() {
		task.taskInvoked.set(true);
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		return (Result) task.postResult(task.doInBackground(params));
	}
}
