/*
 * Runs a fixed list of Runnables on the thread that calls run. After a 5 s start delay, it runs
 * each one in order and then sleeps 20 s, and it repeats this until stop is called. One task that
 * throws does not keep the later ones from running.
 */
package com.lansavik.clean.garbage.service;

class PeriodicRunner implements Runnable {

	private final long intervalMs;
	private final Runnable[] tasks;
	/**
	 * Volatile because stop is called from another thread; the loop reads it only at the top of
	 * each round.
	 */
	private volatile boolean stopped;
	final CleanGarbageService service;

	PeriodicRunner(CleanGarbageService service, Runnable[] runs) {
		this.service = service;
		this.stopped = false;
		this.intervalMs = android.text.format.DateUtils.SECOND_IN_MILLIS * 20;
		this.tasks = runs;

		// A null array is rejected here, so run may assume tasks is set; an empty array is handled
		// in run.
		if (tasks == null) {
			throw new IllegalArgumentException("runs is null");
		}
	}

	@Override
	public void run() {
		// With nothing to run, it marks itself stopped and the thread ends without sleeping.
		if (tasks.length == 0) {
			stop();
			return;
		}

		try {
			Thread.sleep(5 * android.text.format.DateUtils.SECOND_IN_MILLIS);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		while (!stopped) {
			for (int i = 0; i < tasks.length; i++) {
				try {
					tasks[i].run();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			try {
				Thread.sleep(intervalMs);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void stop() {
		stopped = true;
	}
}
