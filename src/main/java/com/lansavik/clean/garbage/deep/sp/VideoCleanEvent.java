/*
 * A bus event type that only passes its clean items and cleaned size on to FileGroup.
 */
package com.lansavik.clean.garbage.deep.sp;

import com.lansavik.clean.PackageCleanItem;

import java.util.List;

public final class VideoCleanEvent extends FileGroup {

    public VideoCleanEvent(List<PackageCleanItem> items, long cleanedSize) {
        super(items, cleanedSize);
    }
}
