/*
 * Application base that starts up only in the main process. attachBaseContext and onCreate both
 * check isSubProcess, and only in the main process do they load the product code, run onSetup,
 * initialize the registered modules and then call onAppReady. The onPreCreate hook runs in every
 * process.
 */
package com.lansavik.baseui.app;

import android.app.Application;
import android.content.Context;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ProductCode;
import com.lansavik.general.device.ProcessInfo;
import com.lansavik.general.storage.DebugLog;

public abstract class BaseApplication extends Application {
	/**
	 * 0 means not yet computed, -1 a sub-process and 1 the main process; the first isSubProcess
	 * call stores the answer here.
	 */
	private int processState = 0;

	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);

		if (!isSubProcess()) {
			onMainProcessAttached();
		}
	}

	public void onCreate() {
		super.onCreate();
		// onPreCreate runs before the process check, so it also runs in sub-processes.
		onPreCreate();
		if (!isSubProcess()) {
			ProductCode.loadProductCode(BaseApplication.this);
			onSetup();
			initAll();
		}
	}

	protected void onPreCreate() {
	}

	protected void initAll() {
		this.initModules();
		this.onAppReady();
	}

	protected void onSetup() {
	}

	/**
	 * 进程名包含':'时视为子进程
	 */
	public boolean isSubProcess() {
		if (processState == 0) {
			String process = ProcessInfo.getCurrentProcessName();
			if (DebugLog.isEnabled()) {
				DebugLog.getLogger().debug("Current process is " + process);
			}

			// Example: "app:remote" gives -1, while a name without ':' or a null name gives 1,
			// which counts as the main process.
			processState = (process != null && process.indexOf(':') >= 0) ? -1 : 1;
		}

		return processState == -1;
	}

	protected abstract void onMainProcessAttached();

	protected abstract void onAppReady();

	/**
	 * Times the module registry's initialization in milliseconds and logs the time only when debug
	 * logging is on.
	 */
	protected void initModules() {
		long cost = System.currentTimeMillis();
		ModuleOperator.getRegistry().initModules(this);
		long finish = System.currentTimeMillis();
		if (DebugLog.isEnabled()) {
			DebugLog.getLogger().debug("初始化module 用时：" + (finish - cost) + "ms");
		}
	}
}
