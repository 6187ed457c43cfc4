/*
 * Registers the shortcut module under the name "shortcut" as the IModuleLauncher implementation.
 */
package com.lansavik.module.shortcut.plugin;

import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.mirilio.IModuleLauncher;

public class ModuleShortCutRegister implements ModuleRegistrar {

    private static final String MODULE_NAME = "shortcut";

    @Override
    public void register(ModuleManager moduleManager) {
         // The instance is registered uninitialised; init is not called here.
         moduleManager.registerModule(MODULE_NAME, IModuleLauncher.class,new ModuleShortCutImp());
    }
}
