/*
 * Once the grid container is ready, sets the square cell size of a PictureGridAdapter from the
 * container width, then makes the video card build its views with that size.
 */
package com.lansavik.clean.garbage.deep.sp.mm;

import android.view.View;
import android.view.ViewGroup;

import com.lansavik.clean.garbage.deep.sp.PictureGridAdapter;
import com.lansavik.clean.helper.ViewAttachTask;
import com.lansavik.general.device.DisplayUtils;

class MMColumnSizer extends ViewAttachTask {
    final MMVideoItem owner;
    final ViewGroup group;
    final PictureGridAdapter adapter;

    MMColumnSizer(MMVideoItem owner, View view, ViewGroup group, PictureGridAdapter adapter) {
        super(view);
        this.owner = owner;
        this.group = group;
        this.adapter = adapter;
    }

    @Override
    protected void onViewReady() {
        // square cells, three per row
        float width = (group.getWidth() - DisplayUtils.dpToPx(10.0F)) / 3.0f;
        // 10 dp is taken off the width before it is split in three; if 10 dp were 30 px, a 1080 px
        // wide group gives (1080 - 30) / 3 = 350 px cells.
        int size = Math.round(width);
        adapter.cellSize.set(size, size);
        owner.pictureContainer.populateViews();
    }
}
