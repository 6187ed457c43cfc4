/*
 * Keeps a small floating RAM-usage window in step with the screen state, the user settings and the
 * foreground app. A worker thread started in onCreate loops until the service is destroyed; each
 * pass decides whether the window should show and posts show, update or hide tasks to a Handler
 * created in onCreate, so every window call runs on that handler's thread. Screen callbacks, bus
 * events and foreground changes only update flags and interrupt the worker. That cuts its 1 s or
 * 30 min sleep short, so the new state is applied at once.
 */
package com.lansavik.clean.module.floatview.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.squareup.otto.Subscribe;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.framework.service.MockService;
import com.lansavik.clean.model.task.FloatViewSettingsChangedEvent;
import com.lansavik.clean.module.floatview.event.VisibilityEvent;
import com.lansavik.clean.module.floatview.ui.FloatWindowManager;
import com.lansavik.clean.module.floatview.util.PackageUtils;
import com.lansavik.clean.monitor.ForegroundListener;
import com.lansavik.clean.monitor.ForegroundMonitor;
import com.lansavik.general.callback.IntentCallback;
import com.lansavik.general.callback.ScreenStateMonitor;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.ExpiringValue;
import com.lansavik.general.device.StorageMemory;
import com.lansavik.general.storage.DebugLog;
import com.mirilio.IModuleSetting;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 常驻悬浮窗口服务
 */
