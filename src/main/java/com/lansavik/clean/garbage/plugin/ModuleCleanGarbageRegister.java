/*
 * Registers a new ModuleCleanGarbageImp as the IModuleJunkCleaner implementation under the module
 * key clean_garbage.
 */
package com.lansavik.clean.garbage.plugin;

import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.mirilio.IModuleJunkCleaner;

public class ModuleCleanGarbageRegister implements ModuleRegistrar {
    @Override
    public void register(ModuleManager moduleManager) {
        moduleManager.registerModule("clean_garbage", IModuleJunkCleaner.class, new ModuleCleanGarbageImp());
    }
}
