/*
 * Keeps process-wide engine state: a lazily created icon loader, a flag recording whether the scan
 * engine has started, and a stored application context.
 */
package com.lansavik.module.virusscan.engine;

import android.content.Context;

import com.cyroza.engine.AVLEngine;
import com.lansavik.general.storage.DebugLog;

import z.hol.image.loader.core.CleanEntry;

/**
 * 引擎管理器
 * 
 */
public class AvlEngineManager {
	/**
	 * Created on the first getIconLoader call and reused afterwards; the context passed later is
	 * ignored.
	 */
	private static CleanEntry iconLoader = null;
	private static Boolean initialized = false;
	private static Context appContext;

	public static CleanEntry getIconLoader(Context context) {
		if (iconLoader == null) {
			iconLoader = new CleanEntry(context);
			iconLoader.setDefaultIcon(com.lansavik.clean.model.DrawableIds.pic_default_app);
		}
		return iconLoader;
	}

	/**
	 * Calls AVLEngine.Init only while the flag is false and treats a return of 0 as success. A
	 * nonzero return or an exception leaves the flag false, so the next call tries again. After a
	 * success, every call returns true without touching the engine, unless setInitialized resets
	 * the flag.
	 */
	public static boolean initEngine(Context context) {
		synchronized (initialized) {
			if (!initialized) {
				try {
					initialized = (0 == AVLEngine.Init(context));
				} catch (Exception e) {
					DebugLog.getInstance().log((Object) e.getMessage());
					initialized = false;
				}
			}
			return initialized;
		}
	}

	public static void setInitialized(boolean initialized) {
		AvlEngineManager.initialized = initialized;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static void setAppContext(Context appContext) {
		AvlEngineManager.appContext = appContext;
	}
}
