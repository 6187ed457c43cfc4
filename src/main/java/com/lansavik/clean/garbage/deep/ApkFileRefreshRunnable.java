package com.lansavik.clean.garbage.deep;

/**
 * Lets updateView be queued through postTask from onProgress.
 */
class ApkFileRefreshRunnable implements Runnable {
    final ApkFileFragment2 owner;

    ApkFileRefreshRunnable(ApkFileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.updateView();
    }
}
