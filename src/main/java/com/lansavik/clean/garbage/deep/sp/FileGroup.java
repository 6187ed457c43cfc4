/*
 * Base for file batches: holds an item list and a total size that the caller supplies; nothing
 * here computes the size.
 */
package com.lansavik.clean.garbage.deep.sp;

import com.lansavik.clean.PackageCleanItem;

import java.util.List;

public abstract class FileGroup {
    public List<PackageCleanItem> items;
    public long size;

    public FileGroup(List<PackageCleanItem> files, long totalSize) {
        this.items = files;
        this.size = totalSize;
    }
}
