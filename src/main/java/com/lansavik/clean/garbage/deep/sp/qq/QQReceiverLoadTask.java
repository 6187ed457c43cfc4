/*
 * Loads the files behind each scanned entry for QQReceiverDetailActivity and sorts them into five
 * tabs. onPrepare gives the activity fresh lists, and computeResult walks every entry's directory
 * through a FilterCallbackWrapper that fills those lists. onPostResult then turns each list into
 * an age-grouped tab adapter, empties the lists, refreshes the pager and binds every detail
 * fragment. The activity's lists and tabAdapters are shared state that this task writes.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

import android.support.v4.app.Fragment;

import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.garbage.deep.sp.DeepFileItem;
import com.lansavik.clean.garbage.deep.sp.DateGrouper;
import com.lansavik.clean.garbage.deep.sp.FilterCallbackWrapper;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.storage.DebugLog;

import java.util.ArrayList;
import java.util.List;

class QQReceiverLoadTask extends SimpleTask {
    final QQReceiverDetailActivity activity;

    QQReceiverLoadTask(QQReceiverDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception e) {
        // computeResult always returns null, so the cast to Void just passes that null on.
        onPostResult((Void) result, e);
    }

    @Override
    protected Void computeResult() {
        return loadFiles();
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // New lists are created on each run, so entries from an earlier load are not kept.
        activity.allFiles = new ArrayList<DeepFileItem>();
        activity.docFiles = new ArrayList<DeepFileItem>();
        activity.apkFiles = new ArrayList<DeepFileItem>();
        activity.imageFiles = new ArrayList<DeepFileItem>();
        activity.videoFiles = new ArrayList<DeepFileItem>();
    }

    protected Void loadFiles() {
        FilterCallbackWrapper wrapper = new FilterCallbackWrapper(
                activity);
        for (PackageCleanItem item : activity.scannedFiles) {
            // The wrapper is told the current entry before its directory is walked, so each file
            // found is tied to that entry.
            wrapper.setEntry(item);
            // A false result from walkDirectory stops the whole loop, so the remaining entries are
            // not walked.
            if (!FileUtils.walkDirectory(item.getName(), wrapper)) {
                break;
            }
        }
        return null;
    }

    protected void onPostResult(Void result, Exception e) {
        super.onPostExecuteWithException(result, e);
        DateGrouper grouper = new DateGrouper(
                activity.activity);
        DebugLog.getLogger().logValue(activity.allFiles.size());
        DebugLog.getLogger().logValue(activity.imageFiles.size());
        // The slot indices must match the pager's title order: all, docs, apks, videos, pictures.
        activity.tabAdapters[0] = grouper.groupByAge(activity.allFiles);
        activity.tabAdapters[1] = grouper.groupByAge(activity.docFiles);
        activity.tabAdapters[2] = grouper.groupByAge(activity.apkFiles);
        activity.tabAdapters[3] = grouper.groupByAge(activity.videoFiles);
        activity.tabAdapters[4] = grouper.groupByAge(activity.imageFiles);
        // The lists are cleared only after all five groupByAge calls, so each call sees its full
        // list.
        activity.allFiles.clear();
        activity.docFiles.clear();
        activity.apkFiles.clear();
        activity.imageFiles.clear();
        activity.videoFiles.clear();
        // The pager is notified before the detail fragments get bindAdapter.
        activity.viewPager.getAdapter().notifyDataSetChanged();
        // Every QQReceiverDetailFragment the manager holds is bound, not only the visible one.
        List<Fragment> fragments = activity.getSupportFragmentManager()
                .getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof
                    QQReceiverDetailActivity.QQReceiverDetailFragment) {
                ((QQReceiverDetailActivity.QQReceiverDetailFragment) fragment).bindAdapter();
            }
        }
    }

}
