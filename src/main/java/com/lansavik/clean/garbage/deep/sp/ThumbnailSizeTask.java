/*
 * Sizes the thumbnails for CleanItemsPresenter once its container is ready. It splits the
 * container width minus 10dp evenly over three square cells, stores that size in the adapter and
 * has the presenter fill its views. For example, a width of 1080px with 10dp = 30px gives (1080 −
 * 30) / 3 = 350px.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.view.View;
import android.view.ViewGroup;

import com.lansavik.clean.helper.ViewAttachTask;
import com.lansavik.general.device.DisplayUtils;

class ThumbnailSizeTask extends ViewAttachTask {
    final CleanItemsPresenter presenter;
    final ViewGroup container;
    final PictureGridAdapter adapter;

    ThumbnailSizeTask(CleanItemsPresenter filePresenter, View anchorView, ViewGroup container, PictureGridAdapter adapter) {
        super(anchorView);
        this.presenter = filePresenter;
        this.container = container;
        this.adapter = adapter;
    }

    @Override
    protected void onViewReady() {
        int thumbSize = Math.round((container.getWidth()
                - DisplayUtils.dpToPx(10f)) / 3f);

        adapter.cellSize.set(thumbSize, thumbSize);

        presenter.pictureContainer.populateViews();
    }
}
