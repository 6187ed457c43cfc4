package com.mirilio;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.InitializableModule;

/**
 * Description : 有关模块的回调
 */
public interface IModuleCallback extends IInit,InitializableModule {

}
