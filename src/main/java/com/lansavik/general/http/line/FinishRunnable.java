/*
 * Runnable that calls the listener's onFinish with the stored request code; it runs on whichever
 * thread executes it.
 */
package com.lansavik.general.http.line;

class FinishRunnable implements Runnable {
	final ViewResultHandler handler;
	final ResponseListener listener;
	final int requestCode;

	FinishRunnable(ViewResultHandler handler, ResponseListener listener, int requestCode) {
		this.handler = handler;
		this.listener = listener;
		this.requestCode = requestCode;
	}

	@Override
	public void run() {
		listener.onFinish(requestCode);
	}
}
