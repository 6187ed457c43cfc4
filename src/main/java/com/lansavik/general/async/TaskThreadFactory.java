/*
 * Names each pool thread with a counter starting at 1; the atomic increment keeps the numbers
 * distinct when threads are created concurrently.
 */
package com.lansavik.general.async;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class TaskThreadFactory implements ThreadFactory {
	private final AtomicInteger count = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable r) {
		return new Thread(r, "AsyncTask #" + count.getAndIncrement());
	}
}
