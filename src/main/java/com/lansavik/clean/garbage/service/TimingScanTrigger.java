/*
 * Decides on each PeriodicRunner round whether to request a timed clean from WorkService. The
 * service must be enabled, the screen on, and auto-clean and scheduling turned on. It then
 * requires the configured number of hours since the last timed scan.
 */
package com.lansavik.clean.garbage.service;

import android.content.Intent;

import com.lansavik.product.FlagPrefs;
import com.lansavik.baseui.framework.service.MockServiceManager;

/**
 * 自动清理
 *
 */
class TimingScanTrigger implements Runnable {

	final CleanGarbageService service;

	TimingScanTrigger(CleanGarbageService service) {
		this.service = service;
	}

	@Override
	public void run() {
		boolean isAutoStart = service.enabled
				&& service.screenOn
				&& service.setting.isAutoCleanEnabled(service.context)
				&& service.setting.isScheduled(service.context);

		if (isAutoStart) {
			// Hours between timed scans, e.g. 6 gives 60 × 60 × 1000 × 6 = 21,600,000 ms; 0 lets
			// every 20 s round pass.
			int interval = service.setting.getTimedScanInterval(service.context);
			long now = System.currentTimeMillis();
			// WorkService.notifyCleanResult writes this key before it scans, even when nothing is
			// found.
			long lastTime = FlagPrefs.getLong("t_timing_scan", 0);
			// The 1000L forces long arithmetic, so large hour counts do not overflow int.
			if (Math.abs(now - lastTime) >= 60 * 60 * 1000L * interval) {
				final Intent intent = new Intent(service.context, WorkService.class);
				intent.setAction("Xqrk4ev9/sD01NTX3qKumbC7tLzN");
				MockServiceManager.startService(service.context, intent);
			}
		}
	}
}
