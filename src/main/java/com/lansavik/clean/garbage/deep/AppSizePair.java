/*
 * Immutable pairing of an app's garbage info with a size.
 */
package com.lansavik.clean.garbage.deep;

public final class AppSizePair {
    public final AppGarbageInfo app;
    public final long size;

    public AppSizePair(AppGarbageInfo app, long size) {
        this.app = app;
        this.size = size;
    }
}
