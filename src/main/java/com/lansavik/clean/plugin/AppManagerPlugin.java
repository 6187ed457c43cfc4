/*
 * Opens the system-clean screen by starting SystemCleanTabActivity with the single-top flag, and
 * always reports success.
 */
package com.lansavik.clean.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.lansavik.clean.ui.SystemCleanTabActivity;
import com.mirilio.IModuleBase;

/**
 * 应用管理插件
 */
public class AppManagerPlugin implements IModuleBase {
    @Override
    public boolean open(@NonNull Context context) {
        Intent intent = new Intent(context, SystemCleanTabActivity.class);
        // A context that is not an Activity has no task to join, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK; addFlags below keeps it.
        if (!Activity.class.isInstance(context)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        return true;
    }
}
