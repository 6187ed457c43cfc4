/*
 * Handles the intent actions sent by CleanGarbageService and its triggers, and does the slow work
 * on the MockWorkService thread. Its jobs are refreshing the APK and large-file caches, keeping
 * the per-package garbage map, checking memory usage, scanning running processes, and running all
 * cleaners for the junk check. Results go into the ScanResultHolder singleton or into
 * notifications and toasts posted through UiHandler. Timestamps in FlagPrefs and ConfigCache files
 * tie these jobs to the triggers' intervals and to each other's quiet periods.
 */
package com.lansavik.clean.garbage.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;

import com.lansavik.product.FlagPrefs;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.framework.service.MockWorkService;
import com.lansavik.clean.CleanTask;
import com.lansavik.clean.cache2.CleanCacheDb;
import com.lansavik.clean.garbage.scan.ScanResultHolder;
import com.lansavik.clean.garbage.util.TrafficSettings;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.scan.ApkScanTask;
import com.lansavik.clean.scan.CleanSelectedTask;
import com.lansavik.clean.scan.CompositeCleaner;
import com.lansavik.clean.scan.LargeFileScanner;
import com.lansavik.clean.scan.RunningProcessScanTask;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.clean.util2.UiHandler;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.StorageMemory;
import com.lansavik.general.config.ConfigCache;
import com.lansavik.general.config.ConfigLoader;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.general.storage.ExternalStorageManager;
import com.mirilio.IModuleSetting;
import com.mirilio.model.ItemInfo;
import com.mirilio.model.NamedItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class WorkService extends MockWorkService {

	@Override
	@Nullable
	public IBinder onBind(Intent intent) {
		return super.onBind(intent);
	}

	@Override
	public boolean isWorkService() {
		return super.isWorkService();
	}
	/**
	 * Public, so MemoryScanTrigger and DelayedWorkStarter send the same strings that
	 * onHandleIntent matches.
	 */
	public static String memoryScanAction = "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWR9dzh1WkBHHQ==";
	public static String garbageScanAction = "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWRufHN9REpBVBpSIi4hM3g=";
	
	@Override
	public void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		
		final String action = intent.getAction();
		DebugLog.getInstance().log("CleanGarbage WorkService:" + action);
		
		if (!TextUtils.isEmpty(action)) {
			// This check stands alone rather than in the chain below: after refreshing, the action
			// still falls through the chain and matches no branch.
			if ("bg.scan.garbage".equals(action)) {
				refreshCaches();
			}
			
			// Only one branch runs per intent; an unknown action does nothing.
			if ("Xqrk4ev9/sD01NTX3qKumbC7tLzN".equals(action)) {
				handleTimingScan(intent);
			} else if ("Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWR9dzh0SVdAXlNUbA==".equals(action)) {
				autoScanGarbage(intent);
			} else if ("com.mirilio.action.apkadd".equals(action)) {
				addPackageGarbage(intent);
			} else if ("com.mirilio.action.init.garbagedb".equals(action)) {
				loadPackageGarbageMap();
			} else if (memoryScanAction.equals(action)) {
				handleMemoryScanAction(intent);
			} else if (garbageScanAction.equals(action)) {
				scanGarbage(intent);
			}
		}
	}
	
	/**
	 * Refreshes each cache at most once per 3 minutes (180,000 ms). The holder's getCleanedSize
	 * and getPendingSize values are used here as the times of the last refresh.
	 */
	private void refreshCaches() {
		/**
		 * 更新安装包信息缓存
		 */
		final long deta = 3 * 60 * 1000;
		Long cleanedSize = ScanResultHolder.getInstance().getCleanedSize();
		Long now = System.currentTimeMillis();
		if (now - cleanedSize > deta) {
			// Set to null during the scan, so readers do not see the old list while a new one is
			// being built.
			ScanResultHolder.getInstance().setCleanResults(null);
			ApkScanTask apkTask = ApkScanTask.getInstance(getApplicationContext());
			apkTask.execute(true);
			// The copy is taken before clearItems, which empties the scanner's own list.
			ScanResultHolder.getInstance().setCleanResults(copyOf(apkTask.getItems()));
			ScanResultHolder.getInstance().setCleanedSize(System.currentTimeMillis());
			apkTask.clearItems();
		}
		
		/**
		 * 更新大文件信息缓存
		 */
		Long pendingSize = ScanResultHolder.getInstance().getPendingSize();
		now = System.currentTimeMillis();
		if (now - pendingSize > deta) {
			ScanResultHolder.getInstance().setScanResults(null);
			LargeFileScanner largeTask = LargeFileScanner.getInstance(getApplicationContext());
			largeTask.execute(true);
			ScanResultHolder.getInstance().setScanResults(copyOf(largeTask.getItems()));
			ScanResultHolder.getInstance().setPendingSize(System.currentTimeMillis());
			largeTask.clearCache();
		}
	}
	
	/**
	 * The scanners' lists are cleared right after they are cached, so the cache keeps a copy.
	 */
	private static List<NamedItem> copyOf(List<NamedItem> items) {
		return items == null ? null : new ArrayList<NamedItem>(items);
	}
	
	/**
	 * Builds a new map from installed package name to its cached items, skipping packages with no
	 * entry in CleanCacheDb, and replaces the holder's map in one step.
	 */
	private void loadPackageGarbageMap() {
		HashMap<String, List<ItemInfo>> result = new HashMap<String, List<ItemInfo>>();
		List<PackageInfo> packages = PackageUtils.getInstalledPackages(getApplicationContext());
		
		for (PackageInfo pkg : packages) {
			String packageName = pkg.packageName;
			List<ItemInfo> items = CleanCacheDb.getInstance(getApplicationContext()).findItems(packageName);
			if (items != null) {
				result.put(packageName, items);
			}
		}
		
		ScanResultHolder.getInstance().setGroupedFiles(result);
	}
	
	/**
	 * Adds one newly installed package to the existing map. If the map was never loaded it does
	 * nothing, and a later full load will include the package.
	 */
	private void addPackageGarbage(Intent intent) {
		String packageName = intent.getExtras().getString("changed_pkg");
		Map<String, List<ItemInfo>> groupFiles = ScanResultHolder.getInstance().getGroupedFiles();
		if (groupFiles != null) {
			List<ItemInfo> items = CleanCacheDb.getInstance(getApplicationContext()).findItems(packageName);
			if (items != null) {
				groupFiles.put(packageName, items);
			}
		}
	}
	
	private void handleMemoryScanAction(Intent intent) {
		scanMemory();
	}
	
	/**
	 * Checks memory use against the user's limit, shows a notice within a daily cap, and records
	 * the notice time. autoScanGarbage reads that time to wait 4 hours before a junk notice.
	 */
	private void scanMemory() {
		try {
			IModuleSetting setting = (IModuleSetting) ModuleOperator.getModule(
					"setting", IModuleSetting.class);
			boolean isAutoStart = setting != null
					&& setting.isAutoCleanEnabled(getApplicationContext())
					&& setting.isScheduled(getApplicationContext());
			
			if (!isAutoStart) return;
			
			// Written before the measurement, so MemoryScanTrigger waits 10 minutes even if the
			// steps below fail.
			FlagPrefs.putLong("t_memery_free_scan", System.currentTimeMillis());
			
			int interval = setting.getMemoryLimit(getApplicationContext());
			StatsReporter.getInstance().reportTimingScan();
			long[] phoneMemory = StorageMemory.getMemorySizes(getApplicationContext());
			// Index 0 is used as free and index 1 as total, e.g. free 1,000 and total 4,000 give
			// calcUsagePercent(4,000, 3,000) = 75.
			long freeSize = phoneMemory[0];
			long totalSize = phoneMemory[1];
			
			int progress = calcUsagePercent(totalSize, (totalSize - freeSize));
			
			String msg = null;
			// getMemoryLimit is a percent threshold; with 75 % used and a limit of 70 the message
			// becomes "75%".
			if (progress >= interval) {
				msg = progress + "%";
			}
			
			// Only a pass that has a notice to show counts toward the daily cap. When the holder's
			// count is 2008, the cap is skipped.
			if (msg != null && ScanResultHolder.getInstance().getCount() != 2008) {
				// 判断是否需要发送通知
				int count = getNoticeCount(setting);

				ConfigCache countCache = new ConfigCache(getApplicationContext(), ".autoscan.cache",
						24 * 60 * 60 * 1000);
				
				// Notices shown so far within the cache's 24-hour freshness; an empty or
				// non-numeric value counts as 0.
				String readIfFresh = countCache.readIfFresh();
				int num = 0;
				if (!TextUtils.isEmpty(readIfFresh)) {
					try {
						num = Integer.valueOf(readIfFresh);
					} catch (NumberFormatException e) {
					}
				}
				// With a cap of 1, the first notice writes "1", and the next pass reads 1 ≥ 1 and
				// empties the message, which suppresses it.
				if (num >= count) {
					msg = "";
				} else {
					countCache.write(String.valueOf(num + 1));
				}
			}
			
			if (!TextUtils.isEmpty(msg)) {
				// 显示信息
				showMemoryNotice(true, msg);
				
				ConfigCache cache = new ConfigCache(getApplicationContext(), ".autoscan.time.cache",
						24 * 60 * 60 * 1000);
				cache.write(System.currentTimeMillis() + "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns 0 for a total of zero or less; the 100L keeps the product in long, and integer
	 * division truncates, e.g. used 2,999 of 4,000 gives 74.
	 */
	public static int calcUsagePercent(long total, long used) {
		if (total <= 0) {
			return 0;
		}
		return (int) (used * 100L / total);
	}
	
	/**
	 * Takes the cap from the loaded config's "notice_count" and saves it in TrafficSettings. If
	 * the config has no value, or loading or parsing throws, it uses the last saved value instead,
	 * so the initial 1 is always replaced.
	 */
	public int getNoticeCount(IModuleSetting setting) {
		int result = 1;

		try {
			ConfigLoader loader = new ConfigLoader(getApplicationContext(),
					setting.getProductCode(getApplicationContext()),
					true);
			HashMap<String, String> config = loader.load();
			if (config != null) {
				String noticeCount = config.get("notice_count");
				if (!TextUtils.isEmpty(noticeCount)) {
					result = Integer.valueOf(noticeCount);
					TrafficSettings.getInstance(getApplicationContext())
							.setAutoScanCount(result);
					return result;
				}
			}
		} catch (Exception e) {
		}
		result = TrafficSettings.getInstance(getApplicationContext())
				.getAutoScanCount();
		return result;
	}
	
	/**
	 * Does nothing when show is false. The tap intent opens MainActivity with the timed-scan
	 * action, and request code 1023 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
	 * repeats.
	 */
	private void showMemoryNotice(boolean show, String content) {
		if (show) {
			NotificationManager service = (NotificationManager) getApplicationContext()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			
			NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
			builder.setSmallIcon(DrawableRes2.ic_notify_clean);
			builder.setContentTitle(Html.fromHtml(
					getApplicationContext().getString(StringRes2.auto_scan_memory_notice_title, content)));
			builder.setContentText(getApplicationContext().getString(StringRes2.auto_scan_memory_notice_content));
			builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
			builder.setAutoCancel(true);
			
			Intent intent = new Intent();
			intent.setClassName(getApplicationContext(), "com.mirilio.ui.MainActivity");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setAction("Xqrk4ev9/sD01NTX3qKumbC7tLzN");
			
			builder.setContentIntent(
				PendingIntent.getActivity(getApplicationContext(),
				1023, intent, PendingIntent.FLAG_UPDATE_CURRENT));
			final Notification notification = builder.build();
			
			UiHandler.getHandler().post(new ScanNotifyTask(this, service, notification));
		}
	}
	
	/**
	 * Lock-screen scan started by DelayedWorkStarter: it measures running processes and overwrites
	 * the shared ScanResult. markIdle then allows CleanGarbageService.showCleanResult to toast it
	 * once at the next screen-on.
	 */
	private void scanGarbage(Intent intent) {
		try {
			RunningProcessScanTask taskone = new RunningProcessScanTask(getApplicationContext());
			taskone.execute(true);
			long size = CleanSelectedTask.totalSize(taskone.getResults());
			
			ScanResult cleanService = ScanResultHolder.getInstance().getCleanService();
			cleanService.time = System.currentTimeMillis();
			cleanService.timeText = timeFormat.format(new Date(cleanService.time));
			cleanService.size = size;
			cleanService.sizeText = FileSizeFormatter.formatFileSize(size, true, null);
			cleanService.markIdle();
			
			StatsReporter.getInstance().reportLockClean();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Hours and minutes only, e.g. "21:05", used in both the lock-screen and the timed-clean
	 * messages.
	 */
	public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	
	private void handleTimingScan(Intent intent) {
		StatsReporter.getInstance().reportTimingClean();
		notifyCleanResult();
	}
	
	private void notifyCleanResult() {
		// Stamped first, so TimingScanTrigger waits the full interval even when the scan fails or
		// finds nothing.
		FlagPrefs.putLong("t_timing_scan", System.currentTimeMillis());
		try {
			RunningProcessScanTask task = new RunningProcessScanTask(
					getApplicationContext());
			task.execute(true);
			long size = CleanSelectedTask.totalSize(task.getResults());
			// No toast when the scan finds nothing.
			if (size == 0) {
				return;
			}
			String formatted = timeFormat.format(new Date());
			String freeSize = FileSizeFormatter.formatFileSize(size, true, null);
			
			Context context = getApplicationContext();
			String msg = context.getString(StringRes2.screen_lock_clean_result, formatted, freeSize);
			
			UiHandler.getHandler().post(new ToastTask(this, context, msg));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs all cleaners and posts a junk notice if the total reaches the user's limit. It bails
	 * out early if a memory notice was shown in the last 4 hours, or if a junk notice is still
	 * recorded in its 24-hour cache.
	 */
	private void autoScanGarbage(Intent intent) {
		final IModuleSetting setting = (IModuleSetting) ModuleOperator.getModule("setting", IModuleSetting.class);
		if (setting == null) return;
		
		// Returns before the timestamp is written, so GarbageScanTrigger asks again on its next 20
		// s round.
		if (ScanResultHolder.getInstance().isScanning()) {
			// 正在扫描
			return;
		}
		
		FlagPrefs.putLong("t_garbage_scan", System.currentTimeMillis());
		
		try {
			StatsReporter.getInstance().reportLitterScan();

			ConfigCache cache = new ConfigCache(getApplicationContext(), ".autoscan.time.cache",
					24 * 60 * 60 * 1000);
			String readIfFresh = cache.readIfFresh();
			long now = System.currentTimeMillis();
			if (!TextUtils.isEmpty(readIfFresh)) {
				long doneTime = Long.parseLong(readIfFresh);
				// 4小时
				if (now - doneTime < 4 * 60 * 60 * 1000) {
					return;
				}
			}

			ConfigCache garbageCache = new ConfigCache(getApplicationContext(),
					".autoscan.garbage.count.cache", 24 * 60 * 60 * 1000);
			// Set to "1" below once a notice is posted, which blocks further notices while that
			// cache is fresh.
			boolean needToNotify = TextUtils.isEmpty(garbageCache.readIfFresh());
			if (!needToNotify) {
				return;
			}

			int selectedLimit = setting.getJunkLimit(getApplicationContext());
			// The limit is in megabytes, and shifting by 20 gives bytes, e.g. 100 → 104,857,600;
			// -1 means off and returns before the value is used.
			final long limitSize = (long) selectedLimit << 20;
			
			if (selectedLimit == -1) {
				// 不进行扫描
				return;
			}
			ScanResultHolder.getInstance().setScanning(true);
			CompositeCleaner cleaner = new CompositeCleaner(getApplicationContext());
			ExternalStorageManager.getInstance().updateVolumePath();
			
			Thread task;
			List<Thread> tasks = new ArrayList<Thread>();
			long start = System.currentTimeMillis();
			try {
				// Every cleaner runs on its own thread; if creating one throws, no more are
				// started, but the ones already started are still joined below.
				for (CleanTask cleanTask : cleaner.getCleaners()) {
					task = new Thread(new CleanTaskRunner(this, cleanTask));
					tasks.add(task);
					task.start();
				}
			} catch (Exception ignored) {
			}

			for (Thread thread : tasks)
				try {
					thread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			
			long end = System.currentTimeMillis();
			// Whole seconds, truncated, e.g. 2,700 ms reports 2.
			long time = (end - start) / 1000L;

			StatsReporter.getInstance().reportLitterScanTime(time);
			
			long fullSize = cleaner.getTotalSize();
			if (fullSize >= limitSize) {
				garbageCache.write("1");
				final boolean showNotice = true;
				showGarbageNotice(showNotice,
						FileSizeFormatter.formatFileSize(fullSize, true, null), limitSize);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Always cleared, so a failed scan does not leave later junk scans blocked.
			ScanResultHolder.getInstance().setScanning(false);
		}
	}
	
	/**
	 * The "limit" extra passes the byte threshold to MainActivity. Request code 1024 and its own
	 * action keep this PendingIntent apart from the memory notice's.
	 */
	private void showGarbageNotice(boolean show, String content,
			final long limitSize) {
		if (show) {
			StatsReporter.getInstance().reportLitterNotify();
			NotificationManager service = (NotificationManager) getApplicationContext()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			
			NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
			builder.setSmallIcon(DrawableRes2.ic_notify_clean);
			builder.setContentTitle(Html.fromHtml(
					getApplicationContext().getString(StringRes2.auto_clean_garbage_notice, content)));
			builder.setContentText(getApplicationContext().getString(StringRes2.auto_clean_garbage_notice_content));
			builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
			builder.setAutoCancel(true);
			
			Intent intent = new Intent("Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWR9dzh0SVdAXlNUbA==");
			intent.setClassName(getApplicationContext(), "com.mirilio.ui.MainActivity");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setAction("Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWR9dzh0SVdAXlNUbA==");
			intent.putExtra("limit", limitSize);
			
			builder.setContentIntent(PendingIntent.getActivity(
					getApplicationContext(), 1024, intent, PendingIntent.FLAG_UPDATE_CURRENT));
			final Notification notification = builder.build();
			
			UiHandler.getHandler().post(new CleanNotifyTask(this, service, notification));
		}
	}
}
