/*
 * Totals the result sizes of the tasks in a saved InternalCacheTaskGroup, together with the part
 * of that total whose items are checked.
 */
package com.lansavik.clean;

import com.lansavik.clean.scan.InternalCacheTaskGroup;
import com.lansavik.general.storage.DebugLog;
import com.mirilio.model.NamedItem;
import com.mirilio.model.SelectableItem;

import java.util.Collection;
import java.util.List;

/**
 * 任务大小描述符
 */
public class TaskSizeSummary {
	/** 任务提交持有任务的属性 */
	public InternalCacheTaskGroup task;
	/** 总的大小 */
	public long totalSize;
	/** 选择大小 */
	public long selectedSize;

	/**
	 * 查看任务是否有提交过保存
	 * @return 是否保存过
	 */
	public boolean hasSavedTask() {
		if (DebugLog.isEnabled()) {
			DebugLog.getLogger().log("--hasSave");
		}
		return task != null;
	}

	/**
	 * 计算扫描任务的实际大小
	 */
	public void computeSizes() {
		long totalSize = 0;
		long selectedSize = 0;
		// With no saved task, both totals are reset to 0.
		if (hasSavedTask()) {
			Collection<CleanTask> tasks = task.getTasks();
			if (tasks != null) {
				for (CleanTask cleanTask : tasks) {
					// Tasks in the READY or RUNNING state are skipped; only FINISHED or CANCELED
					// results are counted.
					if (cleanTask != null && (cleanTask.getState() == TaskState.FINISHED || cleanTask
							.getState() == TaskState.CANCELED)) {
						// The result is cast to a List, and entries that are not SelectableItem
						// are skipped.
						List items = (List) cleanTask.getResult();
						if (items != null) {
							for (Object oItem : items) {
								if (oItem instanceof SelectableItem) {
									SelectableItem item = (SelectableItem) oItem;
									long size;
									// The type checks run in this order and the first match wins;
									// a selectable item of none of these types, including not
									// being a CleanItemGroup, is skipped.
									if (item instanceof AppCacheTarget) {
										size = ((AppCacheTarget) item).getInfo().memory;
									} else if (item instanceof NamedItem) {
										size = ((NamedItem) item).size;
									} else if (item instanceof PackageCleanItem) {
										size = ((PackageCleanItem) item).getSize();
									} else if (item instanceof CleanFileInfo) {
										size = ((CleanFileInfo) item).getSize();
									} else if (!(item instanceof CleanItemGroup)) {
										continue;
									} else {
										size = ((CleanItemGroup<?>) item).getTotalSize();
									}
									// Example: two items of 100 and 50 with only the second
									// checked give a totalSize of 150 and a selectedSize of 50.
									totalSize += size;
									if (item.getChecked()) {
										selectedSize += size;
									}
								}
							}
						}
					}
				}
			}
		}
		// The fields are written only after the whole pass, so they keep their old values until it
		// ends.
		this.totalSize = totalSize;
		this.selectedSize = selectedSize;
	}
}
