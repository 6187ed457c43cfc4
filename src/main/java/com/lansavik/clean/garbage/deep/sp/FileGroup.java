package com.lansavik.clean.garbage.deep.sp;

import com.lansavik.clean.PackageCleanItem;

import java.util.List;

/**
 * Holds a file list along with a total size given up front. The total is not recomputed from the
 * files.
 */
abstract class FileGroup {
    public List<PackageCleanItem> files;
    public long totalSize;

    public FileGroup(List<PackageCleanItem> files, long totalSize) {
        this.files = files;
        this.totalSize = totalSize;
    }
}
