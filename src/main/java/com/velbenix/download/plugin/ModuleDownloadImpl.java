/*
 * Implements the "download" module: it opens the manager screen, sets up the download service and
 * store once, and passes enqueue and save-path queries on to DownloadTasks. init stores the
 * application context, starts a thread that warms the store, and registers and starts
 * DownloadService. Every store access goes through getDownloadStore, which throws until init has
 * set context.
 */
package com.velbenix.download.plugin;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.modules.loading.LoadingException;
import com.lansavik.modules.loading.LoadingHost;
import com.lansavik.modules.loading.LoadingPage;
import com.lansavik.modules.loading.Switchable;
import com.velbenix.download.DownloadManagerActivity;
import com.velbenix.download.DownloadService;
import com.velbenix.download.ToggleFlag;
import com.velbenix.download.task2.DownloadTasks;

import z.hol.model.DownloadRequest;
import z.hol.net.download.file.DownloadStore;

/**
 * Backs the "download" module; init must run before getDownloadStore and everything built on it.
 */
public class ModuleDownloadImpl implements LoadingHost {

    private Context context;
    private LoadingPage stateView;
    private ToggleFlag toggle;
    private DownloadService downloadService;

    /**
     * Returns false instead of propagating when startActivity throws, for example when a
     * non-activity context lacks the new-task flag.
     */
    @Override public boolean open(@NonNull Context context) {
        Intent intent = new Intent(context, DownloadManagerActivity.class);
        try {
            context.startActivity(intent);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override public boolean init(Context context) {
        // Keeps the application context, so the store is bound to the app rather than to the
        // caller.
        this.context = context.getApplicationContext();
        // A non-null service marks setup as done, so a second init does nothing and returns false.
        if (downloadService == null) {
            // The thread calls getDownloadStore, so context must be assigned before start.
            ModuleInitThread thread = new ModuleInitThread(this);
            thread.start();

            downloadService = new DownloadService();
            MockServiceManager.getInstance().addService(downloadService);

            Intent intent = new Intent(context, DownloadService.class);
            MockServiceManager.startService(context, intent);
            return true;
        }

        return false;
    }

    @Override public DownloadStore getDownloadStore() {
        if (context == null) {
            throw new LoadingException("download module never init, call init() first.");
        }
        // Looked up on each call rather than cached in a field.
        return DownloadStore.getInstance(context);
    }

    @Override public int enqueueDownload(DownloadRequest entry) {
        // Returns DownloadTasks' status code, with restarting of failed or paused tasks allowed.
        return DownloadTasks.enqueue(entry, getDownloadStore());
    }

    @Override public String getSavePath(DownloadRequest entry) {
        return DownloadTasks.getSavePath(entry, getDownloadStore());
    }

    @Override public Switchable getAutoInstallToggle() {
        // Created lazily on first request, then the same instance is returned.
        if (toggle == null) {
            toggle = new ToggleFlag();
        }
        return toggle;
    }

    @Override public LoadingPage getPage() {
        return stateView;
    }
}
