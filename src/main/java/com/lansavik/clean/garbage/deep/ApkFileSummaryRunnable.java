/*
 * Runnable that calls ApkFileCard.updateSummary, so the card can hand that text update to
 * postTask.
 */
package com.lansavik.clean.garbage.deep;

class ApkFileSummaryRunnable implements Runnable {
    final ApkFileCard owner;

    ApkFileSummaryRunnable(ApkFileCard owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.updateSummary();
    }
}
