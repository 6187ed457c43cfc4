package com.lansavik.modules.loading;

import android.content.Context;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.Module;

import z.hol.model.DownloadRequest;
import z.hol.net.download.file.DownloadStore;

/**
 * Download module ("download"): the download manager screen, its task store and settings.
 */
public interface LoadingHost extends IInit, Module {

    /**
     * Opens the download manager screen; false when it cannot be started.
     */
    boolean open(Context context);

    /**
     * The shared download task store. Throws LoadingException before init.
     */
    DownloadStore getDownloadStore();

    /**
     * Adds the app's download task, or restarts it when it failed or was paused. Returns 1 for a
     * new task, 2 for a restarted one, 4 for one still running, else 3 (finished).
     */
    int enqueueDownload(DownloadRequest entry);

    /**
     * Local file path of the app's task; null when it has none.
     */
    String getSavePath(DownloadRequest entry);

    /**
     * Whether a finished app download is installed at once.
     */
    Switchable getAutoInstallToggle();

    /**
     * Empty-state view of the download lists; may be null.
     */
    LoadingPage getPage();
}
