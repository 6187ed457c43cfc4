/*
 * Mutable record that pairs an installed application's info with a flag and a result code;
 * markFlagged can set the flag, but nothing here clears it.
 */
package com.lansavik.module.virusscan.engine;

import android.content.pm.ApplicationInfo;

public class AppScanInfo {
	public ApplicationInfo appInfo;
	public boolean flagged;
	public int resultCode;

	public AppScanInfo(ApplicationInfo appInfo, boolean flagged, int resultCode) {
		this.appInfo = appInfo;
		this.flagged = flagged;
		this.resultCode = resultCode;
	}

	public void markFlagged() {
		this.flagged = true;
	}
}
