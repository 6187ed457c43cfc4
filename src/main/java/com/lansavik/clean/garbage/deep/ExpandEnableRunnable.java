package com.lansavik.clean.garbage.deep;

/**
 * Hides the scan progress and sets expanded, which lets updateExpandState show the expand action.
 */
class ExpandEnableRunnable implements Runnable {
    final AppGarbageFragment owner;

    ExpandEnableRunnable(AppGarbageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.progressBar.setVisibility(8);
        this.owner.expanded = true;
    }
}
