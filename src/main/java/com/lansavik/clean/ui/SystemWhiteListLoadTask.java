/*
 * Lists the apps stored in the startup clean table for the whitelist screen. In the background,
 * each stored entry is resolved to installed package info and a label. onLoaded then stops the
 * loading state and gives the list to the fragment.
 */
package com.lansavik.clean.ui;

import android.content.pm.PackageManager;

import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.c.model.AppItem;
import com.lansavik.clean.c.model.CleanFlag;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.general.async.SimpleTask;

import java.util.ArrayList;
import java.util.List;

class SystemWhiteListLoadTask extends SimpleTask {

    final StartupWhiteListFragment fragment;

    SystemWhiteListLoadTask(StartupWhiteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception e) {
        onLoaded((List) result, e);
    }

    @Override
    protected Object computeResult() {
        return loadWhiteListEntries();
    }

    @Override
    protected void onPrepare() {
        fragment.listView.startLoading();
    }

    protected List<AppItem> loadWhiteListEntries() {
        PackageManager pm = fragment.getActivity().getPackageManager();
        List<CleanFlag> entries = CleanDatabase.getInstance(fragment.getActivity()).listStartupClean();

        // A null table result yields null, which onLoaded passes to setData.
        if (entries == null) {
            return null;
        }

        List<AppItem> result = new ArrayList<AppItem>(entries.size());
        for (CleanFlag e : entries) {
            // Cancellation discards the whole list instead of returning a partial one.
            if (isCancelled()) {
                return null;
            }

            AppItem item = new AppItem(e);
            try {
                String name = e.name;
                item.packageInfo = PackageUtils.getPackageInfo(pm, name);
                // Entries without package info, or whose name is in the fragment's packageNames,
                // are skipped.
                if (item.packageInfo == null) {
                    continue;
                } else if (fragment.packageNames != null && fragment.packageNames.contains(name)) {
                    continue;
                }
                item.label = PackageUtils.loadAppLabel(pm, item.packageInfo);
            } catch (Exception err) {
                // Any failure while resolving or labelling skips only that entry.
                err.printStackTrace();
                continue;
            }
            result.add(item);
        }

        return result;
    }

    /**
     * Runs even when the result is null; setData receives the result unchanged.
     */
    protected void onLoaded(List<AppItem> result, Exception error) {
        fragment.listView.stopLoading();
        fragment.setData(result);
    }
}
