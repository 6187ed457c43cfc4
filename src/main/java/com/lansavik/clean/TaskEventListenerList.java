/*
 * TaskEventListener that forwards each event to every added listener in the order they were added,
 * under a read-write lock so adds and dispatches do not overlap.
 */
package com.lansavik.clean;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TaskEventListenerList implements TaskEventListener {
	
	private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	private ArrayList<TaskEventListener> listeners = new ArrayList<TaskEventListener>(3);

	public void addListener(TaskEventListener listener) {
		lock.writeLock().lock();
		try {
			listeners.add(listener);
		} finally {
			lock.writeLock().unlock();
		}
	}
	
	@Override
	public void onEvent(int type, long value, String text, Object data) {
		lock.readLock().lock();
		try {
			int N = listeners.size();
			for (int i = 0; i < N; i++) {
				// A listener that throws ends the loop, so later listeners miss this event; the
				// finally block still releases the read lock.
				listeners.get(i).onEvent(type, value, text, data);
			}
		} finally {
			lock.readLock().unlock();
		}
	}
}
