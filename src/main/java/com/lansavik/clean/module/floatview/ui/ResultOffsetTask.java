/*
 * Once the detail view is ready, pads the panel so that at least 24dp separates the number panel's
 * right edge from the detail view's left edge.
 */
package com.lansavik.clean.module.floatview.ui;

import android.view.View;

import com.lansavik.clean.helper.ViewAttachTask;
import com.lansavik.general.device.DisplayUtils;

class ResultOffsetTask extends ViewAttachTask {
    final QuickScanTask task;

    ResultOffsetTask(QuickScanTask task, View view) {
        super(view);
        this.task = task;
    }

    @Override
    protected void onViewReady() {
        // Example at a density of 3: space is 72px. A gap of 30 gets padding 42, an overlap of -10
        // gets 82, and a gap of 72 or more gets none.
        int space = DisplayUtils.dpToPx(24.0F);
        final int gap = task.fragment.detailView.getLeft() - this.task.fragment.numPanel.getRight();

        if (gap > 0) {
            if (gap < space) {
                this.task.fragment.setPanelPadding(space - gap);
            }
        } else {
            this.task.fragment.setPanelPadding(space - gap);
        }
    }
}
