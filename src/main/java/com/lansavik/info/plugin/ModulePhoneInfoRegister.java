/*
 * Registers a PhoneInfoLauncher with the module manager, under the "phoneinfo" key and the
 * BundleHandler type, when the framework calls register.
 */
package com.lansavik.info.plugin;

import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.lansavik.info.PhoneInfoLauncher;
import com.lansavik.modules.callback.BundleHandler;

/**
 * 手机信息模块实现
 */
public class ModulePhoneInfoRegister implements ModuleRegistrar {
    @Override
    public void register(ModuleManager manager) {
        manager.registerModule("phoneinfo", BundleHandler.class, new PhoneInfoLauncher());
    }
}
