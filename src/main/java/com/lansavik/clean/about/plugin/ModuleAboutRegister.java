/*
 * Registers a new AboutPlugin with the ModuleManager under the key "clean_about" as its
 * IModuleStateChecker implementation.
 */
package com.lansavik.clean.about.plugin;

import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.mirilio.IModuleStateChecker;

public class ModuleAboutRegister implements ModuleRegistrar {
    @Override
    public void register(ModuleManager moduleManager) {
        moduleManager.registerModule("clean_about", IModuleStateChecker.class, new AboutPlugin());
    }
}
