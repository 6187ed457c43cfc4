/*
 * Sorts the fragment's cleanInfo.items by size, largest first, and acts as its own Comparator for
 * Collections.sort. onPrepare shows the loading view, computeResult sorts, and the finish handler
 * hides the loading view, gives the sorted list to the adapter and refreshes the size total and
 * the delete button.
 */
package com.lansavik.clean.garbage.deep;

import com.lansavik.clean.PackageCleanItem;
import com.lansavik.general.async.SimpleTask;

import java.util.Collections;
import java.util.Comparator;

/**
 * 排序
 */
class SortFilesTask extends SimpleTask implements Comparator {
    final AppDeepCleanFragment fragment;

    SortFilesTask(AppDeepCleanFragment instance) {
        fragment = instance;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception error) {
        onSortFinished((Boolean) result, error);
    }

    @Override
    protected Object computeResult() {
        return sortFiles();
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareBySize((PackageCleanItem) lhs, (PackageCleanItem) rhs);
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();

        fragment.loadingView.showLoading();

    }

    protected Boolean sortFiles() {
        // A null or empty list needs no sort and still counts as success.
        if (fragment.cleanInfo.items == null || fragment.cleanInfo.items.isEmpty())
            return true;

        Collections.sort(fragment.cleanInfo.items, this);
        return true;
    }

    protected void onSortFinished(Boolean result, Exception exception) {
        super.onPostExecuteWithException(result, exception);

        fragment.loadingView.hideLoading();
        fragment.adapter.setItems(fragment.cleanInfo.items);
        fragment.updateGarbageSize();
        fragment.updateDeleteButton();

    }

    /**
     * Larger sizes sort first: comparing 5 with 9 returns 1, so 9 comes before 5; equal sizes
     * return 0.
     */
    public int compareBySize(PackageCleanItem lhs, PackageCleanItem rhs) {
        //按大小降序排序
        return lhs.getSize() < rhs.getSize() ? 1 : lhs.getSize() > rhs.getSize() ? -1 : 0;
    }

}
