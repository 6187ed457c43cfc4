/*
 * Shares one process-wide read/write lock; CleanDbManager takes its write side while overwriting
 * the database file, which excludes any read-lock holders.
 */
package com.lansavik.clean.dbupdate;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CleanDbLock {

    private static final ReentrantReadWriteLock rwl = new ReentrantReadWriteLock();

    public static ReentrantReadWriteLock.ReadLock readLock(){
        return rwl.readLock();
    }

    public static ReentrantReadWriteLock.WriteLock writeLock(){
        return rwl.writeLock();
    }
}
