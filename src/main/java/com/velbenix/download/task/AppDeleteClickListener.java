/*
 * Delete-button handler for AppDownloadAdapter rows. It maps the clicked position to its task and
 * opens the confirmation dialog. Nothing is deleted until that dialog is confirmed.
 */
package com.velbenix.download.task;

import android.view.View;

import com.lansavik.baseui.adapter.PositionClickListener;
import z.hol.net.download.task.DownloadTaskDetail;

class AppDeleteClickListener extends PositionClickListener {
    final AppDownloadAdapter adapter;

    AppDeleteClickListener(AppDownloadAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        DownloadTaskDetail taskDetail = adapter.items.get(position);
        adapter.showDeleteDialog(taskDetail);
    }
}
