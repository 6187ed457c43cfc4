package com.lansavik.clean.garbage.adapter;

import com.lansavik.clean.AbstractCleanTask;

/**
 * 提供异步任务。
 */
public interface TaskProvider {
	/**
	 * 返回task实例。
	 */
	AbstractCleanTask createTask();
}
