/*
 * Scans for CleanItemsPresenter in the background. It walks the directories of displayedFiles and
 * then those of selectedItems through a FilterCallbackWrapper, and rebuilds scannedItems and
 * totalSize on the presenter. On the UI thread the result goes to presenter.showScanResult, which
 * builds the thumbnail grid or shows the empty state.
 */
package com.lansavik.clean.garbage.deep.sp;

import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.general.async.SimpleTask;

import java.util.ArrayList;
import java.util.List;

class ScanMediaTask extends SimpleTask {
    final CleanItemsPresenter presenter;

    ScanMediaTask(CleanItemsPresenter picturesCleanBase) {
        super();
        this.presenter = picturesCleanBase;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception error) {
        showScanResult((List<DeepFileItem>) result, error);
    }

    @Override
    protected Object computeResult() {
        return scanMedia();
    }

    protected List<DeepFileItem> scanMedia() {
        FilterCallbackWrapper filter = new FilterCallbackWrapper(presenter);
        // Earlier results are cleared in place so a new scan does not add duplicates.
        if (presenter.scannedItems != null && !presenter.scannedItems.isEmpty()) {
            presenter.scannedItems.clear();
        }
        for (PackageCleanItem g : presenter.displayedFiles) {
            filter.setEntry(g);
            // A false return from walkDirectory stops the remaining entries in this list.
            if (!FileUtils.walkDirectory(g.getName(), filter)) {
                break;
            }
        }

        // selectedItems is optional. This second pass runs even if the first pass stopped early,
        // and it has its own stop on a false return.
        if (presenter.selectedItems != null) {
            for (PackageCleanItem g : presenter.selectedItems) {
                filter.setEntry(g);
                if (!FileUtils.walkDirectory(g.getName(), filter)) {
                    break;
                }
            }
        }

        // The total is rebuilt from the sizes of the scanned files, overwriting the first total
        // computed in onFilesChanged.
        presenter.totalSize = 0;
        if (presenter.scannedItems == null) {
            presenter.scannedItems = new ArrayList<DeepFileItem>(0);
        } else {
            for (DeepFileItem item : presenter.scannedItems) {
                presenter.totalSize += item.size;
            }
        }
        return presenter.scannedItems;
    }

    protected void showScanResult(List<DeepFileItem> items, Exception error) {
        // The base handling runs first, then the presenter decides between the grid and the empty
        // state.
        super.onPostExecuteWithException(items, error);
        presenter.showScanResult(items);
    }
}
