package com.cyroza.engine.security.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Descriptions already looked up in this run, by virus name.
 */
public final class SignatureStore {
    private final Map<String, String> values = new HashMap<String, String>();

    public synchronized void put(String path, String value) {
        values.put(path, value);
    }

    public synchronized String get(String path) {
        return values.get(path);
    }
}
