/*
 * Registers ModuleFloatViewImp with the module manager under the key "module_floatview" as its
 * IModuleService.
 */
package com.lansavik.clean.module.floatview.plugin;

import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.mirilio.IModuleService;

public class ModuleFloatViewRegister implements ModuleRegistrar {

	@Override
	public void register(ModuleManager moduleManager) {
		moduleManager.registerModule("module_floatview", IModuleService.class, new ModuleFloatViewImp());
	}

}
