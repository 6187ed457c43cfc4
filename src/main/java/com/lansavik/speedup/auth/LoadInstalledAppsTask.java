/*
 * Builds the list of installed apps that can still be added to the process white list, for
 * ProcessWhiteListAddFragment. computeResult runs loadPackages, and the result is handed to
 * onPackagesLoaded, which hides the fragment's loading view and passes the list to updateList. A
 * null result, from a failed package query or from cancellation, makes updateList show the error
 * state when nothing is listed yet.
 */
package com.lansavik.speedup.auth;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.exception.AppException;
import com.lansavik.clean.util2.PackageUtils;

import java.util.ArrayList;
import java.util.List;

class LoadInstalledAppsTask extends SimpleTask {
    final ProcessWhiteListAddFragment fragment;
    LoadInstalledAppsTask(ProcessWhiteListAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object computeResult() {
        return loadPackages();
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception e) {
        onPackagesLoaded((List<WhiteListItem>)result, e);
    }

    @Override
    protected void onPrepare() {
        // Shows the loading indicator before the load starts; onPackagesLoaded hides it again.
        fragment.listView.showLoading();
    }

    protected List<WhiteListItem> loadPackages() {
        PackageManager pm = fragment.getActivity().getPackageManager();
        List<PackageInfo> installList;
        try {
            installList = PackageUtils.getInstalledPackages(fragment.getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        List<WhiteListItem> list = new ArrayList<>(installList.size());
        for(PackageInfo i : installList) {
            // Cancellation discards the partly built list and returns null rather than a truncated
            // list.
            if(isCancelled()) {
                list = null;
                break;
            }
            // System apps and apps already white-listed (process clean type 0) are skipped, and
            // the next check skips this app's own package, so none of them can be offered for
            // adding.
            if((i.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ||
                    fragment.isWhiteListed(i.packageName)) {
                continue;
            }
            if(fragment.getActivity().getApplication().getPackageName().equals(i.packageName)) {
                continue;
            }
            WhiteListItem item = new WhiteListItem();
            item.packageInfo = i;
            try {
                item.label = PackageUtils.loadAppLabel(pm, i);
            } catch(AppException ex) {
                ex.printStackTrace();
                // An app whose label cannot be loaded is left out instead of failing the whole
                // load.
                continue;
            }
            list.add(item);
        }
        return list;
    }

    protected void onPackagesLoaded(List<WhiteListItem> list, Exception e) {
        // Base handling runs before the fragment's views are touched; the exception is not
        // inspected, only a null list signals failure to updateList.
        super.onPostExecuteWithException(list, e);
        fragment.listView.hideLoading();
        fragment.updateList(list);
    }
}
