package com.mirilio;

import com.lansavik.baseui.framework.InitializableModule;

/**
 * Description : 提供者
 */
public interface IModuleProvider extends InitializableModule{
}
