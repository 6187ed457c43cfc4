/*
 * Deletes the files that are checked in SpDeepDetailFragment's scan result, showing a spinner
 * dialog while it works. onPrepare shows the dialog on the UI thread. deleteSelected removes the
 * files in the background and also removes them from the fragment's items and scanResult.
 * onPostDelete dismisses the dialog, refreshes the button and list, and posts a bus event. The
 * event's type depends on the fragment's sourceType, and it carries the affected clean items and
 * the number of bytes freed.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansavik.baseui.view.dialog.ProgressDialogHelper;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.general.async.SafeTask;
import com.lansavik.general.device.BusHolder;
import com.lansavik.clean.garbage.deep.sp.mm.MMFavoriteItem;
import com.lansavik.clean.garbage.deep.sp.mm.MMVideoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class DeleteSelectedTask extends SafeTask {
    final SpDeepDetailFragment fragment;
    private List<PackageCleanItem> deletedItems;
    private ProgressDialogHelper progressDialog;
    private long deletedSize;

    DeleteSelectedTask(SpDeepDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception error) {
        onPostDelete((Void) result, error);
    }

    @Override
    protected Object runInBackground(Object[] objs) {
        return deleteSelected((Void[]) objs);
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        FragmentActivity activity = fragment.getActivity();
        progressDialog = new ProgressDialogHelper(activity,
                ProgressDialog.STYLE_SPINNER, null, false, null);
        progressDialog.setMessage(activity.getString(StringRes2.clean_wait));
        progressDialog.show();
    }

    protected Void deleteSelected(Void... params) {
        // The checked items are copied out first, so that removing children from scanResult in the
        // loop below does not change the set being iterated.
        Set<DeepFileItem> children = fragment.scanResult.getChildren();
        List<DeepFileItem> selected = new ArrayList<>();
        for (DeepFileItem item : children) {
            if (item.checked) {
                selected.add(item);
            }
        }
        for (int i = 0; i < selected.size(); i++) {
            // Cancellation is checked before each file. An early return leaves deletedItems null,
            // so no event is posted, although the files deleted so far stay deleted.
            if (isCancelled()) {
                return null;
            }
            DeepFileItem item = selected.get(i);
            // A file that fails to delete is dropped from selected, and i-- makes the loop read
            // the same index again. For example, with [a, b, c], if b fails at i=1 the list
            // becomes [a, c] and c is read next at i=1.
            if (FileUtils.deleteFile(item.file.getPath())) {
                fragment.items.remove(item);
                fragment.scanResult.removeChild(item);
            } else {
                selected.remove(i--);
            }
        }

        // Only files that were actually deleted are counted here.
        deletedItems = new ArrayList<>(selected.size());
        deletedSize = 0L;
        for (DeepFileItem item : selected) {
            deletedSize += item.size;
            PackageCleanItem cleanItem = (PackageCleanItem) item.source;
            // The source clean item shrinks by the deleted file's size, for example 5000 − 1200 =
            // 3800. A source shared by several deleted files is added once for each of them.
            cleanItem.setSize(cleanItem.getSize() - item.size);
            deletedItems.add(cleanItem);
        }

        return null;
    }

    protected void onPostDelete(Void result, Exception error) {
        super.onPostExecuteWithException(result, error);
        if (progressDialog != null)
            progressDialog.dismiss();

        fragment.updateDeleteButton();

        RecyclerView.Adapter adapter = fragment.recyclerView.getAdapter();
        adapter.notifyDataSetChanged();
        // When the last child is gone, the list switches to its empty view and the delete button
        // is hidden.
        if (fragment.scanResult.isEmpty()) {
            fragment.loadingView.showEmptyView();
            fragment.deleteButton.setVisibility(View.GONE);
        }

        // deletedItems is null after a cancel, or when the background work stopped before the
        // totals were built.
        if (deletedItems != null) {
            // MMVideoItem sources post a ShortTermFileGroup, MMFavoriteItem sources post a
            // DocumentCleanEvent, and every other sourceType posts a LongTermFileGroup.
            if (MMVideoItem.class.getName().equals(fragment.sourceType)) {
                BusHolder.getBus().post(new ShortTermFileGroup(deletedItems, deletedSize));
            } else if (MMFavoriteItem.class.getName().equals(fragment.sourceType)) {
                BusHolder.getBus().post(new DocumentCleanEvent(deletedItems, deletedSize));
            } else {
                BusHolder.getBus().post(new LongTermFileGroup(deletedItems, deletedSize));
            }
        }
    }
}
