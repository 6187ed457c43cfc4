/*
 * Runs the deep-clean deletion of the fragment's checked items as a SimpleTask. onPrepare shows a
 * progress dialog. computeResult hands the checked items to a FileCleanTask in deapclean mode and
 * recomputes cleanInfo.size. The finish handler dismisses the dialog, drops the items from the
 * list and posts an event on the bus. deletedItems and freedSize carry state from the deletion
 * step to the finish step.
 */
package com.lansavik.clean.garbage.deep;

import android.view.View;

import com.lansavik.baseui.view.dialog.ProgressDialogHelper;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.scan.CleanMode;
import com.lansavik.clean.scan.FileCleanTask;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.storage.DebugLog;

import java.util.ArrayList;

/**
 * Recomputes sizes for the checked items in the background, then removes them from cleanInfo,
 * refreshes the UI and posts a size event.
 */
class DeleteFilesTask extends SimpleTask {
    final AppDeepCleanFragment fragment;
    private ArrayList<PackageCleanItem> deletedItems;
    private long freedSize;

    DeleteFilesTask(AppDeepCleanFragment instance) {
        fragment = instance;
    }

    private ProgressDialogHelper progressDialog;

    @Override
    protected void onPostExecuteWithException(Object result, Exception error) {
        onDeleteFinished((Boolean) result, error);
    }

    @Override
    protected Object computeResult() {
        return deleteSelectedFiles();
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        progressDialog = new ProgressDialogHelper(fragment.getActivity(), 0, null, false, null);
        progressDialog.setMessage(fragment.getString(StringRes2.clean_wait));
        progressDialog.show();
    }

    protected Boolean deleteSelectedFiles() {
        // The checked items are kept in deletedItems so the finish step removes and reports this
        // same list.
        ArrayList<PackageCleanItem> selected = fragment.getCheckedItems();
        deletedItems = selected;
        FileCleanTask clean = new FileCleanTask(fragment.getActivity(), selected, CleanMode.deapclean);
        clean.execute(true);

        long size = 0;
        // The new total counts only unselected items; for example, items of 10, 20 and 30 with 20
        // checked give size 40 and freedSize 20.
        for (PackageCleanItem item : fragment.cleanInfo.items) {
            if (selected.contains(item)) continue;
            size += item.getSize();
        }
        for (PackageCleanItem item : selected) {
            freedSize += item.getSize();
        }
        fragment.cleanInfo.size = size;

        return true;
    }

    protected void onDeleteFinished(Boolean result, Exception error) {
        super.onPostExecuteWithException(result, error);

        if (progressDialog != null) progressDialog.dismiss();

        /** 更新列表显示、删除按钮状态 */
        if (deletedItems != null) fragment.cleanInfo.items.removeAll(deletedItems);
        fragment.adapter.notifyDataSetChanged();
        if (fragment.adapter.isEmpty()) {
            fragment.loadingView.showEmpty();
            fragment.headerPanel.setVisibility(View.GONE);
        }
        if (null != result && result) {
            // subPager 0 posts the updated cleanInfo with the freed size; other values let
            // ScanTaskFactory build the event, which may be null and is then only logged.
            if(fragment.subPager == 0) {
                BusHolder.getBus().post(new AppSizePair(fragment.cleanInfo, freedSize));
            } else {
                Object delete = ScanTaskFactory.createTask(fragment.subPager, deletedItems, freedSize);
                if(null!=delete) {
                    BusHolder.getBus().post(delete);
                } else {
                    DebugLog.getInstance().d("change event is null");
                }
            }
            // After a successful delete the checked items are gone, so the button text is reset
            // and the button disabled.
            fragment.deleteButton.setText(fragment.deleteButtonText);
            fragment.deleteButton.setEnabled(false);
        }
        fragment.updateGarbageSize();
    }

}
