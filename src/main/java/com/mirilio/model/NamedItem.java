/*
 * A named entry whose size stays -128 unless the two-argument constructor sets it. SelectableItem
 * is not Serializable, so its state is reset to defaults on deserialization.
 */
package com.mirilio.model;

import java.io.Serializable;

public class NamedItem extends SelectableItem implements Serializable {
    public String name;
    public long size = -128;

    public NamedItem(String name) {
        this.name = name;
    }

    public NamedItem(String name, long size) {
        this.name = name;
        this.size = size;
    }
}
