/*
 * Builds, for UpSpeedPacListFragment, the list of installed apps that can still be added to
 * speed-up, then fills the fragment's list view with it. computeResult gets the list from
 * loadInstalledApps, and the post-execute hook passes it to onAppsLoaded. onAppsLoaded either sets
 * a new UpSpeedPacAdapter or, on a null result, takes the failure branch. The task reads the
 * fragment's context, cleanDb and activity, so those must be set before it runs.
 */
package com.lansavik.speedup.game;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.general.async.SimpleTask;

import java.util.ArrayList;
import java.util.List;

class LoadAppsTask extends SimpleTask {
    final UpSpeedPacListFragment fragment;

    LoadAppsTask(UpSpeedPacListFragment upSpeedPacListFragment) {
        fragment = upSpeedPacListFragment;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception exception) {
        onAppsLoaded((List) result, exception);
    }

    @Override
    protected Object computeResult() {
        return loadInstalledApps();
    }

    protected List<AppInfoItem> loadInstalledApps() {

        PackageManager pm = fragment.getActivity().getPackageManager();

        List<PackageInfo> packages;
        try {
            packages = PackageUtils.getInstalledPackages(fragment.context);
            // A missing package list, or any failure while reading it, gives null, which
            // onAppsLoaded treats as a failed load.
            if (packages == null) return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        List<AppInfoItem> appList = new ArrayList<AppInfoItem>();
        AppInfoItem appInfo;
        for (PackageInfo packageInfo : packages) {
            // System apps, this app itself and packages already in the speed-up table are left
            // out, so selected is false for every item kept.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
            String pkg = packageInfo.packageName;
            if (pkg.equals(fragment.context.getPackageName())) continue;
            //是否已添加
            boolean contain = fragment.cleanDb.hasUpspeedPackage(pkg);
            if (contain) {
                continue;
            }

            CharSequence sequence = packageInfo.applicationInfo.loadLabel(pm);
            String label = sequence != null ? sequence.toString() : pkg;

            appInfo = new AppInfoItem();
            appInfo.packageInfo = packageInfo;
            appInfo.label = label;
            appInfo.selected = contain;
            appList.add(appInfo);
        }

        return appList;
    }

    protected void onAppsLoaded(List<AppInfoItem> result, Exception exception) {
        super.onPostExecuteWithException(result, exception);
        // Views are touched only while the fragment's view is available, and the new adapter is
        // also stored on the fragment.
        if (!fragment.isViewUnavailable()) {
            fragment.listView.c();

            if (result != null) {
                fragment.adapter = new UpSpeedPacAdapter(fragment, fragment.getActivity(), result);
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.listView.d();
            }
        }
    }

}
