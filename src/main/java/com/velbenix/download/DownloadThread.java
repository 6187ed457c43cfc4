/*
 * A HandlerThread that, once its looper is ready, creates the service's ServiceDownloadListener,
 * stores it on the service and registers it with the service's download store.
 */
package com.velbenix.download;

import android.os.HandlerThread;

class DownloadThread extends HandlerThread {
    final DownloadService service;

    DownloadThread(DownloadService service, String name, int priority) {
        super(name, priority);
        this.service = service;
    }

    @Override
    protected void onLooperPrepared() {
        // 在本线程的Looper准备好后注册下载监听
        service.listener = new ServiceDownloadListener(service);
        // Storing the listener on the service lets releaseResources unregister it later.
        service.downloadManager.addListener(service.listener);
    }
}
