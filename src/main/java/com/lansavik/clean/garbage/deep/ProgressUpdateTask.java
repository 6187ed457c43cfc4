/*
 * Posted by the card during a scan to show a snapshot of count and size; position carries the file
 * count, and a detached card is skipped.
 */
package com.lansavik.clean.garbage.deep;

class ProgressUpdateTask implements Runnable {
    final BigFileCard owner;

    final int position;
    final long size;

    ProgressUpdateTask(BigFileCard owner, int position, long size) {
        this.owner = owner;
        this.position = position;
        this.size = size;
    }

    @Override
    public void run() {
        if (owner.isDetached()) {
            return;
        }

        owner.showResult(position, size);
    }
}
