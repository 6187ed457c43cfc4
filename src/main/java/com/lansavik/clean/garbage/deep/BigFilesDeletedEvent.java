package com.lansavik.clean.garbage.deep;

/**
 * Bus event: big files were deleted; bytes is the size deleted.
 */
public final class BigFilesDeletedEvent {
    public long bytes;

    public BigFilesDeletedEvent(long bytes) {
        this.bytes = bytes;
    }
}
