/*
 * Sorts the fragment's scanned clean items into four lists in the background, then applies them on
 * the UI thread. computeResult checks each item's path, relative to external storage, against
 * QQCacheRules. It falls through cache path, received path, single-item entry and everything else,
 * so each item lands in exactly one list. onPostResult posts a QQResultDispatcher to the
 * fragment's recyclerView, which hands the four lists to the cards.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

import android.os.Environment;

import com.lansavik.clean.PackageCleanItem;
import com.lansavik.general.async.SimpleTask;

import java.util.ArrayList;

class QQScanTask extends SimpleTask {
    final QQCleanFragment fragment;

    QQScanTask(QQCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception e) {
        onPostResult((Void) result, e);
    }

    @Override
    protected Void computeResult() {
        return classifyFiles();
    }

    protected Void classifyFiles() {
        // fragment.cleanInfo must already be set, since its items list is read directly rather
        // than copied.
        ArrayList<PackageCleanItem> files = fragment.cleanInfo.items;
        int count = files.size();
        String extRoot = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        QQCacheRules rules = new QQCacheRules();
        // Cancellation is checked before each item, so a cancelled task leaves the lists partly
        // filled.
        for (int i = 0; i < count && !isCancelled(); i++) {
            PackageCleanItem item = files.get(i);
            // Each name must start with the storage root plus one separator. With root /sdcard,
            // /sdcard/a/b becomes a/b for the rule checks.
            String filename = item.getName().substring(extRoot.length() + 1);
            if (rules.isCachePath(filename)) {
                // A list is created only when its first item needs it. A category with no matches
                // stays null unless it was already set, and items are appended to any existing
                // list.
                if (fragment.garbageList == null) {
                    fragment.garbageList = new ArrayList<PackageCleanItem>();
                }
                fragment.garbageList.add(item);
            } else if (rules.isReceivedPath(filename)) {
                if (fragment.deletableList == null) {
                    fragment.deletableList = new ArrayList<PackageCleanItem>();
                }
                fragment.deletableList.add(item);
            } else if (item.getItemCount() == 1) {
                if (fragment.scanResultList == null) {
                    fragment.scanResultList = new ArrayList<PackageCleanItem>();
                }
                fragment.scanResultList.add(item);
            } else {
                if (fragment.selectedList == null) {
                    fragment.selectedList = new ArrayList<PackageCleanItem>();
                }
                fragment.selectedList.add(item);
            }
        }
        return null;
    }

    protected void onPostResult(Void result, Exception e) {
        super.onPostExecuteWithException(result, e);
        // View.post runs the dispatcher on the main thread, where the cards' views can be updated.
        fragment.recyclerView.post(new QQResultDispatcher(this));
    }
}
