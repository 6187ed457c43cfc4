/*
 * Holds a raw item record and parses its text into a ParsedItem with primary and alternate key and
 * label.
 */
package com.mirilio.model;

import android.text.TextUtils;

public class ItemInfo {
    public final String key;
    public final int category;

    public String rawText;
    public long lastTime;
    public String extra;
    public int level;
    public int flags;

    public ItemInfo(String key, int category) {
        this.key = key;
        this.category = category;
    }


    /**
     * Reads rawText and flags from rootItem, not from this object. Example: a$Cache||b$Old gives
     * key a, label Cache, altKey b, altLabel Old, and score set to the flags. Empty text returns
     * null, and so does text of just || because the split leaves no chunks. Text after a second $
     * in a chunk is dropped.
     */
    public ParsedItem parse(ItemInfo rootItem) {
        String text = rootItem.rawText;
        if (TextUtils.isEmpty(text))
            return null;

        String[] chunks = text.split("\\|\\|");
        if (chunks == null || chunks.length == 0)
            return null;

        ParsedItem item = new ParsedItem();
        String[] nameExt = chunks[0].split("\\$");
        if (nameExt != null && nameExt.length > 0) {
            item.key = nameExt[0];
            if (nameExt.length > 1) {
                item.label = nameExt[1];
            }
        }

        if (chunks.length > 1) {
            nameExt = chunks[1].split("\\$");
            if (nameExt != null && nameExt.length > 0) {
                item.altKey = nameExt[0];
                if (nameExt.length > 1) {
                    item.altLabel = nameExt[1];
                }
            }
        }

        item.score = rootItem.flags;
        return item;
    }
}
