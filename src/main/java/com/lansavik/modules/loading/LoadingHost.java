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
    DownloadStore getModel();

    /**
     * Download state code of the app's task (3 = finished).
     */
    int getCode(DownloadRequest entry);

    /**
     * Local file path of the app's task.
     */
    String getMessage(DownloadRequest entry);

    /**
     * Whether download notifications are shown.
     */
    Switchable getToggle();

    /**
     * Empty-state view of the download lists; may be null.
     */
    LoadingPage getPage();
}
