/*
 * Decides on each PeriodicRunner round whether to request an automatic junk scan. The service must
 * be enabled, the screen on, and both auto-clean and the junk limit turned on.
 */
package com.lansavik.clean.garbage.service;

import android.content.Intent;

import com.lansavik.product.FlagPrefs;
import com.lansavik.baseui.framework.service.MockServiceManager;

class GarbageScanTrigger implements Runnable {

	final CleanGarbageService service;

	GarbageScanTrigger(CleanGarbageService service) {
		this.service = service;
	}

	@Override
	public void run() {
		boolean isAutoStart = service.enabled
				&& service.screenOn
				&& service.setting.isAutoCleanEnabled(service.context)
				&& service.setting.isJunkLimitEnabled(service.context);

		if (isAutoStart) {
			long now = System.currentTimeMillis();
			// WorkService.autoScanGarbage writes this timestamp; the default 0 makes the first
			// check pass at once.
			long lastTime = FlagPrefs.getLong("t_garbage_scan", 0);
			// 相隔12小时
			if (Math.abs(now - lastTime) >= 60 * 60 * 1000 * 12) {
				Intent intent = new Intent(service.context, WorkService.class);
				intent.setAction("Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWR9dzh0SVdAXlNUbA==");
				MockServiceManager.startService(service.context, intent);
			}
		}
	}
}
