/*
 * ProgressListener that forwards each progress value to every added listener in the order they
 * were added, under a read-write lock so adds and dispatches do not overlap.
 */
package com.lansavik.clean;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ProgressListenerList implements ProgressListener {
	
	private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	private ArrayList<ProgressListener> listeners = new ArrayList<ProgressListener>(3);

	public void addListener(ProgressListener listener) {
		lock.writeLock().lock();
		try {
			listeners.add(listener);
		} finally {
			lock.writeLock().unlock();
		}
	}
	
	@Override
	public void onProgress(int progress) {
		lock.readLock().lock();
		try {
			int N = listeners.size();
			for (int i = 0; i < N; i++) {
				// A listener that throws ends the loop, so later listeners miss this value; the
				// lock is still released.
				listeners.get(i).onProgress(progress);
			}
		} finally {
			lock.readLock().unlock();
		}
	}
}
