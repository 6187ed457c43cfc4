package com.lansavik.product;

/**
 * Key-value flag storage behind FlagPrefs; all writes go through putBoolean and putLong.
 */
public interface FlagStore {
    boolean getBoolean(String key, boolean defaultValue);
    void putBoolean(String key, boolean value);
    long getLong(String key, long defaultValue);
    void putLong(String key, long value);
}
