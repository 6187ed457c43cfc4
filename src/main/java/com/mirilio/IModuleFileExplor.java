package com.mirilio;

import android.content.Context;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.IModule;

/**
 * Directory-browsing module that is also set up through IInit.
 */
public interface IModuleFileExplor extends IInit, IModule {
    void open(Context ctx, String path, String title, String from);

    @Override
    boolean init(Context context);
}
