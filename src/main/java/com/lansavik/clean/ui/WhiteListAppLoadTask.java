/*
 * Lists installed apps that can be added to the startup whitelist. In the background it reads the
 * installed packages, filters some out and labels the rest. onLoaded stops the loading state and
 * passes the list to the fragment while its view is available.
 */
package com.lansavik.clean.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.exception.AppException;

import java.util.ArrayList;
import java.util.List;

class WhiteListAppLoadTask extends SimpleTask {

    final StartupWhiteListAddFragment fragment;

    WhiteListAppLoadTask(StartupWhiteListAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecuteWithException(Object installedAppItems, Exception e) {
        onLoaded((List) installedAppItems, e);
    }

    @Override
    protected Object computeResult() {
        return loadInstalledApps();
    }

    @Override
    protected void onPrepare() {
        fragment.listView.startLoading();
    }

    protected List<InstalledAppItem> loadInstalledApps() {
        PackageManager pm = fragment.getActivity().getPackageManager();
        List<PackageInfo> packages;
        try {
            packages = PackageUtils.getInstalledPackages(fragment.getActivity());
        } catch (Exception e) {
            // If the installed packages cannot be read, the result is null.
            e.printStackTrace();
            return null;
        }

        List<InstalledAppItem> result = new ArrayList<InstalledAppItem>(packages.size());
        for (PackageInfo pkg : packages) {
            if (isCancelled()) {
                // Cancellation turns the result into null rather than a partial list.
                result = null;
                break;
            }

            // A package is dropped if it is a system app, already whitelisted, listed in
            // fragment.packageNames, or this application itself.
            final String pkgName = pkg.packageName;

            // 过滤系统
            if ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            if (fragment.isInWhiteList(pkgName) || (fragment.packageNames != null && fragment.packageNames.contains(pkgName))) {
                continue;
            }
            if (fragment.getActivity().getApplication().getPackageName().equals(pkgName)) {
                continue;
            }

            final InstalledAppItem item = new InstalledAppItem();
            item.packageInfo = pkg;
            try {
                item.label = PackageUtils.loadAppLabel(pm, pkg);
            } catch (AppException e) {
                // A package whose label cannot be loaded is skipped.
                e.printStackTrace();
                continue;
            }
            result.add(item);
        }

        return result;
    }

    protected void onLoaded(List<InstalledAppItem> result, Exception error) {
        // Loading stops before the view check, so it stops even when the list is not updated.
        fragment.listView.stopLoading();
        if (!fragment.isViewUnavailable()) {
            fragment.setData(result);
        }
    }
}
