/*
 * Merges an existing stats file into a live store on a background thread. It loads the file,
 * deletes it, and then passes each loaded record to saveRecord, which assigns it a new id.
 */
package com.lansavik.stat;

import android.content.Context;

import java.io.File;

final class CacheRestoreThread extends Thread {

	final Context context;
	final File file;
	final StatsStore store;
	CacheRestoreThread(Context context, File file, StatsStore store) {
		super();
		this.context = context;
		this.file = file;
		this.store = store;
	}
	@Override
	public void run() {
		super.run();
		
		StatsStore tmp = StatsStore.load(context, file.getAbsolutePath());
		try { file.delete(); } catch (Exception e) { e.printStackTrace(); }
		
		if (tmp.entries != null && !tmp.entries.isEmpty()) {
			for (StatRecord record : tmp.entries.values()) {
				store.saveRecord(record);
			}
		}
	}
}
