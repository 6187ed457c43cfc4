/*
 * Decides on each PeriodicRunner round whether to request a memory check from WorkService. The
 * service must be enabled, the screen on, and both auto-clean and the memory limit turned on. It
 * then requires ten minutes since the last recorded memory scan.
 */
package com.lansavik.clean.garbage.service;

import android.content.Intent;

import com.lansavik.product.FlagPrefs;
import com.lansavik.baseui.framework.service.MockServiceManager;

/**
 * 每十分钟自动扫描内存
 *
 */
class MemoryScanTrigger implements Runnable {

	private final long intervalMs;
	final CleanGarbageService service;

	public MemoryScanTrigger(CleanGarbageService service) {
		this.service = service;
		// 1,000 × 60 × 10 = 600,000 ms, i.e. ten minutes.
		this.intervalMs = android.text.format.DateUtils.SECOND_IN_MILLIS * 60 * 10;
	}

	@Override
	public void run() {
		boolean isAutoStart = service.enabled
				&& service.screenOn
				&& service.setting.isAutoCleanEnabled(service.context)
				&& service.setting.isMemoryLimitEnabled(service.context);

		if (isAutoStart) {
			long now = System.currentTimeMillis();
			// WorkService.scanMemory writes this key only after its own setting checks pass; until
			// then the default 0 lets the check succeed on every round.
			long lastTime = FlagPrefs.getLong("t_memery_free_scan", 0);
			long deta = Math.abs(now - lastTime);
			
			if (deta >= intervalMs) {
				final Intent intent = new Intent(service.context, WorkService.class);
				intent.setAction(WorkService.memoryScanAction);
				MockServiceManager.startService(service.context, intent);
			}
		}
	}
}
