package com.lansavik.product;

/**
 * Key-value flag storage behind FlagPrefs; all writes go through the put*2 methods.
 */
public interface FlagStore {
    boolean getBoolean(String key, boolean defaultValue);
    void putBoolean2(String key, boolean value);
    long getLong(String key, long defaultValue);
    void putLong2(String key, long value);
}
