package com.mirilio;

import android.content.Context;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.IModule;

/**
 * Directory-browsing module that is also set up through IInit.
 */
public interface IModuleFileExplor extends IInit, IModule {
    /**
     * Opens the file browser at path; apkFilePath, when not empty, is marked as the selected path.
     */
    void open(Context context, String path, String title, String apkFilePath);

    @Override
    boolean init(Context context);
}
