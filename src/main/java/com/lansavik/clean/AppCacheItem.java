/*
 * Selectable list entry for one application's cache: it keeps the ApplicationInfo, a size and a
 * display label, and reads the package name from the info.
 */
package com.lansavik.clean;

import android.content.pm.ApplicationInfo;

import com.mirilio.model.SelectableItem;

public class AppCacheItem extends SelectableItem {
	
	public String label;
	
	private final ApplicationInfo appInfo;
	
	private final long size;
	
	public AppCacheItem(ApplicationInfo appInfo, long size, String label) {
		this.appInfo = appInfo;
		this.size = size;
		this.label = label;
	}

	public String getPackageName() {
		return appInfo.packageName;
	}
	
	public long getSize() {
		return size;
	}
}
