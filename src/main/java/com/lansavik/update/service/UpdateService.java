/*
 * Bound service that fetches an update package to a local path and reports its completion.
 * startUpdate skips the network when UpdateController.verifyFileHash accepts the existing file.
 * Otherwise it prepares the path and starts a DownloadTask whose events arrive in
 * DownloadCallback. The downloading flag keeps a second call from starting a parallel download,
 * and onDownloadFinished resets it and drops the task.
 */
package com.lansavik.update.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.lansavik.update.controller.UpdateController;
import com.lansavik.update.controller.UpdateNotifier;
import com.lansavik.update.model.UpdateResult;

import java.io.File;

import z.hol.net.download.DownloadListener;
import z.hol.net.download.DownloadTask;

public class UpdateService extends Service {

    /**
     * Package-private, like showProgress, so DownloadCallback can read it for the progress notice.
     */
    String appName;

    boolean showProgress = false;

    private boolean downloading = false;

    private boolean fileReady = false;

    private ServiceBinder binder = new ServiceBinder(this);

    private DownloadTask downloadTask;

    private DownloadListener downloadCallback = new DownloadCallback(this);

    private String filePath;

    public static void bind(Context context, ServiceConnection connection) {
        // BIND_AUTO_CREATE starts the service if it is not already running.
        context.bindService(new Intent(context, UpdateService.class), connection, BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void startUpdate(String local, String appName, UpdateResult ur) {
        // Path and name are stored before the busy check, so a call during a download still
        // replaces the values used on completion.
        filePath = local;
        this.appName = appName;
        if (isDownloading()) {
            return;
        }
        fileReady = UpdateController.verifyFileHash(local, ur);
        // 文件存在
        if (!fileReady) {

            File file = new File(local);
            File dir;
            // A missing file gets its parent directories created; an existing file that failed
            // verification is deleted so the download starts fresh.
            if (!file.exists()) {
                dir = file.getParentFile();
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            } else {
                file.delete();
            }

            // Set before start so any re-entrant call returns at the busy check.
            setDownloading(true);

            downloadTask = new DownloadTask(-1024,
                    ur.getUrl(), local, downloadCallback);

            downloadTask.start();
        } else {
            // An already valid file runs the completion path directly, recording the path and
            // clearing the notice without downloading.
            downloadCallback.onComplete(-1024);
        }
    }

    public void showNotification(String appName, String tickerText, int drawable) {
        UpdateNotifier updateNotifier = UpdateNotifier.getInstance(this);
        updateNotifier.showUpdateNotice(appName, tickerText, updateNotifier.getClickIntent(),
                drawable);
    }

    public boolean isDownloading() {
        return downloading;
    }

    final void setDownloading(boolean isDownloading) {
        this.downloading = isDownloading;
    }

    final void installFile() {
        // Without an UpdateController instance, or with an empty path, the finished file's path is
        // not recorded anywhere.
        if (UpdateController.getInstance() != null && !TextUtils.isEmpty(filePath)) {
            UpdateController.getInstance().saveDownloadPath(filePath);
        }
    }

    void onDownloadFinished(long requestId) {
        UpdateNotifier.getInstance(this).cancelDownloadNotice(requestId, 1024);
        setDownloading(false);
        downloadTask = null;
    }
}
