/*
 * Implemented by code that registers its modules into a ModuleManager.
 */
package com.lansavik.baseui.framework;

public interface ModuleRegistrar {

    /**
     * 汇报一个程序模块已经实现
     */
    void register(ModuleManager moduleManager);

}
