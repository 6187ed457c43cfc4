package com.mirilio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.lansavik.baseui.framework.InitializableModule;

/**
 * Description : 程序扫描
 * PackageName : com.mirilio
 */
public interface IModuleAppScanner extends InitializableModule {
    boolean isEnabled(@NonNull Context context);

    /**
     * Both the package manager and the package name must be non-null.
     */
    void scanPackage(@NonNull PackageManager pm, @NonNull String pkgName);
}
