/*
 * Builds a string map from arguments that alternate key, value, key, value.
 */
package com.lansavik.stat;

import java.util.HashMap;

public class ParamMap {

    public static HashMap<String, String> of(Object... params) {
        HashMap<String, String> result = null;
        // Fewer than two arguments, including null, give null instead of an empty map. Each pair
        // goes through String.valueOf, so of("a", 1) gives {a=1} and a null becomes "null"; a
        // repeated key keeps its last value.
        final int length = params != null ? params.length : 0;
        if (length >= 2) {
            result = new HashMap<String, String>();
            for (int i = 0; i < length; ++i) {
                String key = String.valueOf(params[i]);
                String value = String.valueOf(params[++i]);
                result.put(key, value);
            }
        }
        return result;
    }
}
