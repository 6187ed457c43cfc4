package com.mirilio;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.IModule;

/**
 * Description : 提供给外部调用的service接口
 */
public interface IModuleService extends IInit, IModule {
}
