/*
 * Handles the positive button of the app lock offer dialog by taking one of three paths. On a
 * channel that CleanConfig flags, it opens the market page for the lock package. Otherwise it
 * starts or resumes the download until DownloadTasks reports it complete, and after that it
 * installs the saved package file. Both non-market paths report their choice to StatsReporter.
 */
package com.mirilio.ui.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.market.api.model.AppInfo;
import com.lansavik.baseui.view.TextToast;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.util2.CleanConfig;
import com.lansavik.mirilio.R;
import com.velbenix.download.task2.DownloadTasks;

import java.io.File;

import z.hol.net.download.file.DownloadStore;

/**
 * Opens the app lock in the market, or downloads or installs its package.
 */
final class AppLockInstallListener implements DialogInterface.OnClickListener {
	AppLockInstallListener(IntentController controller, Context context,
			AppInfo info, DownloadStore downloadStore) {
		this.controller = controller;
		this.context = context;
		this.info = info;
		this.downloadStore = downloadStore;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (CleanConfig.isChannel2020(context)) {
			com.lansavik.clean.util2.PackageUtils.openMarketPage(context, "com.lansavik.onelocker", false);
		} else if (!DownloadTasks.isCompleted(info, downloadStore)) {
			// A result of 1 is reported as add and any other result as goon; the same toast shows
			// either way.
			int result = DownloadTasks.enqueue(info, downloadStore);
			TextToast.buildToast(context,
					context.getString(R.string.tip_download_applock),
					Toast.LENGTH_SHORT).show();
			if (1 == result) {
				StatsReporter.getInstance().reportAppLockNotifyYes("add");
			} else {
				StatsReporter.getInstance().reportAppLockNotifyYes("goon");
			}
		} else {
			String srcAbsPath = DownloadTasks.getSavePath(info, downloadStore);
			if (!TextUtils.isEmpty(srcAbsPath)) {
				File srcFile = new File(srcAbsPath);
				if (srcFile.exists()) {
					com.lansavik.general.device.PackageUtils.installApk(context,
							srcAbsPath);
				} else {
					// The store reports the download complete but its file no longer exists, so
					// the task is cancelled and the download tip is shown again.
					DownloadTasks.cancel(info, downloadStore);
					TextToast.buildToast(context,
							context.getString(R.string.tip_download_applock),
							Toast.LENGTH_SHORT).show();
				}
			}
			// Reported on every tap in the completed branch, even when the save path is empty or
			// the file was missing.
			StatsReporter.getInstance().reportAppLockNotifyYes("ins");
		}
	}

	final IntentController controller;

	final Context context;

	final AppInfo info;

	final DownloadStore downloadStore;
}
