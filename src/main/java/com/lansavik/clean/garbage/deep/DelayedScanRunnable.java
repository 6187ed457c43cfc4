/*
 * Delayed start of AppGarbageFragment's scan: when run, it creates and executes a ScanTaskAsync
 * with the fragment as provider and both listeners, unless the fragment is detached by then.
 */
package com.lansavik.clean.garbage.deep;

import com.lansavik.clean.garbage.adapter.ScanTaskAsync;

class DelayedScanRunnable implements Runnable {
    final AppGarbageFragment owner;

    DelayedScanRunnable(AppGarbageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!this.owner.isDetached()) {
            AppGarbageFragment fragment = this.owner;
            this.owner.scanTask = new ScanTaskAsync(fragment, fragment, fragment);
            this.owner.scanTask.execute(new Object[0]);
        }

    }
}
