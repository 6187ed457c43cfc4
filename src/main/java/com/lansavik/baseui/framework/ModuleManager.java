package com.lansavik.baseui.framework;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * Modules are keyed by name plus interface type, so one name can hold different implementations
 * for different types.
 */
public interface ModuleManager {

    void initModules(Context context);

    /**
     *  注册一个模块
     *
     * @param name      模块标识
     * @param type      模块接口类型
     * @param impl      模块实例
     *
     */
    void registerModule(String name, Class<? extends Module> type, Module impl);

    /**
     * 取得一个注册过的模块
     * @return  找不到会返回null
     */
    @Nullable
    Module getModule(String name, Class<? extends Module> type);
}
