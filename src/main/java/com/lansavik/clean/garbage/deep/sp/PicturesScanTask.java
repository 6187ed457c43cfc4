/*
 * Scans for PicturesCleanBase in the background and then shows the result on the UI thread.
 * scanPictures walks the directory of each displayed entry through a FilterCallbackWrapper around
 * the presenter, then recomputes totalSize from the collected items. showPictures puts the items
 * into a PictureGridAdapter and posts ThumbnailSizeTask2 to size and fill the cells. Both steps
 * write presenter fields directly, which is why the presenter cancels any earlier task before it
 * starts a new one.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.view.ViewGroup;

import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.device.FileSizeFormatter;

import java.util.ArrayList;
import java.util.List;

class PicturesScanTask extends SimpleTask {
    final PicturesCleanBase presenter;

    PicturesScanTask(PicturesCleanBase filePresenter) {
        super();
        this.presenter = filePresenter;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception error) {
        showPictures((List<DeepFileItem>) result, error);
    }

    @Override
    protected Object computeResult() {
        return scanPictures();
    }

    protected List<DeepFileItem> scanPictures() {
        FilterCallbackWrapper filter = new FilterCallbackWrapper(presenter);
        // Earlier results are cleared in place, so a new scan does not add duplicates to the same
        // list.
        if (presenter.scannedItems != null && !presenter.scannedItems.isEmpty()) {
            presenter.scannedItems.clear();
        }
        for (PackageCleanItem g : presenter.displayedFiles) {
            filter.setEntry(g);
            // A false return from walkDirectory stops the scan of any remaining entries.
            if (!FileUtils.walkDirectory(g.getName(), filter)) {
                break;
            }
        }
        // The total is rebuilt from the scanned files, for example 300 + 700 = 1000 bytes.
        presenter.totalSize = 0;
        if (presenter.scannedItems == null) {
            // An empty list replaces null when nothing matched, so the result handed on is not
            // null.
            presenter.scannedItems = new ArrayList<DeepFileItem>(0);
        } else {
            for (DeepFileItem item : presenter.scannedItems) {
                presenter.totalSize += item.size;
            }
        }
        return presenter.scannedItems;
    }

    protected void showPictures(List<DeepFileItem> items, Exception error) {
        super.onPostExecuteWithException(items, error);
        // A total of 0 bytes leads to the empty state even if items were found.
        if (presenter.totalSize <= 0 || items == null || items.isEmpty()) {
            presenter.showEmptyState();
            return;
        }
        PictureGridAdapter adapter = new PictureGridAdapter(presenter.getActivity(), items, false);
        adapter.setItemClickListener(presenter);
        presenter.pictureContainer.setAdapter(adapter);
        ViewGroup container = presenter.pictureContainer.getContainer();
        // Posting puts off sizing until later on the UI thread, when the container's width is read
        // by ThumbnailSizeTask2.
        container.post(new ThumbnailSizeTask2(this, container, container, adapter));
        presenter.contentText.setText(StringRes2.sp_item_title_pictures);
        presenter.setSize(FileSizeFormatter.formatFileSize(presenter.totalSize, true, null));
    }


}
