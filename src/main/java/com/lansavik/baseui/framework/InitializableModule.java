package com.lansavik.baseui.framework;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 可初始化的模块接口
 */
public interface InitializableModule extends Module {

    /**
     * Opens the module's own screen; callers reach every module entry through this name.
     */
    boolean open(@NonNull Context appContext);

}
