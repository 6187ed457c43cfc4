package com.mirilio;

import android.content.Context;

import com.lansavik.baseui.framework.InitializableModule;

/**
 * Description : 模块状态查询
 * PackageName : com.mirilio
 */
public interface IModuleStatus extends InitializableModule {

    /**
     * Separate from isScanning: a module can be ready but idle.
     */
    boolean isReadyToScan(Context context);

    boolean isScanning(Context context);
}
