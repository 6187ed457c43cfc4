/*
 * Builds the per-app garbage list in the background from the first list of PackageCleanItem passed
 * in. It groups unchecked items by package name, sums their sizes, and sorts with the owner's
 * comparator. It sets each app's percent against the largest app total and its icon URI. At most
 * once per day it reports up to ten apps from the sorted list. The result, which may be null, goes
 * to owner.onAppLoadFinish.
 */
package com.lansavik.clean.garbage.deep;

import android.content.pm.PackageInfo;
import android.net.Uri;

import com.image.loader.PackageIconUri;
import com.lansavik.product.FlagPrefs;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.SafeTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import z.hol.util.math.PercentCalculator;

class LoadAppListTask extends SafeTask {

    /**
     * When true, each AppGarbageInfo also collects its PackageCleanItems, and an empty adapter
     * after loading shows the empty result.
     */
    private final boolean keepItems;
    final AppGarbageFragment owner;

    @Override
    protected void onPostExecuteWithException(Object result, Exception exception) {
        onLoaded((ArrayList<AppGarbageInfo>) result, exception);
    }

    @Override
    protected Object runInBackground(Object[] args) {
        return loadApps((List<PackageCleanItem>[]) args);
    }

    LoadAppListTask(AppGarbageFragment fragment, boolean needItems) {
        this.owner = fragment;
        this.keepItems = needItems;
    }

    protected ArrayList<AppGarbageInfo> loadApps(List<PackageCleanItem>... items) {
        // No arguments or an empty first list yields null, which is still delivered to
        // onAppLoadFinish.
        if (items == null || items.length == 0) return null;

        List<PackageCleanItem> all = items[0];
        if (all == null || all.isEmpty()) return null;

        Map<String, AppGarbageInfo> pairs = new HashMap<String, AppGarbageInfo>(32);
        AppGarbageInfo app;
        long maxSize = 0;
        for (PackageCleanItem item : all) {
            // Checked items are skipped, so only unchecked ones count toward an app.
            if (item.getChecked()) continue;

            PackageInfo pi = item.getPackageInfo();
            if ((app = pairs.get(pi.packageName)) == null) {
                app = new AppGarbageInfo();
                if (keepItems) {
                    app.items = new ArrayList<PackageCleanItem>();
                }

                pairs.put(pi.packageName, app);
            }

            // The package name and label are rewritten for every item, so the label comes from the
            // last item seen for that package.
            app.packageName = pi.packageName;
            app.label = item.getLabel();
            app.size += item.getSize();
            if (app.items != null) {
                app.items.add(item);
            }

            // Totals only grow, so this ends as the largest app total. For example, app A with
            // items of 30 and 50 and app B with 60 give a maxSize of 80, and B's percent is
            // computed from 80 and 60.
            if (app.size > maxSize) maxSize = app.size;
        }

        ArrayList<AppGarbageInfo> list = new ArrayList<AppGarbageInfo>(pairs.values());
        Collections.sort(list, owner.sizeComparator);

        int count = list.size();
        for (int i = 0; i < count; i++) {
            app = list.get(i);
            app.percent = PercentCalculator.percent(maxSize, app.size);
            app.iconUri = Uri.parse(PackageIconUri.forPackage(app.packageName));
        }

        // Days since the epoch in UTC, from integer division by the milliseconds in a day.
        long today = System.currentTimeMillis() / 86400000;
        // The stored day is written before reporting, so the next load on the same day skips the
        // report.
        if (FlagPrefs.getLong("t_dp_ap_ls", 0L) != today) {
            FlagPrefs.putLong("t_dp_ap_ls", today);
            int top = Math.min(count, 10);
            for (int i = 0; i < top; i++) {
                AppGarbageInfo info = list.get(i);
                StatsReporter.getInstance().reportResearch(info.packageName, info.label, info
                        .size);
            }
        }

        return list;
    }

    protected void onLoaded(ArrayList<AppGarbageInfo> result, Exception exception) {
        super.onPostExecuteWithException(result, exception);
        owner.onAppLoadFinish(result);

        // Without keepItems an empty adapter is left as it is.
        if (keepItems && owner.adapter.isEmpty()) {
            owner.showEmptyResult();
        }
    }
}
