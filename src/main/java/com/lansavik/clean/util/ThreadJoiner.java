/*
 * Blocks the caller until the worker thread ends, and does nothing when no worker is set.
 */
package com.lansavik.clean.util;

@Deprecated
public class ThreadJoiner {
	private Thread worker;

	public void waitForWorker(){
		if(this.worker != null){
			try {
				this.worker.join();
			} catch (InterruptedException e) {
				// An interrupt is printed, and the wait ends early.
				e.printStackTrace();
			}
		}
	}
}
