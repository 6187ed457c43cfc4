package com.lansavik.clean.garbage.deep;

/**
 * Mutable long box, so a size can be updated through a shared reference.
 */
public final class SizeHolder {

    public long size;
    public SizeHolder(long size) {

        this.size = size;
    }
}
