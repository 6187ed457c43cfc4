package com.lansavik.general.http.line;

/**
 * Runs the listener's onRequestStart for requestCode when the runnable is executed.
 */
class StartRunnable implements Runnable {
	final ViewResultHandler handler;
	final ResponseListener listener;
	final int requestCode;

	StartRunnable(ViewResultHandler handler, ResponseListener listener, int requestCode) {
		this.handler = handler;
		this.listener = listener;
		this.requestCode = requestCode;
	}

	@Override
	public void run() {
		listener.onRequestStart(requestCode);
	}
}
