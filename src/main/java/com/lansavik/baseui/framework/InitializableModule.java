package com.lansavik.baseui.framework;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 可初始化的模块接口
 */
public interface InitializableModule extends Module {

    /**
     * 模块的初始化回调
     */
    boolean initialize(@NonNull Context appContext);

}
