/*
 * Final UI step after a scan, run through the card's postTask. It returns early once the card is
 * detached; otherwise it hides progress, shows the totals, enables the button and fills the
 * preview list.
 */
package com.lansavik.clean.garbage.deep;

import android.view.View;

import com.lansavik.clean.module.res.StringRes2;

class ScanDoneTask implements Runnable {
    final BigFileCard owner;

    ScanDoneTask(BigFileCard owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.isDetached()) {
            return;
        }

        owner.progressBar.setVisibility(View.GONE);
        owner.showResult(owner.fileCount, owner.totalSize);
        owner.actionButton.setEnabled(true);
        owner.actionButton.setText(StringRes2.dc_action_goto_clean);
        owner.refreshAdapter();
        if (owner.items != null && !owner.items.isEmpty()) {
            owner.icon.setVisibility(View.GONE);
        }
    }
}
