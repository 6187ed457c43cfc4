/*
 * Runnable that calls ApkFileCard.updateView, so the card can hand that view update to postTask.
 */
package com.lansavik.clean.garbage.deep;

class ApkFileRefreshRunnable implements Runnable {
    final ApkFileCard owner;

    ApkFileRefreshRunnable(ApkFileCard owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.updateView();
    }
}
