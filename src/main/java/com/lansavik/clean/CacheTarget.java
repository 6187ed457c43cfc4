/*
 * Named, sized scan entry whose name is a file path; it records the parent directory, a list index
 * and a selection flag of its own.
 */
package com.lansavik.clean;

import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.helper.AppInfoCache;
import com.mirilio.model.NamedItem;

import java.io.File;

public class CacheTarget extends NamedItem {

	private String parentDir;

	private CleanDatabase cleaner;

	private int index;

	private boolean selected = false;

	public CacheTarget(String name, long size) {
		super(name, size);
		File file = new File(name);
		// getParent gives null for a name with no parent part; for example "cache" gives null and
		// "/a/b" gives "/a".
		this.parentDir = file.getParent();
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return this.index;
	}

	public boolean isSelected() {
		return this.selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Deprecated
	public void setCleaner(CleanDatabase cleaner) {
		this.cleaner = cleaner;
	}

	public String getParentDir() {
		return this.parentDir;
	}

	@Override
	public boolean getExpanded() {
		// When a cleaner is set, the entry is expanded if the cached type for the parent directory
		// is 0; otherwise AppInfoCache decides by checking whether it holds the full name path.
		return this.cleaner != null ? this.cleaner.getPathTypeCached(parentDir) == 0
				: AppInfoCache.getInstance().containsPath(this.name);
	}
}
