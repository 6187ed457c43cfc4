package com.mirilio;

import android.content.Context;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.InitializableModule;

/**
 * Description : 模块开启的检查接口，检测模块的开关状态
 */
public interface IModuleChecker extends IInit, InitializableModule {

    /**
     * Reports whether the module's switch is on for this context.
     */
    boolean isAvailable(Context ctx);

}
