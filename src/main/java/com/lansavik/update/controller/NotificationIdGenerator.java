/*
 * Maps a file id and a type to a notification id, caching the result per type in a SparseArray of
 * WeakHashMaps.
 */
package com.lansavik.update.controller;

import android.util.SparseArray;

import java.util.WeakHashMap;

/**
 * Util for generating notification id.
 */
class NotificationIdGenerator {

    SparseArray<WeakHashMap<Long, Integer>> cacheMap; // Map.bizType<id, notificationId>

    NotificationIdGenerator() {
        cacheMap = new SparseArray<WeakHashMap<Long, Integer>>();
    }

    /**
     * get notificationId by id & bizType
     */
    public int getNotificationId(long id, int bizType) {
        WeakHashMap<Long, Integer> usingMap = getBucket(bizType);
        Integer cached = usingMap.get(id);
        int notificationId = cached != null ? cached : computeNotificationId(id, bizType);
        usingMap.put(id, notificationId);
        return notificationId;
    }

    public int computeNotificationId(long id, int type) {
        // Hashes a string such as "down5:2" for id 5 and type 2, so the same pair always yields
        // the same id even when the cache has no entry for it.
        return new StringBuilder(32).append("down").append(id).append(":").append(type).toString().hashCode();
    }

    /**
     * get bucket by bizType
     */
    private WeakHashMap<Long, Integer> getBucket(int bizType) {
        WeakHashMap<Long, Integer> usingMap = cacheMap.get(bizType);
        // Creates and stores a bucket on the first use of a type, so later calls for that type
        // share it.
        usingMap = (usingMap != null) ? usingMap : new WeakHashMap<Long, Integer>();
        cacheMap.put(bizType, usingMap);
        return usingMap;
    }
}
