/*
 * A bus event type that only passes its clean items and cleaned size on to FileGroup.
 */
package com.lansavik.clean.garbage.deep.sp;

import com.lansavik.clean.PackageCleanItem;

import java.util.List;

public final class PicturesCleanEvent extends FileGroup {

    public PicturesCleanEvent(List<PackageCleanItem> items, long cleanedSize) {
        super(items, cleanedSize);
    }
}
