/*
 * Adds a size reported by a clean event back into the fragment's running total, then refreshes the
 * size text.
 */
package com.lansavik.clean.garbage.deep;

import android.view.View;

import com.lansavik.clean.module.res.StringRes2;

class AddSizeRunnable implements Runnable {

    final DeepCleanFragment owner;
    final long amount;

    AddSizeRunnable(DeepCleanFragment fragment, long amount) {
        this.owner = fragment;
        this.amount = amount;
    }

    @Override
    public void run() {
        owner.totalSize += amount;
        // At zero or below, the result and button views are left as they are, and updateSizeView
        // then switches the card to its no-garbage state.
        if (owner.totalSize > 0) {
            owner.resultView2.setText(StringRes2.dc_result_has_garbage);
            owner.resultView.setVisibility(View.GONE);
            owner.actionButton.setVisibility(View.VISIBLE);
        }

        owner.updateSizeView(owner.totalSize);
    }
}
