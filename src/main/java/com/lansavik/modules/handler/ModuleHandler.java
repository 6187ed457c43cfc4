package com.lansavik.modules.handler;

import android.content.Context;

import com.lansavik.baseui.framework.Module;

/**
 * Handles a downloaded file of its own type ("romaster"); info is the download info.
 */
public interface ModuleHandler extends Module {

    void handle(Context context, Object info);
}
