/*
 * Runnable posted by MMScanTask to the fragment's RecyclerView; it hands each category list built
 * by the scan to a card chosen by its index in fragment.items. The indexes depend on the card
 * order built in MMCleanFragment.initViews, so changing that order changes which card shows which
 * list.
 */
package com.lansavik.clean.garbage.deep.sp.mm;

import com.lansavik.clean.garbage.deep.sp.BaseDeepDetailPage;
import com.lansavik.clean.garbage.deep.sp.CleanItemsPresenter;

class MMResultPoster implements Runnable {
    final MMScanTask task;

    MMResultPoster(MMScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ((BaseDeepDetailPage) task.fragment.items.get(0)).setDisplayedFiles(task.fragment.carefulFiles);
        ((BaseDeepDetailPage) task.fragment.items.get(4)).setDisplayedFiles(task.fragment.otherFiles);
        ((BaseDeepDetailPage) task.fragment.items.get(1)).setDisplayedFiles(task.fragment.snsFiles);
        ((CleanItemsPresenter) task.fragment.items.get(2)).setSelectedItems(task.fragment.favoriteFiles);
        ((CleanItemsPresenter) task.fragment.items.get(3)).setSelectedItems(task.fragment.favoriteFiles);
        ((BaseDeepDetailPage) task.fragment.items.get(2)).setDisplayedFiles(task.fragment.cacheFiles);
        ((BaseDeepDetailPage) task.fragment.items.get(3)).setDisplayedFiles(task.fragment.videoFiles);
    }
}
