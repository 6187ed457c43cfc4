package com.lansavik.clean.garbage.deep;

/**
 * Queues updateSummary after onEvent changes totalSize.
 */
class ApkFileSummaryRunnable implements Runnable {
    final ApkFileFragment2 owner;

    ApkFileSummaryRunnable(ApkFileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.updateSummary();
    }
}
