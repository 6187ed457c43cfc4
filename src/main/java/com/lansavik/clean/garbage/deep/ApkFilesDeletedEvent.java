package com.lansavik.clean.garbage.deep;

/**
 * Bus event: apk files were deleted; size is the size deleted.
 */
public final class ApkFilesDeletedEvent {

    public long size;
    public ApkFilesDeletedEvent(long size) {

        this.size = size;
    }
}
