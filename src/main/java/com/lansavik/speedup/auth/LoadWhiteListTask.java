/*
 * Loads the apps currently on the process white list for ProcessWhiteListFragment. loadProcesses
 * reads the stored entries from CleanDatabase and wraps each in an AppItem with its PackageInfo
 * and label, and onProcessesLoaded hides the loading view and hands the result to updateList. A
 * null result, when the database returns no list or the task is cancelled, makes the fragment
 * clear its adapter and show the empty state.
 */
package com.lansavik.speedup.auth;

import android.content.pm.PackageManager;

import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.c.model.AppItem;
import com.lansavik.clean.c.model.CleanFlag;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.exception.AppException;

import java.util.ArrayList;
import java.util.List;

class LoadWhiteListTask extends SimpleTask {
    final ProcessWhiteListFragment fragment;

    LoadWhiteListTask(ProcessWhiteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object computeResult() {
        return loadProcesses();
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception e) {
        onProcessesLoaded((List<AppItem>)result, e);
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        fragment.listView.showLoading();
    }

    protected List<AppItem> loadProcesses() {
        PackageManager pm = fragment.getActivity().getPackageManager();
        CleanDatabase cleanDb = CleanDatabase.getInstance(fragment.getActivity());
        List<CleanFlag> list = cleanDb.listProcessClean();
        if(list != null) {
            List<AppItem> items = new ArrayList<>(list.size());
            for(CleanFlag f : list) {
                // On cancellation returns null at once, dropping the entries gathered so far.
                if(isCancelled()) return null;
                AppItem item = new AppItem(f);
                try {
                    item.packageInfo = PackageUtils.getPackageInfo(pm, f.name);
                    // A stored name with no installed package is skipped, so its entry stays in
                    // the database but is not shown.
                    if(item.packageInfo == null) {
                        continue;
                    }
                    item.label = PackageUtils.loadAppLabel(pm, item.packageInfo);
                } catch(AppException ex) {
                    ex.printStackTrace();
                    // A label load failure skips only that entry.
                    continue;
                }
                items.add(item);
            }
            return items;
        }
        return null;
    }

    protected void onProcessesLoaded(List<AppItem> list, Exception e) {
        super.onPostExecuteWithException(list, e);
        fragment.listView.hideLoading();
        fragment.updateList(list);
    }

}
