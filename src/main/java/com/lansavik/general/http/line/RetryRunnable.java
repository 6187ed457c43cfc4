/*
 * Runnable that, when run, forwards the retry number and the delay in milliseconds to the
 * listener's onRetry.
 */
package com.lansavik.general.http.line;

class RetryRunnable implements Runnable {
	final ViewResultHandler handler;
	final ResponseListener listener;
	final int retryCount;
	final int delayMillis;

	RetryRunnable(ViewResultHandler handler, ResponseListener listener, int retryCount, int delayMillis) {
		this.handler = handler;
		this.listener = listener;
		this.retryCount = retryCount;
		this.delayMillis = delayMillis;
	}

	@Override
	public void run() {
		listener.onRetry(retryCount, delayMillis);
	}
}
