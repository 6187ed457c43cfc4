/*
 * Process-wide one-shot flag: setPending raises it, and takePending reads and clears it in one
 * step, which lets the update service's check loop start a check at once instead of waiting out
 * its hour.
 */
package com.lansavik.module.virusscan.config;

public class UpdateGate {
	private static Integer lockObject = new Integer(0);
	private static UpdateGate instance = null;
	private static Boolean pendingFlag = false;

	public static UpdateGate getInstance() {
		if (instance == null) {
			synchronized (lockObject) {
				instance = new UpdateGate();
			}
		}
		return instance;
	}

	private UpdateGate() {
	}

	public void setPending() {
		synchronized (pendingFlag) {
			pendingFlag = true;
		}
	}

	public boolean takePending() {
		synchronized (pendingFlag) {
			boolean result = pendingFlag;
			pendingFlag = false;
			return result;
		}
	}
}
