/*
 * Sorts the app manager list in the background on a private copy of the given apps. The copy is
 * ordered by cache size or by install age, depending on the fragment's sort type, and the sorted
 * copy goes back to the fragment on the UI thread. The loading indicator is shown and the one-key
 * button disabled before sorting, and the button is re-enabled after a non-null result.
 */
package com.lansavik.clean.ui;

import android.text.TextUtils;

import com.lansavik.clean.model.LocalAppInfo;
import com.lansavik.general.async.SimpleTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class AppListSortTask extends SimpleTask<List<LocalAppInfo>> {

    final AppManagerFragment fragment;

    private List<LocalAppInfo> apps = null;
    
    public AppListSortTask(AppManagerFragment fragment, List<LocalAppInfo> apps) {
        super();
        this.fragment = fragment;

        // The copy keeps the sort from reordering the caller's list.
        if(apps != null) {
        	this.apps = new ArrayList<LocalAppInfo>(apps.size());
        	this.apps.addAll(apps);
        }
    }

    @Override
    protected void onPrepare() {
        fragment.listView.startLoading();
        fragment.oneKeyButton.setEnabled(false);
    }
    
	@Override
	protected List<LocalAppInfo> computeResult() {
		return sortApps();
	}

    protected List<LocalAppInfo> sortApps() {
        
        // For same_type neither branch runs, and the copy is returned in its original order.
        if (fragment.sortType == AppSortType.most_usespaces) {
        	Collections.sort(this.apps, fragment.sizeComparator);
        }
        
        if (fragment.sortType == AppSortType.frequency) {
        	
        	long now = System.currentTimeMillis();
            for (LocalAppInfo info : this.apps) {
                String pkgName = info.packageInfo.packageName;
                String timeStr = fragment.appInfoManager.getInstallTime(pkgName);
                // Apps with no recorded install time get flags 0, and their dataSize is left
                // unchanged.
                if (TextUtils.isEmpty(timeStr)) {
                    info.flags = 0;
                } else {
                	

                    // dataSize briefly holds the parsed install time in epoch milliseconds. It is
                    // then overwritten below with the age in milliseconds, and that is the value
                    // frequencyComparator sees.
                    info.dataSize = Long.parseLong(timeStr);

                    long livetime = now - info.dataSize;
                    /*
                     * 默认按照拥有天数来组织进行排序
                     */
                    if(livetime <= 1 * 24 * 60 * 60 * 1000L) {
						info.flags = 0;
					} else {
						// This counts whole days owned: an age of 3.5 days (302,400,000 ms) gives
						// flags 3, and any age up to one day gives 0.
						info.flags = (int)(livetime / (24 * 60 * 60 * 1000L));
					}
                    info.dataSize = livetime;
                    
                }
            }

        	Collections.sort(apps, fragment.frequencyComparator);
        }

        return apps;
    }

	@Override
	protected void onPostExecuteWithException(List<LocalAppInfo> result, Exception exception) {
		showResult(result, exception);
	}

    protected void showResult(List<LocalAppInfo> result, Exception exception) {

        fragment.listView.stopLoading();

        // stopLoading runs before this check, so the indicator stops even when the view is gone.
        if (fragment.isViewUnavailable()) {
            return;
        }

        if (result != null) {
        	
        	fragment.setLocalAppInfoList(result);
        	
            fragment.updateUninstallButton();
            fragment.oneKeyButton.setEnabled(true);
        } else {
            fragment.listView.showEmpty();
        }
    }

}
