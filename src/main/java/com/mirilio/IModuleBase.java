package com.mirilio;

import com.lansavik.baseui.framework.InitializableModule;

/**
 * Description : 模块Base
 */
public interface IModuleBase extends InitializableModule{
}
