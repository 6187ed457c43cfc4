/*
 * Handles taps on dashi list buttons, reading the AppInfo that the adapter stored in the button
 * tag. An installed app is launched. Otherwise a special channel sends the user to a market page,
 * while other builds use the fragment's DownloadStore to install a finished download or to enqueue
 * a new one. Every tagged tap first reports its package to the RecommendListener from
 * ServiceLocator.
 */
package com.velbenix.recommend;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.market.api.model.AppInfo;
import com.lansavik.baseui.app.WebActivity;
import com.lansavik.general.ChannelManager;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.modules.recommend.RecommendListener;
import com.lansavik.stat.ServiceLocator;
import com.velbenix.download.task2.DownloadTasks;

import java.io.File;

import z.hol.net.download.task.DownloadTaskDetail;

/**
 * App item click listener.
 */
class DashiItemClickListener extends DashiClickListener {

    final DashiFragment fragment;

    DashiItemClickListener(DashiFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppInfo info = (AppInfo) v.getTag();
        if (info != null) {
            String packageName = info.getPackageName();
            // This is reported before any branch, so every tap on a tagged button is counted
            // whatever happens next.
            ServiceLocator.getInstance(RecommendListener.class).onTagClicked(packageName);
            // Uses the same installed test as the adapter, any nonzero compareVersion result, so
            // the action matches the label shown on the button.
            boolean hasInstall = PackageUtils.compareVersion(fragment.getActivity(), packageName, 1, false) != 0;
            if (hasInstall) {
                PackageUtils.launchApp(packageName, fragment.getActivity());
            } else {
                Context ctx = fragment.getActivity();
                if (ChannelManager.isSpecialChannel(ctx)) {
                    // If no activity handles the market URI, startActivity throws and the fallback
                    // opens the Play Store web page for the same package in a browser.
                    try {
                        Uri uri = Uri.parse("market://details?id=" + info.getPackageName());
                        ctx.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception err) {
                        String api = "http://play.google.com/store/apps/details?id=%s";
                        String url = String.format(api, info.getPackageName());
                        WebActivity.openInBrowser(ctx, url);
                    }
                } else {
                    // A completed task is installed only when its saved file still exists. A
                    // missing or empty save path cancels the task and tells the user to download
                    // again, and a null task from findTask does nothing.
                    if (DownloadTasks.isCompleted(info, fragment.downloadManager)) {
                        DownloadTaskDetail task = (DownloadTaskDetail) fragment.downloadManager.findTask(info.getId(), info.getSourceType());
                        if (task != null) {
                            String localUrl = task.getSavePath();
                            File apk = null;
                            if (!TextUtils.isEmpty(localUrl)) {
                                apk = new File(localUrl);
                            }

                            if (apk != null && apk.exists()) {
                                ServiceLocator.getInstance(RecommendListener.class).onLinkClicked(packageName);
                                PackageUtils.installApk(fragment.getActivity(), localUrl);
                            } else {
                                DownloadTasks.cancel(info, fragment.downloadManager);
                                fragment.showToastResId(StringIds.tip_file_deleted_and_redownload);
                            }
                        }
                    } else switch (DownloadTasks.enqueue(info, fragment.downloadManager)) {
                        case 1:
                            fragment.showToast(fragment.getString(StringIds.dw__download_app_tip, info.getAppName()));
                            ServiceLocator.getInstance(RecommendListener.class).onItemPair(info.getPackageName(), "dashi");
                            break;
                        case 3:
                            String remoteUrl = DownloadTasks.getSavePath(info, fragment.downloadManager);
                            if (!TextUtils.isEmpty(remoteUrl)) {
                                ServiceLocator.getInstance(RecommendListener.class).onLinkClicked(packageName);
                                PackageUtils.installApk(fragment.getActivity(), remoteUrl);
                            }
                            break;
                        case 2:
                        case 4:
                            fragment.showToast(fragment.getString(StringIds.dw__download_app_tip, info.getAppName()));
                            break;
                    }
                }
            }
        }
    }
}
