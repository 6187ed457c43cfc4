package com.lansavik.clean.garbage.deep;

import android.view.View;

import com.lansavik.clean.module.res.StringRes2;

/**
 * Posted on progress 1010: it hides the progress bar, shows the finished text, clears the size
 * text and removes the card.
 */
class ScanFinishRunnable implements Runnable {

    final DeepCleanFragment owner;

    ScanFinishRunnable(DeepCleanFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        owner.progressBar.setVisibility(View.GONE);
        owner.resultView2.setText(StringRes2.clean_finish);
        owner.sizeView2.setText("");

        owner.showEmptyResult();
    }
}
