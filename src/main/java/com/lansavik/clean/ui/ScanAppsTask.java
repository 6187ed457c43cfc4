/*
 * Scans installed packages in the background, turns those that pass the fragment's filters into
 * system-marked entries with a signature and loaded info, sorts them by name and hands them to the
 * fragment. The fragment supplies the package manager, the protected and disabled checks and the
 * list helpers. firstLoad records which list path produced the result and goes on to
 * updateAppLists, and a null result makes the activity finish.
 */
package com.lansavik.clean.ui;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lansavik.clean.helper.PackageSignatureInfo;
import com.lansavik.clean.helper.PackageSignatureUtil;
import com.lansavik.clean.model.AppEntry;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.device.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

class ScanAppsTask extends SimpleTask<List<AppEntry>> {
    final SystemCleanFragment fragment;
    private boolean firstLoad = true;
    private Context context;
    private final boolean forceRefresh;

    public ScanAppsTask(SystemCleanFragment fragment, boolean forceReload) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.forceRefresh = forceReload;
    }

    @Override
    protected void onPrepare() {
        // The loading indicator appears only when no enabled list exists yet or it is empty, so a
        // rescan over a filled list keeps that list on screen.
        if (this.fragment.enabledAppList == null || this.fragment.enabledAppList.getCount() == 0) {
            this.fragment.listView.showLoading();
        }
    }

    @Override
    protected List<AppEntry> computeResult() {
        return scanInstalledApps();
    }

    protected List<AppEntry> scanInstalledApps() {
        List<PackageInfo> packages;
        synchronized (this) {
            try {
                // 8256: uninstalled packages plus signatures
                packages = this.fragment.packageManager.getInstalledPackages(8256);
            } catch (Exception e) {
                e.printStackTrace();
                packages = null;
            }
        }
        // A failed query becomes an empty list, so the scan still returns a list rather than null.
        if (packages == null) {
            packages = new ArrayList<>(0);
        }
        List<AppEntry> appList = new ArrayList<>(packages.size());
        // One signature holder is reused for every package; its signature is copied into the entry
        // before the next package refills it.
        PackageSignatureInfo signatureInfo = new PackageSignatureInfo();
        for (PackageInfo info : packages) {
            if (isCancelled()) {
                return null;
            }
            String pkgName = info.packageName;
            // Keeps a package only if it is not this app, not protected, of app type 1,
            // third-party according to PackageUtils, not a system package and not already
            // disabled.
            if (!pkgName.equals(this.fragment.packageName) && !this.fragment.protectedPackages.contains(pkgName) && PackageUtils.getAppType(info.applicationInfo) == 1 && PackageUtils.isThirdPartyPackage(pkgName) && !PackageUtils.isSystemPackage(pkgName) && !this.fragment.isDisabled(pkgName)) {
                AppEntry entry = new AppEntry(info);
                entry.system = true;
                PackageSignatureUtil.fillSignatureInfo(signatureInfo, info);
                entry.signatureMd5 = signatureInfo.signature;
                entry.loadInfo(this.fragment.packageManager);
                appList.add(entry);
            }
        }
        // Without a forced refresh and with a network connection, the entries go through
        // copyWithStates first. firstLoad turns false only if that copy is non-null; a null copy
        // falls through to the plain path. For example, forceReload true skips this branch and
        // firstLoad stays true.
        if (!this.forceRefresh && NetworkUtils.isConnected(this.fragment.getActivity())) {
            List<AppEntry> result = this.fragment.copyWithStates(appList);
            this.fragment.prepareAppList(result);
            if (result != null) {
                this.firstLoad = false;
                this.fragment.sortByName(result);
                return result;
            }
        }
        this.fragment.prepareAppList(appList);
        this.fragment.sortByName(appList);
        return appList;
    }

    @Override
    protected void onPostExecuteWithException(List<AppEntry> result, Exception e) {
        if (!this.fragment.isViewUnavailable()) {
            this.fragment.listView.hideLoading();
            if (result != null) {
                this.fragment.updateAppLists(result, this.firstLoad);
                return;
            }
            this.fragment.showToastResId(ResourceIds2.system_exception_warn);
            this.fragment.getActivity().finish();
        }
    }
}
