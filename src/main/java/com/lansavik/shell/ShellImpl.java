package com.lansavik.shell;

import android.content.Context;

import com.lansavik.modules.config.ShellModule;

/**
 * The "shell" module: creates the shared shell session. Root is asked for only when a feature needs it.
 */
public class ShellImpl implements ShellModule {

    @Override
    public boolean init(Context context) {
        ShellManager.getOrCreate(context);
        return true;
    }
}
