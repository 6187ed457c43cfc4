package com.mirilio;

import android.content.Context;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.InitializableModule;

/**
 * Description : 游戏加速供外部调用的接口
 */
public interface IModuleChecker extends IInit, InitializableModule {

    /**
     * Opens the game folder screen; false when it cannot be started.
     */
    boolean openGameFolder(Context context);

}
