/*
 * Registers a ModuleTrafficImp under the key "traffic". init later looks that module up and
 * initializes it, so register has to run before init.
 */
package com.lansavik.clean.traffic.plugin;

import android.content.Context;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.mirilio.IModuleHost;

public class ModuleTrafficRegister implements IInit, ModuleRegistrar {

	@Override
	public void register(ModuleManager manager) {
		manager.registerModule("traffic", IModuleHost.class,
				new ModuleTrafficImp());
	}

	@Override
	public boolean init(Context context) {
		IModuleHost host = (IModuleHost) ModuleOperator.getModule(
				"traffic", IModuleHost.class);
		// Returns false, and initializes nothing, when the lookup finds no module under "traffic".
		if (host != null) {
			host.init(context);
			return true;
		}
		return false;
	}
}
