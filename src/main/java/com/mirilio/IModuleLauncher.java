package com.mirilio;

import android.content.Intent;
import android.graphics.Bitmap;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.IModule;

/**
 * Description : 其他模块的发现接口
 */
public interface IModuleLauncher extends IInit, IModule {
    /**
     * Translates a caller's request code. deliverResult later receives results by request code.
     */
    int mapRequestCode(int requestCode);

    void deliverResult(int requestCode, Intent data);

    /**
     * The target is named by a string. finish and intent are passed through with the launch.
     */
    void launchModule(String aClass, int request, boolean finish, Intent intent);

    void launchModuleWithIcon(String aClass, Bitmap icon, boolean finish, Intent intent);
}
