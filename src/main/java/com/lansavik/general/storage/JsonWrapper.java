/*
 * Wraps a Gson JsonObject so that a missing key or a JSON null yields a default value instead of a
 * null reference. Each typed getter has a one-argument form, which defaults to 0, false or null,
 * and a form that takes the default. Present values go to Gson's getAsX conversions, which may
 * still throw when the element's type doesn't fit. A static helper turns a JsonArray into a String
 * array.
 */
package com.lansavik.general.storage;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * 该类主要避免一些未知的JSON数据导致的空指针错误
 */
public class JsonWrapper {

    /**
     * Must be non-null; every getter dereferences it.
     */
    JsonObject json;

    public JsonWrapper(JsonObject json) {
        this.json = json;
    }

    public long getLong(String name) {
        return getLong(name, 0);
    }

    public long getLong(String name, long defaultValue) {
        JsonElement element = json.get(name);
        if (element == null || element instanceof JsonNull) {
            return defaultValue;
        }
        // Example: {"id":"42"} gives 42, because Gson parses numeric strings, while {"id":"abc"}
        // throws.
        return element.getAsLong();
    }

    public String getString(String name) {
        return getString(name, null);
    }

    public String getString(String name, String defaultValue) {
        JsonElement element = json.get(name);
        if (element == null || element instanceof JsonNull) {
            return defaultValue;
        }
        return element.getAsString();
    }

    public int getInt(String name) {
        return getInt(name, 0);
    }

    public int getInt(String name, int defaultValue) {
        JsonElement element = json.get(name);
        if (element == null || element instanceof JsonNull) {
            return defaultValue;
        }
        return element.getAsInt();
    }

    public float getFloat(String name) {
        return getFloat(name, 0);
    }

    public float getFloat(String name, float defaultValue) {
        JsonElement element = json.get(name);
        if (element == null || element instanceof JsonNull) {
            return defaultValue;
        }
        return element.getAsFloat();
    }

    public boolean getBoolean(String name) {
        return getBoolean(name, false);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        JsonElement element = json.get(name);
        if (element == null || element instanceof JsonNull) {
            return defaultValue;
        }
        return element.getAsBoolean();
    }

    public JsonArray getArray(String name) {
        JsonElement element = json.get(name);
        if (element == null || element instanceof JsonNull) {
            return null;
        }
        // Gson's getAsJsonArray throws IllegalStateException when the element is an object or a
        // primitive.
        return element.getAsJsonArray();
    }

    /**
     * The output has the same length as the array, and JSON nulls become null entries. Example:
     * ["a", null, 3] gives {"a", null, "3"}. A null array returns null.
     */
    public static String[] getArray(JsonArray array) {
        if (array != null) {
            String[] results = new String[array.size()];
            int i = 0;
            for (JsonElement element : array) {
                if (element instanceof JsonNull) {
                    results[i] = null;
                } else {
                    results[i] = element.getAsString();
                }
                i++;
            }
            return results;
        }
        return null;
    }
}
