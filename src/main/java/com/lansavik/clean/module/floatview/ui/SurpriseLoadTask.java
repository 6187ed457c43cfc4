/*
 * Picks at most two apps from one page of market results and shows them in the surprise fragment.
 * computeResult keeps, in order, each app for which PackageUtils.compareVersion returns 0,
 * stopping after two. The post step loads the result into the adapter or clears it, and shows the
 * empty view when the adapter ends up empty.
 */
package com.lansavik.clean.module.floatview.ui;

import android.support.v4.app.FragmentActivity;

import com.market.api.model.AppInfo;
import com.market.api.model.PagedResult;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.device.PackageUtils;

import java.util.ArrayList;
import java.util.List;

class SurpriseLoadTask extends SimpleTask<List<AppInfo>> {
    private PagedResult<AppInfo> pagedResult;
    final QuickSurpriseFragment fragment;

    public SurpriseLoadTask(QuickSurpriseFragment fragment, PagedResult<AppInfo> pagedResult) {
        this.fragment = fragment;
        this.pagedResult = pagedResult;
    }

    @Override
    protected void onPostExecuteWithException(List<AppInfo> appInfos, Exception ex) {
        super.onPostExecuteWithException(appInfos, ex);
        if (null != appInfos && !appInfos.isEmpty()) {
            // A null or empty result clears the adapter, so rows from an earlier load do not
            // linger.
            fragment.adapter.setItems(appInfos);
        } else {
            fragment.adapter.clear();
        }
        if (null == fragment.adapter || fragment.adapter.isEmpty()) {
            fragment.loadingView.showEmpty();
        }

    }

    @Override
    protected List<AppInfo> computeResult() {
        // A missing or empty page yields null, which the post step treats the same as no apps.
        if (null == pagedResult || pagedResult.isEmpty()) {
            return null;
        }

        List<AppInfo> pagedDatas = pagedResult.data;
        if (null == pagedDatas || pagedDatas.isEmpty()) {
            return null;
        }

        FragmentActivity activity = fragment.getActivity();
        List<AppInfo> appInfos = new ArrayList<AppInfo>(pagedDatas.size());
        for (AppInfo appInfo : pagedDatas) {
            // Only a compare result of 0 keeps an app; any other value skips it.
            int result = PackageUtils.compareVersion(activity, appInfo.getPackageName(), 1, false);
            if (result != 0) {
                continue;
            }
            appInfos.add(appInfo);
            // Example: with five apps where the first and third return 0, the list holds those two
            // and the loop stops at the third.
            if (appInfos.size() >= 2) {
                break;
            }
        }

        return appInfos;
    }

}
