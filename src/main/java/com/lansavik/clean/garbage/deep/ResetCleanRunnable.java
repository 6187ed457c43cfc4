/*
 * Posted after each non-final progress report. It shows the new total, re-enables the button with
 * the one-key clear text, hides the progress bar, and removes the card when the total is zero.
 */
package com.lansavik.clean.garbage.deep;

import android.view.View;

import com.lansavik.clean.module.res.StringRes2;

class ResetCleanRunnable implements Runnable {

    final DeepCleanFragment owner;

    ResetCleanRunnable(DeepCleanFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        owner.updateSizeView(owner.totalSize);
        owner.actionButton.setEnabled(true);
        owner.actionButton.setText(StringRes2.clear_one_key);

        owner.progressBar.setVisibility(View.GONE);

        if (owner.totalSize == 0) {
            owner.showEmptyResult();
        }
    }
}
