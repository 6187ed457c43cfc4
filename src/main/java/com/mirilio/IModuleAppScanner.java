package com.mirilio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.lansavik.baseui.framework.InitializableModule;

/**
 * Description : 自启管理供外部调用的接口
 * PackageName : com.mirilio
 */
public interface IModuleAppScanner extends InitializableModule {
    /**
     * Opens the startup white list screen.
     */
    boolean openStartupWhiteList(@NonNull Context context);

    /**
     * Disables the package's boot receivers (needs root). Both the package manager and the package
     * name must be non-null.
     */
    void disableBootReceivers(@NonNull PackageManager pm, @NonNull String pkgName);
}
