/*
 * Mutable holder for one name and three int values, with no logic of its own. The second set of
 * accessors reads and writes the same four fields as the first, so setCount(3) followed by
 * getProgress() returns 3, and whichever of setCount and setProgress runs last wins.
 */
package com.lansavik.clean.model;

public class UpspeedRecord {
	 
	 private String name;
	
	private int progress;
	
	private int size;
	
	private int total;

	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getProgress() {
		return progress;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}

	public void setTotal(int total) {
		this.total = total;
	}
	public int getTotal() {
		return total;
	}

	// CleanDatabase and speedup.game use these names: name is the package, progress the
	// speed-up count and total the summed percent.
	public void setPackageName(String packageName) {
		this.name = packageName;
	}
	public String getPackageName() {
		return name;
	}
	public void setCount(int count) {
		this.progress = count;
	}
	public int getUpspeedCount() {
		return progress;
	}
	public void setPercent(int percent) {
		this.total = percent;
	}
	public int getTotalPercent() {
		return total;
	}
}
