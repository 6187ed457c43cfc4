/*
 * Static, synchronized front for boolean and long flags. Each call is handed to a FlagStore that
 * init sets to a SharedPrefFlagStore.
 */
package com.lansavik.product;

import android.content.Context;

/**
 * 用于记录单一标识符的缓存工具类
 * 
 */
public final class FlagPrefs {
    private static FlagStore store;
    private static SharedPrefFlagStore defaultStore;
    
    /**
     * Must run before any getter or setter, since they all go through store; repeated calls reuse
     * the first SharedPrefFlagStore and its first context.
     */
    public static  synchronized void init(Context context) {
        if (defaultStore == null) {
            FlagPrefs.defaultStore = new SharedPrefFlagStore(context);
        }
        
        store = defaultStore;
    }
    
    public static synchronized boolean getBoolean(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    public static synchronized void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }
    
    public static synchronized long getLong(String key, long defaultValue) {
        return store.getLong(key, defaultValue);
    }
    
    public static synchronized void putLong(String key, long value) {
        store.putLong(key, value);
    }
}
