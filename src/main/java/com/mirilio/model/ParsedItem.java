/*
 * Parsed item with primary and alternate key and label. The pick methods return the alternate only
 * when it is requested and non-empty; otherwise they return the primary, which may be null.
 */
package com.mirilio.model;

import android.text.TextUtils;

public final class ParsedItem {
    public String key;
    public String label;

    public String altKey;
    public String altLabel;

    public int score;

    public String pickLabel(boolean useAlt) {
        return useAlt && !TextUtils.isEmpty(this.altLabel) ? this.altLabel
                : this.label;
    }

    public String pickKey(boolean useAlt) {
        return useAlt && !TextUtils.isEmpty(this.altKey) ? this.altKey
                : this.key;
    }
}
