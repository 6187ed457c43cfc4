/*
 * Lists installed packages in the background for the app-clean fragment and writes the results
 * straight into its fields. loadApps skips packages that PackageUtils reports as type 1, and skips
 * this app itself. It records each remaining app's label and APK file size and sums those sizes
 * into fragment.cacheSize. Once done, the fragment re-shows its current tab if its view still
 * exists.
 */
package com.lansavik.clean.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lansavik.clean.model.LocalAppInfo;
import com.lansavik.clean.util2.PackageQueryProxy;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.general.async.SimpleTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class InstalledAppLoader extends SimpleTask {
	private Context context;
	private PackageManager packageManager;
	private String packageName;
	final NormalAppCleanFragment fragment;

	public InstalledAppLoader(NormalAppCleanFragment fragment, Context context) {
		super();
		this.fragment = fragment;
		this.context = context;
		packageManager = context.getPackageManager();
		packageName = context.getPackageName();
	}

	@Override
	protected Object computeResult() {
		return loadApps();
	}

	protected List<LocalAppInfo> loadApps() {
		// Reset first, so a repeated load does not add onto the previous total.
		fragment.cacheSize = 0L;
		List<PackageInfo> packages;
		synchronized (this) {
			packages = PackageQueryProxy.getInstalledPackages(
					context.getPackageManager(), 256);
		}
		// On a null package list, the previous appInfos is returned unchanged.
		if (packages != null) {
			fragment.appInfos = new ArrayList<LocalAppInfo>(packages.size());
			for (PackageInfo pi : packages) {
				int type = PackageUtils.getAppType(pi.applicationInfo);
				if (type == 1
						|| pi.packageName.equals(packageName)) {
					continue;
				}
				LocalAppInfo info = new LocalAppInfo(pi, false);
				info.label = pi.applicationInfo.loadLabel(packageManager)
						.toString();
				// The APK file length is stored as the size; for example, apps of 3 MB and 5 MB
				// give a total of 8 MB.
				info.cacheSize = new File(pi.applicationInfo.sourceDir)
						.length();
				fragment.cacheSize += info.cacheSize;
				fragment.appInfos.add(info);
			}
		}
		return fragment.appInfos;
	}

	protected void onAppsLoaded(List<LocalAppInfo> result, Exception ex) {
		if (fragment.isViewUnavailable())
			return;
		fragment.switchTab(fragment.currentIndex);
	}

	@Override
	protected void onPostExecuteWithException(Object result, Exception ex) {
		onAppsLoaded((List<LocalAppInfo>) result, ex);
	}
}
