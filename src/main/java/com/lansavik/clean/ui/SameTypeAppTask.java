/*
 * Builds groups of installed apps that share a category and shows each group as a titled grid. In
 * the background, loadGroups fetches category lists from RecommendManager and resolves each listed
 * package on the device. In root mode it may also add one uninstalled recommendation per category.
 * It stores the groups in fragment.appGroups and their titles in fragment.appIdMap under matching
 * indexes. On the UI thread, showGroups then shows either the empty tip or one grid per group in
 * fragment.rootLayout.
 */
package com.lansavik.clean.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.market.api.model.AppInfo;
import com.lansavik.clean.adapter.SameTypeAppAdapter;
import com.lansavik.clean.model.LocalAppInfo;
import com.lansavik.clean.model.SameTypeApp;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.clean.recommend.RecommendManager;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.clean.view.InnerScrollGridView;
import com.lansavik.general.async.SimpleTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

class SameTypeAppTask extends SimpleTask {

    final SameTypeAppFragment fragment;

    SameTypeAppTask(SameTypeAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception e) {
        // loadGroups always returns null; its real output is the appGroups and appIdMap fields it
        // writes on the fragment.
        showGroups((Void) result, e);
    }

    @Override
    protected Object computeResult() {
        return loadGroups();
    }

    @Override
    protected void onPrepare() {
        fragment.listView.setVisibility(View.VISIBLE);
        fragment.listView.startLoading();
    }

