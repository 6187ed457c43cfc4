/*
 * Handles a tap on the action button of one recommended-tool row. It finds the row's AppInfo from
 * the holder's adapter position and launches the app when it is installed. Otherwise it recovers
 * an existing task, sends the user to Google Play, pauses a running task, enqueues a new one or
 * installs a finished APK. All download work goes through the adapter's DownloadStore and the
 * DownloadTasks helpers, and feedback is a toast from the adapter. The holder field is set after
 * construction, which MoreToolHolder does.
 */
package com.mirilio.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.market.api.model.AppInfo;
import com.lansavik.stat.ServiceLocator;
import com.lansavik.baseui.app.WebActivity;
import com.lansavik.clean.settings.PackageWhitelist;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.ChannelManager;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.modules.recommend.RecommendListener;
import com.lansavik.mirilio.R;
import com.velbenix.download.task2.DownloadTasks;
import z.hol.net.download.DownloadTask;
import z.hol.net.download.task.DownloadTaskDetail;

import java.io.File;

/**
 * 推荐工具下载按钮的点击事件
 * 
 */
class DownloadClickListener implements View.OnClickListener {

	/**
	 * Row this listener serves; it is assigned after construction, and while it is null every
	 * click is ignored.
	 */
	MoreToolHolder holder;

	final MoreToolsAdapter adapter;

    DownloadClickListener(MoreToolsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (holder == null) {
            return;
        }
        int position = holder.getAdapterPosition();
        // RecyclerView reports -1 (NO_POSITION) when the row has no bound item, so the click is
        // dropped rather than reading a wrong entry.
        if (position < 0) {
            return;
        }
        AppInfo appInfo = adapter.getItem(position);

        // 已安装直接打开，不走下载逻辑
        if (PackageUtils.compareVersion(adapter.context, appInfo.getPackageName(), 0, false) != 0) {
            PackageUtils.launchApp(appInfo.getPackageName(), adapter.context);
        } else { // 如果未安装走下载逻辑
            // 设置下载的特殊Flag和来源
            appInfo.setFlags(1024);
            // The source type is half of the key findTask uses below, so it must be set before any
            // task lookup.
            appInfo.setSourceType(2);

            // A completed task whose file has been deleted is cancelled and a toast is shown,
            // ending the click. If the file still exists, control falls through to the store or
            // install paths below.
            if (DownloadTasks.isCompleted(appInfo, adapter.downloadManager)) {
                File file = new File(DownloadTasks.getSavePath(appInfo, adapter.downloadManager));
                if (!file.exists()) {
                    DownloadTasks.cancel(appInfo, adapter.downloadManager);
                    adapter.showToast(adapter.context.getString(
                            R.string.dw__download_app_tip, appInfo.getName()));
                    return;
                }
            } else if (DownloadTasks.exists(appInfo, adapter.downloadManager)) {
                DownloadTasks.retry(appInfo, adapter.downloadManager);
                adapter.showToast(adapter.context.getString(
                        R.string.dw__download_app_tip, appInfo.getName()));
                return;
            }

            // A special channel or the store-only setting both send the user to the store instead
            // of downloading in the app.
            boolean downloadPaused = ChannelManager.isSpecialChannel(adapter.context)
                    || adapter.isDownloadPaused();
            if (downloadPaused) {
                // open GP
                try {
                    // The market: scheme needs a store app; if starting it throws, the same
                    // package page opens as a web address in a browser.
                    Uri uri = Uri.parse("market://details?id=" + appInfo.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    adapter.context.startActivity(intent);
                } catch (Exception e) {
                    WebActivity.openInBrowser(adapter.context,
                            String.format("http://play.google.com/store/apps/details?id=%s", appInfo.getPackageName()));
                }
            } else {
                if (!DownloadTasks.isCompleted(appInfo, adapter.downloadManager)) {
                    DownloadTask task = adapter.downloadManager.findTask(appInfo.getId(), appInfo.getSourceType());

                    if (task != null) { // 暂停下载
                        final long taskId = task.getId();

                        // Only a task that is preparing, downloading or waiting is paused, which
                        // ends the click; any other status falls through to enqueue below.
                        switch (adapter.downloadManager.getTaskStatus(taskId)) {
                            case DownloadTask.STATE_PREPARE:
                            case DownloadTask.STATE_DOWNLOADING:
                            case DownloadTask.STATE_WAITING:
                            	adapter.downloadManager.pauseTask(taskId);
                                return;
                        }
                    }

                    // The enqueue result picks the feedback: 1 shows a toast and sends reports, 2
                    // and 4 only show a toast, 3 installs from the saved path, and any other value
                    // does nothing.
                    switch (DownloadTasks.enqueue(appInfo, adapter.downloadManager)) {
                        case 1: {
                            adapter.showToast(adapter.context.getString(
                                    R.string.dw__download_app_tip, appInfo.getName()));

                            // report item pair
                            String pkgName = appInfo.getPackageName();
                            // The pair report, tagged "tools", goes to whichever RecommendListener
                            // the ServiceLocator supplies.
                            ServiceLocator.getInstance(RecommendListener.class)
                                    .onItemPair(pkgName, "tools");

                            StatsReporter.getInstance().reportBanner(pkgName);
                            // The extra report is sent only for packages in PackageWhitelist.
                            if (PackageWhitelist.isWhitelisted(pkgName)) {
                                StatsReporter.getInstance().reportAdLock(pkgName);
                            }
                        }
                        break;

                        case 2:
                        case 4: {
                            adapter.showToast(adapter.context.getString(
                                    R.string.dw__download_app_tip, appInfo.getName()));
                        }
                        break;

                        case 3: { // 下载成功
                            String url = DownloadTasks.getSavePath(appInfo, adapter.downloadManager);

                            // An empty save path skips the install with no message.
                            if (!TextUtils.isEmpty(url)) {
                                PackageUtils.installApk(adapter.context, url);
                            }
                        }
                        break;
                    }

                } else { // 直接安装
                    // The cast requires the store to return a DownloadTaskDetail here; a missing
                    // task skips the install silently.
                    DownloadTaskDetail detail = (DownloadTaskDetail) adapter.downloadManager.findTask(appInfo.getId(),
                            appInfo.getSourceType());
                    if (detail != null) {
                        String filePath = detail.getFilePath();
                        PackageUtils.installApk(adapter.context, filePath);
                    }
                }
            }
        }
    }
	
}
