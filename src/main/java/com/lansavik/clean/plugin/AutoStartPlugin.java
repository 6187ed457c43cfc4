/*
 * Exposes the startup-management screens and a receiver-disabling action through the app-scanner
 * module interface. open starts StartupTabActivity directly, while createStartupIntent builds a
 * similar intent for the caller to start. openStartupWhiteList hosts the whitelist fragment inside
 * MajorCommonActivity, and disableBootReceivers hands the package to ReceiverManager.
 */
package com.lansavik.clean.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.lansavik.clean.helper.ReceiverManager;
import com.lansavik.clean.ui.StartupTabActivity;
import com.lansavik.clean.ui.StartupWhiteListFragment;
import com.lansavik.general.exception.AppException;
import com.lansavik.majorui.MajorCommonActivity;
import com.mirilio.IModuleAppScanner;

/**
 * 自启管理插件
 */
public class AutoStartPlugin implements IModuleAppScanner {

    /**
     * Returns the intent without starting it. Unlike open, it also adds FLAG_ACTIVITY_SINGLE_TOP.
     */
    public Intent createStartupIntent(@NonNull Context context) {
        Intent intent = new Intent(context, StartupTabActivity.class);
        if (!Activity.class.isInstance(context)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public void disableBootReceivers(@NonNull PackageManager packageManager, @NonNull String packageName) {
        // Any exception from ReceiverManager is printed and swallowed, so the caller gets no
        // signal of whether disabling succeeded.
        try {
            ReceiverManager.disablePackageReceivers(packageManager, packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean openStartupWhiteList(@NonNull Context context) {
        // The fragment is passed by class name for MajorCommonActivity to host, and the method
        // always reports true.
        MajorCommonActivity.start(context, StartupWhiteListFragment.class.getName());
        return true;
    }

    @Override
    public boolean open(@NonNull Context context) {
        Intent intent = new Intent(context, StartupTabActivity.class);
        if (!Activity.class.isInstance(context)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
