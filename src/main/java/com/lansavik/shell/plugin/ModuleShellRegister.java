/*
 * Registers a ShellImpl with the module manager under the key "shell" and later initializes it
 * through that key. Call register before init, because init fetches the module by the same key and
 * casts it to ShellModule before calling its init.
 */
package com.lansavik.shell.plugin;

import android.content.Context;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.modules.config.ShellModule;
import com.lansavik.shell.ShellImpl;

public class ModuleShellRegister implements IInit, ModuleRegistrar {

	@Override
	public void register(ModuleManager manager) {
		manager.registerModule("shell", ShellModule.class, new ShellImpl());
	}

	@Override
	public boolean init(Context context) {
		return ((ShellModule) ModuleOperator.getModule("shell", ShellModule.class)).init(context);
	}
	
}
