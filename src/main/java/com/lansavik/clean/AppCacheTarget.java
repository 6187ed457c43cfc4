/*
 * Selectable wrapper around a ProcessItem, with an optional CleanDatabase that decides whether the
 * entry shows expanded.
 */
package com.lansavik.clean;

import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.process.ProcessItem;
import com.mirilio.model.SelectableItem;

public class AppCacheTarget extends SelectableItem {

	private ProcessItem info;

	private CleanDatabase cleaner;

	public AppCacheTarget(ProcessItem info) {
		this.info = info;
	}

	/**
	 * The part of the target's memory chosen for cleaning.
	 */
	private long selectedSize;

	public void setSelectedSize(long selectedSize) {
		this.selectedSize = selectedSize;
	}

	public ProcessItem getInfo() {
		return this.info;
	}

	public void setCleaner(CleanDatabase cleaner) {
		this.cleaner = cleaner;
	}

	@Override
	public boolean getExpanded() {
		// With a cleaner set, the entry is expanded only when the cached clean type for this
		// package is 0; without a cleaner, the SelectableItem default is used.
		return this.cleaner != null? this.cleaner.getProcessCleanTypeCached(info.getPackageName()) == 0 : super.getExpanded();
	}
}
