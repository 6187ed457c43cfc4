/*
 * Builds the firewall app list off the main thread and hands it to FireWallFragment. It first
 * makes sure the shell is set up, then keeps each installed app other than this one that has the
 * internet permission granted. Each kept app gets any saved data and Wi-Fi block flags from the
 * rule store and its initial letter, and the list is sorted by AppRuleItem's natural order. A null
 * result shows the list's error state instead.
 */
package com.lansavik.clean.firewall.ui;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lansavik.clean.firewall.model.AppRuleItem;
import com.lansavik.clean.util2.InitialLetterUtil;
import com.lansavik.general.async.SafeTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LoadAppsTask extends SafeTask {
	final FireWallFragment fragment;

	LoadAppsTask(FireWallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onPrepare() {
		fragment.listView.startLoading();
	}

	@Override
	protected Object runInBackground(Object[] args) {
		fragment.ensureRootAccess();
		List<ApplicationInfo> infos = fragment.packageManager.getInstalledApplications(0);
		List<AppRuleItem> items = null;
		if (infos != null) {
			items = new ArrayList<AppRuleItem>(infos.size());
			for (ApplicationInfo info : infos) {
				// Skips this app's own package and any package without INTERNET granted, such as
				// an app that never goes online.
				if (!info.packageName.equals(fragment.getActivity().getPackageName())
						&& fragment.packageManager.checkPermission(Manifest.permission.INTERNET,
								info.packageName) == PackageManager.PERMISSION_GRANTED) {
					AppRuleItem item = new AppRuleItem();
					item.appInfo = info;
					item.appName = info.loadLabel(fragment.packageManager).toString();
					item.packageName = info.packageName;
					item.uid = info.uid;

					AppRuleItem rule = fragment.ruleStore.findRule(item.packageName);
					// Apps with no saved rule keep the default flags of a new AppRuleItem.
					if (rule != null) {
						item.dataBlocked = rule.dataBlocked;
						item.wifiBlocked = rule.wifiBlocked;
					}
					item.initialLetter = String.valueOf(InitialLetterUtil.getInitialLetter(
							fragment.getActivity(), item.appName));
					items.add(item);
				}
			}
			Collections.sort(items);
		}
		return items;
	}

	@Override
	protected void onPostExecuteWithException(Object result, Exception ex) {
		if (!fragment.isViewUnavailable()) {
			fragment.listView.stopLoading();
			if (!fragment.isViewUnavailable()) {
				if (result != null) {
					fragment.showAppList((List<AppRuleItem>) result);
				} else {
					fragment.listView.showError();
				}
			}
		}
	}
}
