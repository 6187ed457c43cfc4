package com.mirilio;

import android.content.Context;

import com.lansavik.baseui.framework.InitializableModule;

/**
 * Description : 手机加速供外部调用的接口
 * PackageName : com.mirilio
 */
public interface IModuleStatus extends InitializableModule {

    /**
     * Opens the process white list screen.
     */
    boolean openProcessWhiteList(Context context);

    /**
     * Opens the phone cooler screen.
     */
    boolean openPhoneCooler(Context context);
}
