/*
 * A picture page that replaces the base class's scan with ScanMediaTask and shows the results as
 * non-selectable thumbnails. onFilesChanged sums the sizes of the files, shows that total and
 * starts ScanMediaTask. ScanMediaTask also walks selectedItems and then calls back into
 * showScanResult on the UI thread. The base class's own scan task is not started, because this
 * override does not call the base onFilesChanged.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.app.Activity;
import android.view.ViewGroup;

import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.FileSizeFormatter;

import java.util.List;

public class CleanItemsPresenter extends PicturesCleanBase {
    // 选择项目
    protected List<PackageCleanItem> selectedItems;
    private ScanMediaTask mediaScanTask;
    public CleanItemsPresenter(Activity activity) {
        super(activity);
    }

    /**
     * 设置一种文件类型选中
     *
     * @param files 选中的文件
     */
    public void setSelectedItems(List<PackageCleanItem> files) {
        // Only the reference is stored; ScanMediaTask reads this list later on its background
        // thread.
        this.selectedItems = files;
    }

    @Override
    protected void onFilesChanged(List<PackageCleanItem> files) {
        setProgressVisible(false);
        // Any earlier media scan is cancelled first, so two tasks do not fill scannedItems and
        // totalSize at the same time.
        TaskUtils.cancelIfActive(mediaScanTask);

        if (files != null && !files.isEmpty()) {
            // This is a first total from the clean items, for example 1024 + 2048 = 3072 bytes.
            // ScanMediaTask later replaces it with the sum of the scanned file sizes.
            long totalSize = 0L;
            for (PackageCleanItem f : files) {
                totalSize += f.getSize();
            }
            this.totalSize = totalSize;
            setSize(FileSizeFormatter.formatFileSize(totalSize, true, null));

            mediaScanTask = new ScanMediaTask(this);
            mediaScanTask.execute(new Object[0]);
            actionButton.setEnabled(true);
        } else {
            showEmptyState();
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();

        // Only mediaScanTask is started by this class. super.onDetach cancels the base class's own
        // task.
        TaskUtils.cancelIfActive(mediaScanTask);
    }

    /**
     * 这个页面文件不要可以选
     */
    public boolean isSelectable() {
        return false;
    }

    protected void showScanResult(List<DeepFileItem> items) {
        // totalSize has by now been recomputed from the scanned files, so if every file is 0 bytes
        // the empty state is shown even though the list has items.
        if (totalSize <= 0 || items == null || items.isEmpty()) {
            showEmptyState();
            return;
        }
        PictureGridAdapter adapter = new PictureGridAdapter(getActivity(), items, isSelectable());
        adapter.setItemClickListener(this);
        pictureContainer.setAdapter(adapter);
        ViewGroup container = pictureContainer.getContainer();
        // Posting puts off sizing until later on the UI thread, when the container's width is
        // read. ThumbnailSizeTask then sets the cell size and fills the views.
        container.post(new ThumbnailSizeTask(this, container, container, adapter));
        contentText.setText(StringRes2.sp_item_title_pictures);
        setSize(FileSizeFormatter.formatFileSize(totalSize, true, null));
    }
}
