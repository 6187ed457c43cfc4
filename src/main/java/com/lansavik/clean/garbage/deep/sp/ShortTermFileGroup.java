/*
 * A FileGroup subtype with no members of its own; its constructor forwards the item list and size
 * unchanged.
 */
package com.lansavik.clean.garbage.deep.sp;

import com.lansavik.clean.PackageCleanItem;

import java.util.List;

public final class ShortTermFileGroup extends FileGroup {

    public ShortTermFileGroup(List<PackageCleanItem> files, long size) {
        super(files, size);
    }
}
