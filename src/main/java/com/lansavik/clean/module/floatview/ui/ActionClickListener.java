/*
 * Handles taps on an app row's action button. It resolves the row's AppInfo from the holder's
 * adapter position, then opens the app if it is installed; otherwise it sends the user to the
 * store page, resumes an existing download, enqueues a new one or installs a finished APK. The
 * holder field must be set before clicks arrive, and AppViewHolder does this right after
 * construction. Every download check goes through the adapter's downloadManager, mostly via the
 * DownloadTasks helpers, so the listener keeps no download state of its own.
 */
package com.lansavik.clean.module.floatview.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.market.api.model.AppInfo;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.baseui.app.WebActivity;
import com.lansavik.clean.module.floatview.FloatStrings;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.general.ChannelManager;
import com.lansavik.modules.recommend.RecommendListener;
import com.lansavik.stat.ServiceLocator;
import com.velbenix.download.task2.DownloadTasks;
import z.hol.net.download.DownloadTask;
import z.hol.net.download.task.DownloadTaskDetail;

import java.io.File;

class ActionClickListener implements View.OnClickListener {

    /**
     * Supplies the context, the list items, the download manager, toast display and the
     * empty-state flag.
     */
    final SurpriseToolsAdapter adapter;

    /**
     * Assigned by the owning view holder after construction; while it is null, clicks do nothing.
     */
    AppViewHolder holder;

    ActionClickListener(SurpriseToolsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (holder != null) {
            int position = holder.getAdapterPosition();
            // A negative position means the row is not bound to an item, so there is nothing to
            // act on.
            if (position < 0) {
                return;
            }
            final AppInfo item = adapter.getItem(position);
            // A non-zero comparison means the package is installed: it is opened
            // directly; zero goes on to the store and download paths.
            if (PackageUtils.compareVersion(adapter.context, item.getPackageName(), 0, false) != 0) {
                PackageUtils.launchApp(item.getPackageName(), adapter.context);
            } else {
                // The type is set before any lookup because findTask below is keyed on appId and
                // getType(), so every lookup in this method uses type 2.
                item.setFlags(1024);
                item.setType(2);
                int strResId = FloatStrings.dialog_btn_try_immeditaly;
                if (DownloadTasks.isCompleted(item, adapter.downloadManager)) {
                    // the finished download's file is gone: drop the task
                    if (!new File(DownloadTasks.getSavePath(item, adapter.downloadManager)).exists()) {
                        DownloadTasks.cancel(item, adapter.downloadManager);
                        adapter.showToast(adapter.context.getString(FloatStrings.dw__download_app_tip, item.getAppName()));
                        return;
                    }
                }
                // On special channels or in the empty state, the in-app downloader is skipped and
                // the store page is opened instead.
                if (ChannelManager.isSpecialChannel(adapter.context) || adapter.isEmptyState()) {

                    String pkg = item.getPackageName();
                    // If no activity handles the market: scheme, startActivity throws, and the web
                    // store page is opened in a browser instead.
                    try {
                        Uri uri = Uri.parse("market://details?id=" + pkg);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        adapter.context.startActivity(intent);
                    } catch (final Exception e1) {
                        WebActivity.openInBrowser(adapter.context,
                                String.format("http://play.google.com/store/apps/details?id=%s", pkg));
                    }
                    // The download is reported whether the store app or the browser was opened.
                    StatsReporter.getInstance().reportFloatDownload(pkg);

                    return;
                }
                // Not yet completed: an existing task is resumed when its state allows it;
                // otherwise a new download is enqueued.
                if (!DownloadTasks.isCompleted(item, adapter.downloadManager)) {
                    DownloadTask metaTask = adapter.downloadManager
                            .findTask(item.getAppId(), item.getType());
                    if (metaTask != null) {
                        long taskId = metaTask.getId();
                        int taskState = adapter.downloadManager.getTaskState(taskId);
                        // States 0, 1 and 4 are toggled and the method returns; any other state
                        // falls through to a fresh enqueue.
                        switch (taskState) {
                            case 0:
                            case 1:
                            case 4:
                                adapter.downloadManager.toggleTask(taskId);
                                return;
                        }
                    }
                    // Enqueue status 1 shows a toast and records and reports the package, 3
                    // installs the saved APK when a path exists, 2 and 4 only show the toast, and
                    // any other value does nothing.
                    int status = DownloadTasks.enqueue(item, adapter.downloadManager);
                    switch (status) {
                        case 1:
                            adapter.showToast(adapter.context.getString(FloatStrings.dw__download_app_tip, item.getAppName()));
                            String pkg = item.getPackageName();
                            ServiceLocator.getInstance(RecommendListener.class).onItemPair(pkg, "tools");
                            StatsReporter.getInstance().reportFloatDownload(pkg);
                            break;
                        case 3:
                            String apkFile = DownloadTasks.getSavePath(item, adapter.downloadManager);
                            if (!TextUtils.isEmpty(apkFile)) {
                                PackageUtils.installApk(adapter.context, apkFile);
                            }
                            break;
                        case 2:
                        case 4:
                            adapter.showToast(adapter.context.getString(FloatStrings.dw__download_app_tip, item.getAppName()));
                            break;
                    }
                } else {
                    // The download is completed and its file existed at the check above, so the
                    // APK is installed from the task's save path; the cast throws if findTask
                    // returns another DownloadTask type.
                    DownloadTaskDetail d = (DownloadTaskDetail) adapter.downloadManager.findTask(item.getAppId(),
                            item.getType());
                    if (d != null) {
                        String apkFile = d.getSavePath();
                        PackageUtils.installApk(adapter.context, apkFile);
                    }
                }
            }
        }

    }
}
