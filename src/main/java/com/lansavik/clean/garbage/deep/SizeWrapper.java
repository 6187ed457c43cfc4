package com.lansavik.clean.garbage.deep;

/**
 * Mutable holder so a byte count can be updated in place.
 */
public final class SizeWrapper {
    public long bytes;

    public SizeWrapper(long bytes) {
        this.bytes = bytes;
    }
}
