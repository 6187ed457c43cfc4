package com.mirilio.ui.tools;

import android.content.Context;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.mirilio.IModuleJunkCleaner;

/**
 * Order matters: refresh the file caches, fetch remote config, then load the package garbage map.
 * A missing clean_garbage module skips its step.
 */
public class GarbageCleanTask implements Runnable {
	
	private Context appContext;

	public GarbageCleanTask(Context context) {
		// Application context so the task never holds an Activity.
		this.appContext = context.getApplicationContext();
	}

	@Override
	public void run() {
		refreshFileCaches();
		prepareRemoteData();
		loadPackageGarbageMap();
	}

	private void refreshFileCaches() {
		IModuleJunkCleaner module = ModuleOperator.getModule("clean_garbage",
				IModuleJunkCleaner.class);
		if (module != null) {
			module.refreshFileCaches(appContext);
		}
	}

	private void prepareRemoteData() {
		RemoteConfigLoader configReq = new RemoteConfigLoader(appContext);
		configReq.run();
	}

	private void loadPackageGarbageMap() {
		IModuleJunkCleaner module = ModuleOperator.getModule("clean_garbage",
				IModuleJunkCleaner.class);
		if (module != null) {
			module.loadPackageGarbageMap(appContext);
		}
	}
}
