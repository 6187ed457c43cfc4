/*
 * Module entry point whose init adds a FloatService instance to MockServiceManager, starts that
 * service with an explicit intent, and returns true.
 */
package com.lansavik.clean.module.floatview.plugin;

import android.content.Context;
import android.content.Intent;

import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.module.floatview.service.FloatService;
import com.mirilio.IModuleService;

public class ModuleFloatViewImp implements IModuleService {

	@Override
	public boolean init(Context context) {
		MockServiceManager.getInstance().addService(new FloatService());
		MockServiceManager.startService(context, new Intent(context, FloatService.class));
		return true;
	}
}
