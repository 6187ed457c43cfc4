/*
 * Selectable record of one file to clean, holding its path, a description and a size; these start
 * as null, null and 0 until the setters run.
 */
package com.lansavik.clean;

import com.mirilio.model.SelectableItem;

public class CleanFileInfo extends SelectableItem {

	private String path;

	private String description;
	
	private long size;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
