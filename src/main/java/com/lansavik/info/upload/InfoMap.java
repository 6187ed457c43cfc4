/*
 * Wraps a raw value map for display, turning "yes", "no" and missing values into caller-supplied
 * texts. English defaults are used when a text is null or empty.
 */
package com.lansavik.info.upload;

import android.text.TextUtils;

import java.util.HashMap;

public class InfoMap {
    public InfoMap(HashMap values, String yesText, String noText, String unknownText) {
        this.values = values;
        if (TextUtils.isEmpty(yesText))
            this.yesText = "yes";
        else
            this.yesText = yesText;
        if (TextUtils.isEmpty(noText))
            this.noText = "no";
        else
            this.noText = noText;
        if (TextUtils.isEmpty(unknownText))
            this.unknownText = "unknown";
        else
            this.unknownText = unknownText;
    }

    public Object resolve(Object key) {
        Object value = values.get(key);
        // Any value whose string form is empty counts as unknown. "no" becomes noText, and values
        // other than yes and no pass through unchanged.
        if (value == null || TextUtils.isEmpty(String.valueOf(value))) {
            value = unknownText;
        } else if ("yes".equals(value)) {
            value = yesText;
        } else if ("no".equals(value)) {
            value = noText;
        }
        return value;
    }

    public Object get(Object key) {
        return values.get(key);
    }

    public boolean isBlank(Object key) {
        // Unlike resolve, this treats only null and empty CharSequence values as blank; other
        // objects are never checked through their string form.
        Object value = values.get(key);
        if (value == null)
            return true;
        if (value instanceof CharSequence)
            return TextUtils.isEmpty((CharSequence) value);
        return false;
    }

    public HashMap values;
    public String yesText, noText, unknownText;
}
