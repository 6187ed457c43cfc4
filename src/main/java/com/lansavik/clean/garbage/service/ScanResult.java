/*
 * Latest lock-screen scan result, shared through ScanResultHolder. WorkService.scanGarbage fills
 * it, and CleanGarbageService.showCleanResult reads it.
 */
package com.lansavik.clean.garbage.service;

public class ScanResult {
	
	public long time;
	public String timeText;
	public long size;
	public String sizeText;
	
	/**
	 * True once the result has been shown, so it is not shown again until the next scan.
	 */
	private boolean busy = false;
	public boolean isBusy() {
		return busy;
	}
	public void markBusy() {
		busy = true;
	}
	public void markIdle() {
		busy = false;
	}
}
