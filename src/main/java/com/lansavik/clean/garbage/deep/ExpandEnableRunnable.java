/*
 * Posted after scan progress: hides AppGarbageFragment's progress bar and sets expanded, so
 * updateExpandState starts managing the expand action.
 */
package com.lansavik.clean.garbage.deep;

import android.view.View;

class ExpandEnableRunnable implements Runnable {
    final AppGarbageFragment owner;

    ExpandEnableRunnable(AppGarbageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.progressBar.setVisibility(View.GONE);
        this.owner.expanded = true;
    }
}
