/*
 * Does the same thumbnail sizing for PicturesScanTask: the container width minus 10dp is split
 * over three square cells, for example (720 − 20) / 3 ≈ 233px when 10dp is 20px. After the views
 * are filled, an adapter with no items switches the presenter to its empty state.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.view.View;
import android.view.ViewGroup;

import com.lansavik.clean.helper.ViewAttachTask;
import com.lansavik.general.device.DisplayUtils;

class ThumbnailSizeTask2 extends ViewAttachTask {

    final PicturesScanTask task;
    final ViewGroup container;
    final PictureGridAdapter adapter;

    ThumbnailSizeTask2(PicturesScanTask picturesScanTask, View anchorView, ViewGroup container, PictureGridAdapter adapter) {
        super(anchorView);
        this.task = picturesScanTask;
        this.container = container;
        this.adapter = adapter;
    }

    @Override
    protected void onViewReady() {
        int thumbSize = Math.round((container.getWidth()
                - DisplayUtils.dpToPx(10f)) / 3f);

        adapter.cellSize.set(thumbSize, thumbSize);
        task.presenter.pictureContainer.populateViews();
        if (adapter.isEmpty()) {
            task.presenter.showEmptyState();
        }
    }
}
