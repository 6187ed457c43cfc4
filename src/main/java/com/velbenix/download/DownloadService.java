/*
 * A service that gets the download store from the download module at creation. It then starts a
 * background-priority HandlerThread whose looper setup creates and registers a
 * ServiceDownloadListener. Teardown quits that thread and unregisters the listener. installApk is
 * the hook the listener calls to install a completed APK.
 */
package com.velbenix.download;

import android.content.Intent;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;
import android.support.annotation.Nullable;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.framework.service.MockService;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.modules.loading.LoadingHost;
import com.lansavik.modules.loading.Switchable;
import z.hol.net.download.file.DownloadStore;
import z.hol.model.DownloadInfo;

/**
 * 下载任务状态变更service
 */
public class DownloadService extends MockService {

    /**
     * Shared with ServiceDownloadListener, which reads the auto-install toggle from it.
     */
    LoadingHost downloadModule;

    DownloadStore downloadManager;
    /**
     * Assigned on the DownloadThread once its looper is ready, not during onCreate.
     */
    ServiceDownloadListener listener;
    private HandlerThread stateThread;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadModule = ModuleOperator.getModule("download", LoadingHost.class);
        downloadManager = downloadModule.getDownloadStore();

        // Releasing an existing thread first keeps a second listener from staying registered.
        if (stateThread != null)
            releaseResources();

        stateThread = new DownloadThread(this, "downstate", Process.THREAD_PRIORITY_BACKGROUND);
        stateThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    private void releaseResources() {
        if (stateThread != null) {
            // On API 18 and later, quitSafely lets messages already queued finish. Earlier
            // versions only have quit, which drops them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                stateThread.quitSafely();
            else
                stateThread.quit();
            stateThread = null;
        }

        // The listener is null if the thread quit before its looper was prepared, so there may be
        // nothing to remove.
        if (listener != null && downloadManager != null) {
            downloadManager.removeListener(listener);
            listener = null;
        }
    }

    void installApk(DownloadInfo downloadInfo, Switchable autoInstallToggle) {
        PackageUtils.installApk(getApplicationContext(), downloadInfo.getFilePath());
    }
}
