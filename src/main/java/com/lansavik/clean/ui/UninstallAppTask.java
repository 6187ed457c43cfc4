/*
 * Runs PackageUtils.setPackageEnabledUnsupported for one package in the background, with a
 * deleting toast before and a success or failure toast after. It then reloads the fragment's app
 * list and increments pendingCount.
 */
package com.lansavik.clean.ui;

import android.content.pm.PackageInfo;

import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.general.async.BackgroundTask;

class UninstallAppTask extends BackgroundTask<Void, Void, Boolean> {
    final SystemCleanFragment fragment;
    private PackageInfo packageInfo;

    public UninstallAppTask(SystemCleanFragment fragment, PackageInfo info) {
        this.fragment = fragment;
        this.packageInfo = info;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.fragment.showToastResId(ResourceIds2.tip_deleteing);
        final String packageName = this.packageInfo.packageName;
        this.packageInfo.applicationInfo.loadLabel(this.fragment.packageManager).toString();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Boolean.valueOf never yields null, so onPostExecute can unbox the result directly.
        return Boolean.valueOf(PackageUtils.setPackageEnabledUnsupported(this.fragment.getActivity(), this.packageInfo, 0));
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (!this.fragment.isViewUnavailable()) {
            this.fragment.showToastResId(result.booleanValue() ? ResourceIds2.tip_delete_success : ResourceIds2.tip_delete_failure);
            if (!result.booleanValue()) {
                // Only failures are reported, with the reason "unknown".
                StatsReporter.getInstance().reportAppDisableFail("unknown");
            }
            // The reload runs after both success and failure, but only while the fragment's view
            // is usable.
            this.fragment.loadApps(false);
            this.fragment.pendingCount++;
        }
    }
}
