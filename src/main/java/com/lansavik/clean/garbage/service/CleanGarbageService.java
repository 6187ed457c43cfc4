/*
 * Keeps the background cleaning features running for as long as the service lives. onCreate wires
 * everything in order: the package receiver, a worker thread that runs the three scan triggers in
 * a loop, the event bus and the screen monitor. The triggers read the enabled, screenOn, setting
 * and context fields from that thread. Screen-off events schedule a delayed lock-screen scan, and
 * screen-on events cancel it and show the stored result. Every heavy task is sent to WorkService
 * as an intent action.
 */
package com.lansavik.clean.garbage.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.framework.service.MockService;
import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.baseui.view.TextToast;
import com.lansavik.clean.model.task.TaskInfo;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.garbage.scan.ScanResultHolder;
import com.lansavik.clean.util.ThreadJoiner;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.clean.util2.UiHandler;
import com.lansavik.general.callback.IntentCallback;
import com.lansavik.general.callback.ScreenStateMonitor;
import com.lansavik.general.device.BusHolder;
import com.lansavik.shua.receiver.PackageCallback;
import com.lansavik.shua.receiver.PackageReceiver;
import com.mirilio.IModuleSetting;

/**
 * Acts as the callback for both screen changes (handle) and package events (onPackageEvent), which
 * is why it implements both interfaces.
 */
public class CleanGarbageService extends MockService implements IntentCallback, PackageCallback {

	private PackageReceiver packageReceiver;
	private ScreenStateMonitor screenMonitor;
	/**
	 * Read by the trigger thread, so it is volatile; it stays false whenever the setting module
	 * could not be found, and every trigger checks it first.
	 */
	volatile boolean enabled = false;

	IModuleSetting setting;
	private ThreadJoiner cleaner;
	Context context;

	private Thread workerThread = null;
	private PeriodicRunner periodicRunner = null;

	/**
	 * One shared instance, so removeCallbacks can cancel exactly the run that postDelayed queued.
	 */
	private DelayedWorkStarter delayedWorkStarter = new DelayedWorkStarter(this);

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// May yield null; enabled is derived from this at the end of onCreate, so nothing
		// dereferences setting before that check.
		setting = (IModuleSetting) ModuleOperator.getModule("setting", IModuleSetting.class);
		context = getApplicationContext();
		
		// 初始化数据
		initGarbageDb(context);
		
		packageReceiver = new PackageReceiver(context);
		packageReceiver.setListener(this);
		packageReceiver.register();
		
		// PeriodicRunner calls these in this order on each round: timed clean, junk scan, then
		// memory scan.
		Runnable[] runs = new Runnable[] {
				new TimingScanTrigger(this),
				new GarbageScanTrigger(this),
				new MemoryScanTrigger(this)};
		
		periodicRunner = new PeriodicRunner(this, runs);
		
		workerThread =  new Thread(periodicRunner);
		workerThread.start();
		
		try {
			BusHolder.getBus().register(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		screenMonitor = new ScreenStateMonitor(context);
		screenMonitor.setCallback(this);
		screenMonitor.start();
		
		// Set last, so the worker thread, which sleeps 5 s before its first round, sees a fully
		// wired service.
		enabled = setting != null;
	}
	
	@Override
	public void onHandleIntent(Intent intent) {
		super.onHandleIntent(intent);
	}
	
	@Override
	public void onPackageEvent(String packageName, Intent intent) {
		// Only installs are forwarded; WorkService.addPackageGarbage reads the "changed_pkg" extra
		// to add that package's cached items.
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
			Intent extra = new Intent(context, WorkService.class);
			extra.putExtra("changed_pkg", packageName);
			extra.setAction("com.mirilio.action.apkadd");
			MockServiceManager.startService(context, extra);
		}
	}
	
	public void cleanGarbage() {
		if (cleaner != null) cleaner.waitForWorker();
	}
	
	/**
	 * Asks WorkService to build the per-package garbage map, but only while PackageUtils reports
	 * privacy as not confirmed.
	 */
	private void initGarbageDb(Context context) {
		boolean privacyConfirmed = PackageUtils.isPrivacyConfirmed(context);
		if (!privacyConfirmed) {
			Intent service = new Intent(context, WorkService.class);
			service.setAction("com.mirilio.action.init.garbagedb");
			MockServiceManager.startService(this.context, service);
		}
	}
	
	/**
	 * Called on screen-off; both the delay setting (≥ 0) and auto-clean must be on. The delay is
	 * in minutes, e.g. 5 → 5 × 60 × 1000 = 300,000 ms before DelayedWorkStarter asks WorkService
	 * for a scan.
	 */
	public void scheduleAutoScan() {
		if (enabled) {
			boolean isAutoStart = setting.getLockscreenCleanDelay(context) >= 0;
			boolean isNotifyBar = setting.isAutoCleanEnabled(context);
			if (!isAutoStart || !isNotifyBar) {
				return;
			}
			int interval = setting.getLockscreenCleanDelay(context);
			if (interval == -1) return;
			
			// Clears any pending run first, so repeated screen-off events leave only one queued
			// scan.
			UiHandler.getHandler().removeCallbacks(delayedWorkStarter);
			UiHandler.getHandler().postDelayed(delayedWorkStarter, interval * 60 * 1000);
		}
	}
	
	/**
	 * The busy flag makes each stored result show once; WorkService.scanGarbage calls markIdle
	 * after writing a new result, which allows the next screen-on toast.
	 */
	public void showCleanResult() {
		final ScanResult cleanService = ScanResultHolder.getInstance().getCleanService();
		if (!cleanService.isBusy() && cleanService.size > 0) {
			cleanService.markBusy();
			// 显示结果
			String msg = context.getString(StringRes2.screen_lock_clean_result, cleanService.timeText, cleanService.sizeText);
			TextToast.buildToast(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Written on the screen-monitor callback and read by the triggers on the worker thread; it
	 * starts true, so triggers may fire before the first screen event.
	 */
	volatile boolean screenOn = true;
	@Override
	public void handle(Intent intent, boolean isScreenOn) {
		screenOn = isScreenOn;
		if (isScreenOn) {
			UiHandler.getHandler().removeCallbacks(delayedWorkStarter);
			showCleanResult();
		} else {
			scheduleAutoScan();
		}
	}

	@com.squareup.otto.Subscribe
	public void answerAvailable(TaskInfo event) {
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		packageReceiver.unregister();
		screenMonitor.stop();
		try {
			BusHolder.getBus().unregister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UiHandler.getHandler().removeCallbacks(delayedWorkStarter);
		// The runner checks its flag once per round, so its thread can keep going for up to one 20
		// s sleep after this.
		if (periodicRunner != null) periodicRunner.stop();
	}
}
