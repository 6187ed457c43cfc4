/*
 * Row model for the whitelist screen. Each instance is either a group header or a database entry
 * with its icon source.
 */
package com.lansavik.clean.garbage.ui;

import android.net.Uri;

import com.lansavik.clean.c.model.CleanInfo;

class GarbageWhiteListItem {
	
	CharSequence title;
	Uri iconUri;
	CleanInfo info;
	int iconRes;

	/** 没有关联数据的项是分组标题 */
	public boolean isHeader() {
		return info == null;
	}
	
}