public class FloatService extends MockService implements ForegroundListener,
		IntentCallback, Runnable {
	/** 监控RAM内存的线程 */
	private Thread worker;
	/** 服务是否已销毁 */
	private volatile boolean destroyed = false;
	/** 是否可见 */
	private AtomicBoolean shouldShow = new AtomicBoolean(false);
	/** 检测间隔 */
	private long checkInterval = 1000;
	/** 是否启用 */
	private boolean enabled = true;
	/** 设置服务 */
	private IModuleSetting setting = null;
	/** 设置服务是否可用 */
	private boolean settingAvailable = false;
	/** 事件判断显示情况 */
	private boolean visibleByEvent = false;
	/** 前台应用监控器 */
	private ForegroundMonitor foregroundMonitor;
	/** 屏幕变化监听器 */
	private ScreenStateMonitor screenMonitor;
	/** 白名单列表 */
	private ExpiringValue<Set<String>> whitelistCache;
	private Handler handler = new Handler();
	/** 上下文 */
	Context context;
	/** UI更新处理 */
	private Handler uiHandler;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		context = getApplicationContext();
		uiHandler = new Handler();
		try {
			// 注册消息事件回调接口
			BusHolder.getBus().register(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		initHelpers();
		registerListeners();
		// 获取设置服务
		setting = (IModuleSetting) ModuleOperator.getModule(
				"setting", IModuleSetting.class);
		settingAvailable = setting != null;
		// Settings and listeners are in place before the worker starts, because its first pass
		// reads settingAvailable.
		worker = new Thread(this);
		worker.start();
		super.onCreate();
	}

	@Override
	public void run() {
		while (!destroyed) {
			// While the window should show, its percent is refreshed every second; otherwise a
			// hide is posted and the loop idles for 30 minutes unless interrupted.
			if (enabled && shouldShowFloat()) {
				if (FloatWindowManager.isSmallViewVisible()) {
					uiHandler.post(new UpdateProgressTask(this));
				} else {
					uiHandler.post(new ShowFloatTask(this));
				}
				try {
					Thread.sleep(checkInterval);
				} catch (InterruptedException e) {
					DebugLog.getLogger().logException(e);
				}
			} else {
				uiHandler.post(new HideFloatTask(this));
				try {
					Thread.sleep(1800000);// 30分钟
				} catch (InterruptedException e) {
					if (DebugLog.isEnabled()) {
						DebugLog.getLogger().logException(e);
					}
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		// destroyed is set before the interrupt, so the woken worker leaves its loop instead of
		// posting again.
		destroyed = true;
		worker.interrupt();
		// Queued tasks are dropped before the hide, so a pending show task cannot bring the window
		// back.
		uiHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
		FloatWindowManager.hideSmallView(getApplicationContext(), false);
		unregisterListeners();
		try {
			BusHolder.getBus().unregister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取内存使用百分比
	 * 
	 * @return 结果
	 */
	final int getUsedPercent() {
		long[] m = StorageMemory.getMemorySizes(context);
		// Example: m = {1000, 4000} gives (4000 - 1000) * 100 / 4000 = 75.
		return percentOf(m[1], (m[1] - m[0]));
	}

	/**
	 * 获取百分比
	 * 
	 * @param max
	 *            最大值
	 * @param current
	 *            当前值
	 * @return 结果
	 */
	private int percentOf(long max, long current) {
		// Multiplying before dividing keeps integer precision, and the result is truncated (1 of 3
		// gives 33); a max of zero or below yields 0 instead of a division by zero.
		return (max > 0 ? (int) (current * 100 / max) : 0);
	}

	/**
	 * 用户界面是否显示
	 * 
	 * @return
	 */
	private static boolean isUiVisible() {
		return FloatWindowManager.isSmallViewBusy();
	}

	/**
	 * 判断是否需要显示悬浮窗
	 * 
	 * @return
	 */
	private boolean shouldShowFloat() {
		// False when the setting service is missing or the floating view is turned off. With the
		// view on, the result is the whitelist flag if launcher-only mode is set, and true
		// otherwise.
		boolean showby = settingAvailable ? setting
				.isUseFloatView(getApplicationContext()) : false;
		if (showby) {
			showby = settingAvailable ? setting
					.isShowOnlyInLauncher(getApplicationContext()) : false;
			if (showby) {
				showby = shouldShow.get();
			} else {
				showby = true;
			}
		}
		return showby;
	}

	/**
	 * 刷新显示
	 */
	final void refreshFloatView() {
		// Only hides: a visible window is removed unless FloatWindowManager reports it busy.
		if (FloatWindowManager.isSmallViewVisible()) {
			if (!isUiVisible()) {
				FloatWindowManager.hideSmallView(getApplicationContext(), false);
			}
		}
	}

	/**
	 * 注册监听器
	 */
	private void registerListeners() {
		foregroundMonitor.start();
		foregroundMonitor.addActivityListener(this);
		foregroundMonitor.addListener(this);
		screenMonitor.start();
	}

	/**
	 * 注销注册监听器
	 */
	private void unregisterListeners() {
		foregroundMonitor.removeListener(this);
		foregroundMonitor.removeActivityListener(this);
		foregroundMonitor.stop();
		screenMonitor.stop();
	}

	/**
	 * 初始化辅助类
	 */
	private void initHelpers() {
		foregroundMonitor = ForegroundMonitor.getInstance(context);
		screenMonitor = new ScreenStateMonitor(context);
		screenMonitor.setCallback(this);
	}

	@Override
	public void handle(Intent intent, boolean screenOn) {
		// Screen off stops the showing and tries to hide the window right away; screen on wakes
		// the worker to re-evaluate.
		this.enabled = screenOn;
		if (!enabled) {
			refreshFloatView();
		} else {
			worker.interrupt();
		}
	}

	/**
	 * 事件回调响应，响应外部事件
	 */
	@Subscribe
	public void answerEvent(VisibilityEvent event) {
		visibleByEvent = event.visible;
		if (visibleByEvent) {
			refreshFloatView();
		} else {
			// 由监控线程重新判断显示状态
			worker.interrupt();
		}
	}

	/**
	 * 事件回调响应，响应外部事件
	 */
	@Subscribe
	public void answerEvent(FloatViewSettingsChangedEvent event) {
		worker.interrupt();
	}

	@Override
	public void onActivityChanged(Context context, String pkgName,
			String clsName) {
		// The package whitelist is cached for one hour (3600000 ms). When the cache returns null,
		// the list is reloaded from PackageUtils and stored as a set for lookups.
		if (whitelistCache == null) {
			whitelistCache = new ExpiringValue<Set<String>>(3600000);
		}
		Set<String> value = whitelistCache.getValue();
		if (value == null) {
			List<String> whitelist = PackageUtils.getWhitelist(context);
			value = new HashSet<String>(whitelist);
			whitelistCache.setValue(value);
		}
		boolean should = value.contains(pkgName);
		boolean old = shouldShow.get();
		// The worker is woken only when the flag flips, so moving between two whitelisted apps
		// does not interrupt it.
		if (old != should) {
			shouldShow.set(should);
			worker.interrupt();
		}
	}
}
