/*
 * Phases the privacy fragment moves through as its scan and clean tasks run.
 */
package com.lansavik.clean.ui;

public enum ClearState {
	READY, SCANNING, SCAN_FINISH,
	CLEANNING, CLEAN_FINISH
}
