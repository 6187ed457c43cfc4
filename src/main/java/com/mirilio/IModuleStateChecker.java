package com.mirilio;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lansavik.baseui.framework.InitializableModule;

/**
 * Description : 模块状态检测
 * PackageName : com.mirilio
 */
public interface IModuleStateChecker extends InitializableModule {
    /**
     * context must be non-null. pkgName carries no such annotation.
     */
    boolean checkModuleState(@NonNull Context context, String pkgName);

    boolean isModuleReady(@NonNull Context context);
}
