/*
 * A bus event that DeleteSelectedTask posts for MMFavoriteItem sources; it only passes its items
 * and cleaned size on to FileGroup.
 */
package com.lansavik.clean.garbage.deep.sp;

import com.lansavik.clean.PackageCleanItem;

import java.util.List;

public final class DocumentCleanEvent extends FileGroup {

    public DocumentCleanEvent(List<PackageCleanItem> items, long cleanedSize) {
        super(items, cleanedSize);
    }
}
