/*
 * Deducts a cleaned size from the fragment's total and refreshes the size text; at zero or below
 * this shows the no-garbage state.
 */
package com.lansavik.clean.garbage.deep;

class SubtractSizeRunnable implements Runnable {

    final DeepCleanFragment owner;
    final long amount;

    SubtractSizeRunnable(DeepCleanFragment fragment, long amount) {
        this.owner = fragment;
        this.amount = amount;
    }

    @Override
    public void run() {
        owner.totalSize -= amount;
        owner.updateSizeView(owner.totalSize);
    }
}