    protected Void loadGroups() {
        RecommendManager mgr = RecommendManager.getInstance(fragment.context);
        // The connection flag from checkUpdate is passed to both the category query and the
        // recommendation query.
        boolean isNetworkServerConnected = mgr.checkUpdate();
        List<SameTypeApp> sameTypeApp = mgr.getSameTypeApps(fragment.context, isNetworkServerConnected);
        // When the category list is null or hasSharedPackage returns false, nothing is built and
        // appGroups keeps its earlier value, so showGroups shows the empty tip if that value is
        // null or empty.
        if (sameTypeApp != null && fragment.hasSharedPackage(sameTypeApp)) {
            List<AppInfo> recommendApps = null;
            // Recommendations are fetched only in root mode; otherwise recommendApps stays null
            // and the recommendation block is skipped for every category.
            if (fragment.rootMode) {
                recommendApps = mgr.getRecommendApps(isNetworkServerConnected);
            }
            int groupCount = sameTypeApp.size();
            // Keys in appIdMap are the positions of accepted groups in appGroups, which lets
            // showGroups look up each title by a running index.
            fragment.appIdMap = new HashMap<Integer, String>(sameTypeApp.size());
            fragment.appGroups = new ArrayList<List<LocalAppInfo>>(groupCount);
            int validGroupCount = 0;
            for (int i = 0; i < groupCount; i++) {
                SameTypeApp app = sameTypeApp.get(i);
                String appType = app.getCname();
                // The title is the Chinese name when the locale language ends with "zh" and the
                // English name otherwise.
                if (!isChineseLocale(fragment.context)) {
                    appType = app.getEname();
                }
                String packageArray = app.getPkgs();
                if (!TextUtils.isEmpty(packageArray)) {
                    String[] array = packageArray.split(",");
                    if (array != null) {
                        List<LocalAppInfo> appGroup = new ArrayList<LocalAppInfo>(array.length);
                        for (String packageName : array) {
                            if (packageName.equals(fragment.context.getPackageName())) {
                                continue;
                            }
                            PackageInfo packageInfo = PackageUtils.getPackageInfoSafe(fragment.context, packageName);
                            // Packages for which getPackageInfoSafe returns null are skipped.
                            if (packageInfo == null) { continue; }
                            int appType1 = PackageUtils.getAppType(packageInfo.applicationInfo);
                            // Packages whose getAppType value is 1 are left out; every other type
                            // is labelled and added.
                            if (appType1 != 1) {
                                final LocalAppInfo installedApp = new LocalAppInfo(packageInfo, false);
                                installedApp.label = packageInfo.applicationInfo.loadLabel(fragment.packageManager).toString();
                                appGroup.add(installedApp);
                            }
                        }
                        // A category needs at least two matching installed apps; with zero or one
                        // the group is emptied, though a recommendation added below can still keep
                        // it.
                        if (appGroup.size() <= 1) {
                            appGroup.clear();
                        }
                        String universalAppType = app.getType();
                        if (recommendApps != null) {
                            List<LocalAppInfo> recommendAppList = new ArrayList<LocalAppInfo>(recommendApps.size());
                            for (AppInfo holder : recommendApps) {
                                // Only recommendations whose category equals this category's getType()
                                // are considered.
                                if (!holder.getCategory().equals(universalAppType)) {
                                    continue;
                                }
                                String holderArrayStr = holder.getPackages();
                                if (TextUtils.isEmpty(holderArrayStr)) {
                                    continue;
                                }
                                String[] holderArray = holderArrayStr.split(",");
                                if (holderArray != null) {
                                    // A recommendation is a candidate only when none of its listed
                                    // packages, apart from this application's own, resolves on the
                                    // device; the first one found ends the scan.
                                    boolean installed = false;
                                    for (String pkg : holderArray) {
                                        if (pkg.equals(fragment.context.getPackageName())) {
                                            continue;
                                        }
                                        PackageInfo pkgInfo = PackageUtils.getPackageInfoSafe(fragment.context, pkg);
                                        if (pkgInfo != null) {
                                            installed = true;

                                            break;
                                        }
                                    }
                                    if (!installed) {
                                        LocalAppInfo localAppInfo = new LocalAppInfo();
                                        String label = isChineseLocale(fragment.context) ? holder.getNameZh() : holder.getNameEn();
                                        localAppInfo.label = label;
                                        // With several listed packages the first becomes the
                                        // holder's package name; a single-package holder keeps the
                                        // name it already has.
                                        if (holderArray.length > 1) {
                                            holder.setPackageName(holderArray[0]);
                                        }
                                        holder.setDisplayName(label);
                                        localAppInfo.setHolder(holder);
                                        recommendAppList.add(localAppInfo);
                                    }
                                }
                            }
                            // At most one candidate is added per category; with three candidates,
                            // randomIndex(3, 0) picks index 0, 1 or 2.
                            int recommendSize = recommendAppList.size();
                            if (recommendSize > 0) {
                                if (recommendSize > 1) {
                                    int ramdonIndex = randomIndex(recommendSize, 0);
                                    appGroup.add(recommendAppList.get(ramdonIndex));
                                } else {
                                    appGroup.add(recommendAppList.get(0));
                                }
                            }
                        }
                        // Only non-empty groups are stored, and validGroupCount advances only
                        // then, so the keys stay dense: if categories A and C are kept and B is
                        // empty, A gets key 0 and C gets key 1.
                        if (appGroup.size() > 0) {
                            fragment.appIdMap.put(validGroupCount++, appType);
                            fragment.appGroups.add(appGroup);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Checks the language of the resources' configured locale; "zh" returns true and "en" returns
     * false.
     */
    public boolean isChineseLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh")) {
            return true;
        }
        return false;
    }

    /**
     * Returns a value in [start, end) using a new Random on each call; end must be greater than
     * start or nextInt throws. For end 3 and start 0 the result is 0, 1 or 2.
     */
    private int randomIndex(int end, int start) {
        return new Random().nextInt(end - start) + start;
    }

    protected void showGroups(Void result, Exception e) {
        // Loading is stopped and the list hidden on both paths, because the grids are added to
        // rootLayout rather than to listView.
        fragment.listView.stopLoading();
        fragment.listView.setVisibility(View.GONE);
        // An empty result shows the empty tip and master container and asks firewallManager for
        // the function guide, then returns without adding grids.
        if (fragment.appGroups == null || fragment.appGroups.isEmpty()) {
            fragment.emptyTip.setVisibility(View.VISIBLE);
            fragment.listView.setVisibility(View.GONE);
            fragment.masterContainer.setVisibility(View.VISIBLE);
            fragment.firewallManager.showFunctionGuide(fragment, ResourceIds.master, "f_am_apptype");
            return;
        }
        List<LocalAppInfo> mDatas;
        int groupCount = fragment.appGroups.size();
        int index = 0;
        for (Iterator<List<LocalAppInfo>> it = fragment.appGroups.iterator(); it.hasNext(); ) {
            mDatas = it.next();
            SameTypeAppAdapter sameTypeAppAdapter = new SameTypeAppAdapter(fragment.context, mDatas);
            // Each group gets its own inflated layout, with a grid bound to a new
            // SameTypeAppAdapter and the fragment as its click listener.
            LinearLayout groupLayout = (LinearLayout) fragment.inflater.inflate(layout.layout_gridview, null);
            InnerScrollGridView innerScrollGridView = (InnerScrollGridView) groupLayout.findViewById(ResourceIds.gridview);
            innerScrollGridView.setOnItemClickListener(fragment);
            TextView tv = (TextView) groupLayout.findViewById(ResourceIds.tv_type);
            tv.setText(fragment.appIdMap.get(index++));
            innerScrollGridView.setAdapter(sameTypeAppAdapter);
            fragment.rootLayout.addView(groupLayout);

        }
    }
}
