/*
 * Background task that requests uninstall of every app the fragment's adapter marks as selected.
 * Each uninstall is reported to statistics under the frequency mode or the size mode, depending on
 * the fragment's current sort type, and the task returns no result.
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.model.LocalAppInfo;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.device.PackageUtils;

class AppCleanTask extends SimpleTask {
	
    final AppManagerFragment fragment;

    AppCleanTask(AppManagerFragment fragment){
        super();
        this.fragment = fragment;
    }
	
	@Override
	protected Object computeResult() {

        for(LocalAppInfo appInfo : fragment.adapter.getLocalApps()) {
            if(appInfo.selected) {
                PackageUtils.uninstallPackage(fragment.context,appInfo.packageInfo.packageName);
                // Any sort type other than frequency, including same_type, is reported as a size
                // uninstall.
                if(fragment.sortType == AppSortType.frequency) {
                	StatsReporter.getInstance().reportAppTimesUninstall(appInfo.packageInfo.packageName);
                } else {
                	StatsReporter.getInstance().reportAppSizeUninstall(appInfo.packageInfo.packageName);
                }

            }
        }

        return null;
	}
	
}
