/*
 * Samples the phone's mobile byte counters on a background thread, adds the increase since the
 * last sample to today's row through TrafficDao, refreshes per-app counters, checks daily and
 * monthly thresholds and keeps an ongoing notification. onCreate sets baselines and screen and
 * connectivity callbacks, then starts a HandlerThread that rebuilds the notification and a monitor
 * thread that samples and then sleeps for pollInterval. Screen events change the interval, and
 * connectivity events allow sampling only on a mobile network. Start intents toggle mobile data,
 * refresh or cancel the notification, or wake the loop.
 */
package com.lansavik.clean.traffic.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat.Builder;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.lansavik.baseui.framework.service.MockService;
import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.baseui.view.TextToast;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.traffic.TrafficResources;
import com.lansavik.clean.traffic.database.TrafficDao;
import com.lansavik.clean.traffic.device.DateUtils;
import com.lansavik.clean.traffic.device.DeviceUtils;
import com.lansavik.clean.traffic.model.AppTrafficInfo;
import com.lansavik.clean.traffic.model.TrafficPair;
import com.lansavik.clean.traffic.model.TrafficRecord;
import com.lansavik.clean.traffic.settings.TrafficSettings;
import com.lansavik.clean.traffic.ui.TestMainActivity;
import com.lansavik.clean.util2.PackageQueryProxy;
import com.lansavik.clean.util2.UiHandler;
import com.lansavik.general.callback.IntentCallback;
import com.lansavik.general.callback.ScreenStateMonitor;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.DeviceSettings;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.NetworkUtils;
import com.lansavik.general.config.ConfigCache;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.shua.receiver.ConnectivityCallback;
import com.lansavik.shua.receiver.ConnectivityReceiver;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import z.hol.util.math.PercentCalculator;

public class TrafficMonitorService extends MockService implements IntentCallback, ConnectivityCallback, Runnable {

	/**
	 * Sleep lengths for the monitor loop, in milliseconds. initComponents picks one at start;
	 * handle() then sets FAST when the screen turns on and NORMAL when it turns off, so SLOW lasts
	 * only until the first screen event.
	 */
	private static final int FAST_INTERVAL = 20 * 1000;// 20秒
	private static final int NORMAL_INTERVAL = 5 * 60 * 1000;// 5分钟
	private static final int SLOW_INTERVAL = 10 * 60 * 1000;// 10分钟
	/**
	 * Message codes for the handler thread. handleMessage acts on MSG_QUIT and
	 * MSG_UPDATE_NOTIFICATION, and onDestroy also clears MSG_INTERVAL_TICK and MSG_STOP_CHECK from
	 * the queue.
	 */
	private static final int MSG_QUIT = 1;
	private static final int MSG_STOP_CHECK = 2;
	private static final int MSG_INTERVAL_TICK = 3;
	private static final int MSG_UPDATE_NOTIFICATION = 5;
	private static final String NOTICE_TAG = "traffic_notice_tag";
	/**
	 * Intent actions. onStartCommand handles the change-data, notice-enable, notice-cancel and
	 * traffic-enable ones. ACTION_CHANGE_DATA_PREFIX is also the key of the boolean extra that
	 * carries the data state at the time the notification was built.
	 */
	public static final String ACTION_TRAFFIC_ENABLE = "com.mirilio.traffic.enable";
	public static final String ACTION_REFRESH_DATA = "com.mirilio.traffic_refresh_data";
	public static final String ACTION_NOTICE_ENABLE = "com.mirilio.action.traffic.notice.enable";
	public static final String ACTION_NOTICE_CANCEL = "com.mirilio.action.traffic.notice.cacel";
	public static final String ACTION_CHANGE_DATA_PREFIX = "com.mirilio.action.changedata";
	/**
	 * Id of the ongoing notification, used together with NOTICE_TAG. It is also the request code
	 * of the data toggle PendingIntent.
	 */
	private static final int NOTICE_ID = 1024;
	/**
	 * Public static flag, set true in initComponents and false in onDestroy. Once it is false, the
	 * monitor loop returns on its next pass.
	 */
	public static boolean running = false;

	private TrafficSettings settings;
	private PackageManager packageManager;
	private Context context;
	private TrafficDao trafficDao;
	private Handler handler;
	private ScreenStateMonitor screenMonitor;
	private ConnectivityReceiver connectivityReceiver;
	/**
	 * Baselines for the next delta. They start at the mobile counters' values when the service
	 * is created, so traffic from before that is not counted again.
	 */
	private long lastRxBytes;
	private long lastTxBytes;
	/**
	 * initComponents always overwrites this: with the negation of isScreenOn, or with false if the
	 * reflective call fails.
	 */
	private boolean screenOff = true;
	private Thread monitorThread;
	/**
	 * Volatile because onDestroy writes it on the main thread while the monitor thread reads it at
	 * the top of each pass.
	 */
	private volatile boolean destroyed;
	/**
	 * Stays false until onConnectivityChanged reports a mobile network. While it is false, the
	 * loop still wakes but stores nothing.
	 */
	private boolean networkAvailable;
	/**
	 * Read before each sleep, so a new value takes effect at the next sleep. wakeMonitor can end
	 * the current sleep early.
	 */
	private int pollInterval;
	
	@Override
	public void onCreate() {
		super.onCreate();
		DebugLog.getInstance().debug("TrafficMonitorService-----onCreate");
		context = getApplicationContext();
		try {
			// A bus registration failure is printed and ignored, so the service still starts.
			BusHolder.getBus().register(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The order matters. initComponents sets the settings and baselines the loop reads, and
		// the handler has to exist before the monitor thread starts, because the thread's first
		// pass can call sendUpdateMessage.
		initComponents();
		startHandlerThread();
		startMonitorThread();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		DebugLog.getInstance().debug("TrafficMonitorService-----onStart");
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		DebugLog.getInstance().debug("TrafficMonitorService-----onStartCommand");

		// A null intent carries no action and is only passed on to the superclass.
		if (intent != null) {
			String action = intent.getAction();
			if (ACTION_CHANGE_DATA_PREFIX.equals(action)) {
				handleDataToggle(intent);
			} else if (ACTION_NOTICE_ENABLE.equals(action)) {
				sendUpdateMessage();
			} else if (ACTION_NOTICE_CANCEL.equals(action)) {
				cancelNotice();
			} else if (ACTION_TRAFFIC_ENABLE.equals(action)) {
				// Interrupting the monitor thread ends its sleep, so a sample is taken at once if
				// monitoring is on and a mobile network is up.
				monitorThread.interrupt();
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * ServiceHandler calls this on the HandlerThread. MSG_QUIT quits that looper, which ends the
	 * thread.
	 */
	void handleMessage(Message msg) {
		 switch (msg.what) {
		case MSG_QUIT:
			handler.getLooper().quit();
			break;
		case MSG_UPDATE_NOTIFICATION:
			updateNotificationIfEnabled();
			break;
		default:
			break;
		}
	}

	private void initComponents() {
		running = true;
		settings = TrafficSettings.getInstance(context);
		packageManager = context.getPackageManager();
		trafficDao = TrafficDao.getInstance(context);
		// TrafficStats returns a negative value when the counters are unsupported; such a value is
		// clamped to 0.
		long bootRx = TrafficStats.getMobileRxBytes();
		long bootTx = TrafficStats.getMobileTxBytes();
		lastRxBytes = (bootRx > 0 ? bootRx : 0);
		lastTxBytes = (bootTx > 0 ? bootTx : 0);
		try {
			// isScreenOn is looked up by reflection
			PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
			Class<?> clazz = PowerManager.class;
			Method method = clazz.getDeclaredMethod("isScreenOn",
					(Class[]) null);
			Object object = method.invoke(powerManager, (Object[]) null);
			screenOff = !(Boolean) object;
		} catch (Exception e) {
			// If the reflective lookup or call fails, the screen is assumed to be on.
			screenOff = false;
		}
		// Example: with auto-run notice off, the interval is 10 min whatever the screen state.
		// With it on, a lit screen and a ready SIM give 20 s. Any other case gives 5 min.
		if (!settings.isAutoRunNotice()) {
			pollInterval = SLOW_INTERVAL;
		} else if (!screenOff && DeviceUtils.isSimReady(context)) {
			pollInterval = FAST_INTERVAL;
		} else {
			pollInterval = NORMAL_INTERVAL;
		}
		// This service is the callback for both screen changes and connectivity changes. onDestroy
		// stops or unregisters both.
		screenMonitor = new ScreenStateMonitor(context);
		screenMonitor.setCallback(this);
		screenMonitor.start();
		connectivityReceiver = new ConnectivityReceiver(context);
		connectivityReceiver.setCallback(this);
		connectivityReceiver.register();
	}

	private void startMonitorThread() {
		monitorThread = new Thread(this, "TrafficServiceThread");
		monitorThread.start();
	}

	private void startHandlerThread() {
		HandlerThread baseThread = new HandlerThread("TrafficServiceHandlerThread");
		baseThread.start();
		// getLooper waits until the new thread has created its looper, so the handler is always
		// bound to a ready looper.
		Looper looper = baseThread.getLooper();
		handler = new ServiceHandler(this, looper);
	}

	/**
	 * Each pass checks the stop flags, samples when monitoring is on and the network is mobile,
	 * and then sleeps. An exception from a sample is logged and the loop carries on.
	 */
	@Override
	public void run() {
		while (true) {
			DebugLog.getInstance().debug("traffic is running");
			if (!running || destroyed)
				return;

			if (settings.isTrafficMonitorOn() && networkAvailable) {
				try {
					updateTrafficData();
				} catch (Exception e) {
					e.printStackTrace();
					if (DebugLog.isEnabled()) {
						DebugLog.getInstance().error(e.getMessage());
					}
				}
			}
			// An interrupt only cuts the sleep short; the exception is swallowed and the loop
			// moves on to its next pass.
			try {
				Thread.sleep(pollInterval);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Screen callback: screen on selects the 20 s interval and screen off selects 5 min, replacing
	 * whatever initComponents chose.
	 */
	@Override
	public void handle(Intent intent, boolean screenOn) {
		if (screenOn) {
			pollInterval = FAST_INTERVAL;
		} else {
			pollInterval = NORMAL_INTERVAL;
		}
	}

	/**
	 * Ends the monitor thread's current sleep so the next sample runs at once.
	 */
	public void wakeMonitor() {
		monitorThread.interrupt();
	}

	@Override
	public void onConnectivityChanged(boolean isConnected, NetworkInfo activeNetwork) {
		// The arguments are ignored and NetworkUtils is asked for the current type. Only a mobile
		// connection enables sampling; Wi-Fi or no network disables it.
		networkAvailable = NetworkUtils.getNetworkType(context) == ConnectivityManager.TYPE_MOBILE;
	}

	private void updateTrafficData() {
		DebugLog.getInstance().debug("Module Traffic: updateTrafficData");
		// The sample is stored first, and then the handler thread is asked to rebuild the
		// notification.
		recordTraffic(context);
		sendUpdateMessage();
	}

	/**
	 * Example: baselines are rx 1000 and tx 500, and the counters now read rx 1800 and tx 700, so
	 * the total increase is 1000. Today's row of rx 5000 and tx 1000 becomes 5800 and 1200, and
	 * the baselines move to 1800 and 700. When the total does not grow, nothing is stored and the
	 * baselines stay.
	 */
	public void recordTraffic(Context context) {
		// 获取总的网络流量
		long mmTxBytes = TrafficStats.getMobileTxBytes();
		long mmRxBytes = TrafficStats.getMobileRxBytes();
		long mmRxTx = mmRxBytes + mmTxBytes
				- (lastRxBytes + this.lastTxBytes);
		if (mmRxTx > 0) {
			// Per-app counters are refreshed only when the mobile total grew.
			syncAppTraffic();

			// 上下网的数据
			long txBytes = mmTxBytes - this.lastTxBytes;
			long rxBytes = mmRxBytes - lastRxBytes;

			// 存放某天的总数据
			TrafficRecord record = new TrafficRecord();
			record.setDate(new Date());
			String tempStart = DateUtils.getDateStart();
			String tempEnd = DateUtils.getDateEnd();
			String where = " and createDate>='" + tempStart + " 00:00:00' and createDate<='" + tempEnd +"'";

			// The query selects today's mobile records. An empty result inserts a new record;
			// otherwise the increase is added to the first record found.
			List<TrafficRecord> list = trafficDao.queryMobile(where);
			if (list == null || list.isEmpty()) {
				// 没有存在指定的日期的数据
				record.setRxBytes(rxBytes > 0 ? rxBytes : 0);
				record.setTxBytes(txBytes > 0 ? txBytes : 0);
				trafficDao.insertMobile(record);
			} else {
				// 已存在指定的日期的记录，只需更新数据即可。
				TrafficRecord lastRecord = list.get(0);
				// Copying the stored record's uid makes updateMobile apply to that record.
				record.setUid(lastRecord.getUid());
				if (rxBytes > 0 || txBytes > 0) {
					// A direction whose counter went down adds 0, so a drop in one counter cannot
					// lower the stored total.
					record.setRxBytes(lastRecord.getRxBytes()
							+ ((rxBytes > 0) ? rxBytes : 0));
					record.setTxBytes(lastRecord.getTxBytes()
							+ ((txBytes > 0) ? txBytes : 0));
					trafficDao.updateMobile(record);
				} else if (rxBytes <= 0 || txBytes <= 0) {
					record.setRxBytes(lastRecord.getRxBytes() + 0);
					record.setTxBytes(lastRecord.getTxBytes() + 0);
					trafficDao.updateMobile(record);
				}
			}

			// The baselines move only after a stored increase, so the next delta is measured from
			// these counter values.
			lastRxBytes = (mmRxBytes > 0 ? mmRxBytes : 0);
			lastTxBytes = (mmTxBytes > 0 ? mmTxBytes : 0);

			// The totals are read after the write, so they include this sample.
			long todayTotal = trafficDao.getTodayTotal(this.context, true);
			long monthTotal = 0;
			// With no plan size set, monthTotal stays 0, which checkMonthlyLimit treats as nothing
			// to check.
			if (settings.getPackageSetting() != 0) {
				monthTotal = trafficDao.getMonthlyTotal(this.context, true);
				checkMonthlyLimit(monthTotal);
			}
			checkDailyLimit(todayTotal);
			checkMonthlyLimit(monthTotal);
			// Publishes today's total and the month's total on the bus.
			uploadTraffic(todayTotal, monthTotal);
		}
	}

	private void sendUpdateMessage() {
		// Queued rather than called directly, so the rebuild always runs on the handler thread.
		handler.sendEmptyMessage(MSG_UPDATE_NOTIFICATION);
	}

	private void cancelNotice() {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		 try{
			 // Removes the ongoing notification using the same tag and id that NotificationPoster
			 // posts with. Any failure is ignored.
			 manager.cancel(NOTICE_TAG, NOTICE_ID);
		 }catch (Exception e) {}
	}

	private void updateNotificationIfEnabled() {
		// Nothing is shown when monitoring or the notice setting is off. An existing notification
		// is left as it is.
		if (!settings.isTrafficMonitorOn() || !settings.isShowNotice()) {
			return;
		}

		showTrafficNotification();
	}

	/**
	 * Builds the custom notification view from today's total, the month's total and the plan size
	 * in MB. Example: a 500 MB plan with 600 MB used leaves -100 MB, so the over-use text shows
	 * 100 MB and the red bar is full. With no plan, the warning shows and both bars are hidden.
	 */
	private void showTrafficNotification() {
		TrafficDao trafficDao = TrafficDao.getInstance(context);
		Long todayUsed = trafficDao.getTodayTotal(context, true);
		Long monthlyUsed = trafficDao.getMonthlyTotal(context, true);
		Builder builder = new Builder(getApplicationContext());
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
				getLayoutId(context, "layout_traffic_nitification"));
		int flow = settings.getPackageSetting();
		boolean setted = false;
		if (flow != 0)
			setted = true;
		remoteViews.setViewVisibility(getViewId(context, "tv_warn"), setted ? View.GONE : View.VISIBLE);
		remoteViews.setTextViewText(getViewId(context, "tv_warn"), getResources().getString(TrafficResources.not_set));
		remoteViews.setViewVisibility(getViewId(context, "tv_last"), setted ? View.VISIBLE : View.GONE);
		remoteViews.setTextViewText(getViewId(context, "tv_toogle"), getResources().getString(TrafficResources.data_protect));
		// Zero usage shows the literal 0K instead of a formatted size.
		String todayUsedStr = "0K";
		if (todayUsed != 0)
			todayUsedStr = FileSizeFormatter.formatFileSize(todayUsed, true, null);

		remoteViews.setTextViewText(getViewId(context, "tv_taday"), Html.fromHtml(getResources().getString(TrafficResources.notification_today_used, todayUsedStr)));

		if (setted) {
			// The cast to long comes before the multiplication. In int arithmetic, a 2048 MB plan
			// would reach 2^31 and overflow.
			long limistedMontylUsed = (long) flow * 1024 * 1024 - monthlyUsed;
			if (limistedMontylUsed >= 0) {
				remoteViews.setTextViewText(getViewId(context, "tv_last"),
						Html.fromHtml(getResources().getString(TrafficResources.notification_lasted,
								FileSizeFormatter.formatFileSize(limistedMontylUsed, true, null))));
				remoteViews.setViewVisibility(getViewId(context, "progress_red"), View.GONE);
				remoteViews.setViewVisibility(getViewId(context, "progress"), View.VISIBLE);
				int percent = PercentCalculator.calculatePercent((long) flow * 1024 * 1024, monthlyUsed);
				remoteViews.setProgressBar(getViewId(context, "progress"), 100, percent, false);
			} else {
				remoteViews.setTextViewText(getViewId(context, "tv_last"), Html.fromHtml(getResources().getString(TrafficResources.notification_more,
								FileSizeFormatter.formatFileSize(-limistedMontylUsed, true, null))));
				remoteViews.setViewVisibility(getViewId(context, "progress"), View.GONE);
				remoteViews.setViewVisibility(getViewId(context, "progress_red"), View.VISIBLE);
				remoteViews.setProgressBar(getViewId(context, "progress_red"), 100, 100, false);
			}
		} else {
			remoteViews.setViewVisibility(getViewId(context, "progress"), View.GONE);
			remoteViews.setViewVisibility(getViewId(context, "progress_red"), View.GONE);
		}
		// The current data state picks the icon and is stored in the tap intent, so a tap flips
		// that state.
		boolean enabled = DeviceSettings.isMobileDataEnabled(context);
		remoteViews.setImageViewResource(getViewId(context, "iv_data"), enabled ? getDrawableId(context, "notification_ic_on")
				: getDrawableId(context, "notification_ic_off"));
		builder.setSmallIcon(getDrawableId(context, "ic_notify_clean"));
		// createChangeDataIntent returns null when building fails; in that case the data area gets
		// no click action.
		if (createChangeDataIntent(enabled) != null)
			remoteViews.setOnClickPendingIntent(getViewId(context, "linear_data"), createChangeDataIntent(enabled));
		builder.setContent(remoteViews);
		builder.setContentIntent(createContentIntent());
		Notification notification = builder.build();
		// The plain assignment replaces any flags the builder set and leaves only the ongoing
		// flag, so the user cannot swipe the notification away.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting happens through the UI handler. The fixed tag and id make each rebuild replace
		// the previous notification.
		UiHandler.getInstance().post(new NotificationPoster(this, nm, notification));
	}

	private PendingIntent createContentIntent() {
		Intent actionIntent = new Intent();
		actionIntent.setClassName(context, "com.mirilio.ui.MainActivity");
		actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		actionIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		actionIntent.setAction("com.lansavik.mirilio.action.traffic.notificatio.clicked");
		// The fixed request code together with FLAG_UPDATE_CURRENT reuses one PendingIntent and
		// refreshes it on each build.
		return PendingIntent.getActivity(context, 1111, actionIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private void syncAppTraffic() {
		// 有网络才查询
		if (NetworkUtils.getNetworkType(context) == ConnectivityManager.TYPE_MOBILE) {
			List<AppTrafficInfo> trafficInfos = collectAppTraffic(context);
			for (AppTrafficInfo trafficInfo : trafficInfos) {
				String pkgName = trafficInfo.getPackageName();
				AppTrafficInfo storedInfo = trafficDao.getTodayAppTraffic(pkgName);
				if (storedInfo != null) { // save
					if ((storedInfo.getMobileBytes() > trafficInfo.getMobileBytes())
							|| ((storedInfo.getWifiBytes() > trafficInfo.getWifiBytes()))) {
						storedInfo.setUploadBytes(storedInfo.getUploadBytes() + trafficInfo.getMobileBytes());
						storedInfo.setDownloadBytes(storedInfo.getDownloadBytes() + trafficInfo.getWifiBytes());
						storedInfo.setMobileBytes(trafficInfo.getMobileBytes());
						storedInfo.setWifiBytes(trafficInfo.getWifiBytes());
						TrafficDao.getInstance(context).updateApp(storedInfo);
						onAppTrafficSaved();
					} else if ((storedInfo.getMobileBytes() < trafficInfo.getMobileBytes())
							|| (storedInfo.getWifiBytes() < trafficInfo.getWifiBytes())) {
						storedInfo.setUploadBytes(storedInfo.getUploadBytes() + (trafficInfo.getMobileBytes() - storedInfo.getMobileBytes()));
						storedInfo.setDownloadBytes(storedInfo.getDownloadBytes() + (trafficInfo.getWifiBytes() - storedInfo.getWifiBytes()));
						storedInfo.setMobileBytes(trafficInfo.getMobileBytes());
						storedInfo.setWifiBytes(trafficInfo.getWifiBytes());
						TrafficDao.getInstance(context).updateApp(storedInfo);
						onAppTrafficSaved();
					}
				} else {
					// A package seen for the first time is stored with zero totals, and its
					// current counters become its starting point.
					TrafficDao.getInstance(context).insertApp(trafficInfo);
					onAppTrafficSaved();
				}
			}
		}
	}

	private void onAppTrafficSaved() {
	}

	private List<AppTrafficInfo> collectAppTraffic(Context context) {
		// Lists each installed package that holds the internet permission, with its uid's
		// cumulative sent and received counters. Negative readings become 0.
		List<AppTrafficInfo> list = new ArrayList<AppTrafficInfo>();
		AppTrafficInfo trafficInfo = null;
		ApplicationInfo applicationInfo = null;
		List<PackageInfo> packages = PackageQueryProxy.getInstalledPackages(packageManager, PackageManager.GET_GIDS);
		for (PackageInfo packageInfo : packages) {
			applicationInfo = packageInfo.applicationInfo;
			String packageName = applicationInfo.packageName;
			if (DeviceUtils.hasInternetPermission(context, packageName)) {
				trafficInfo = new AppTrafficInfo();
				trafficInfo.setProcessId(applicationInfo.uid);
				trafficInfo.setPackageName(packageName);
				trafficInfo.setLastUpdate(new Date());
				trafficInfo.setUploadBytes(0);
				trafficInfo.setDownloadBytes(0);
				trafficInfo.setMobileBytes(TrafficStats.getUidTxBytes(applicationInfo.uid) > 0 ? TrafficStats.getUidTxBytes(applicationInfo.uid) : 0);
				trafficInfo.setWifiBytes(TrafficStats.getUidRxBytes(applicationInfo.uid) > 0 ? TrafficStats.getUidRxBytes(applicationInfo.uid) : 0);
				trafficInfo.setCategory(1);
				list.add(trafficInfo);
			}
		}
		return list;
	}

	private void uploadTraffic(long totalToday, long totalMonthly) {
		final TrafficPair pair = new TrafficPair(totalToday, totalMonthly);
		// The bus accepts events on the main thread only; this runs on the monitor thread.
		UiHandler.getInstance().post(new Runnable() {
			@Override
			public void run() {
				BusHolder.getBus().post(pair);
			}
		});
	}

	// ---------------------------------流量告警
	private void checkDailyLimit(long totalToday) {
		// The limit is in MB; a value of 0 or a disabled setting means no check. Example: 100 MB
		// is 104857600 bytes. The first crossing writes the cache entry for today's day of month
		// and posts a notice, and while readIfFresh returns that entry within 24 h, no further
		// notice is posted.
		int limit = TrafficSettings.getInstance(context).getDailyNotifyThreshold();
		if (TrafficSettings.getInstance(context).isDailyNotifyEnabled()) {
			if (totalToday != 0) {
				if (limit != 0) {
					// 每日一次
					if (totalToday >= (long) limit * 1024 * 1024) {
						ConfigCache cache = new ConfigCache(
								context,
								".traffic.day.notify.count" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
								24 * 60 * 60 * 1000);
						String count = cache.readIfFresh();
						if (TextUtils.isEmpty(count)) {
							cache.write("1");
							postNoticeNotification(true, getResources().getString(TrafficResources.notice_today_uese,
									FileSizeFormatter.formatFileSize(totalToday, true, null)),
									context, getResources(), getDrawableId(context, "ic_notify_clean"));
						}
					}

				}
			}
		}
	}

	private void checkMonthlyLimit(long totalMonthly) {
		// The limit is a percent of the plan; -1 turns the check off, and a zero total skips it.
		// The cache keeps the time of the last notice for 30 days. A crossing with no fresh entry
		// records the current time and notifies.
		int limit = TrafficSettings.getInstance(context).getMonthNotifyThreshold();
		if (limit != -1) {
			if (totalMonthly != 0) {
				// 每月一次
				int flow = TrafficSettings.getInstance(context).getPackageSetting();
				int percent = PercentCalculator.calculatePercent((long) flow * 1024 * 1024, totalMonthly);
				if (percent >= limit) {
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Calendar calendar = Calendar.getInstance();
					final long ONE_MONTH = 1000 * 60 * 60 * 24 * 30L;
					ConfigCache cache = new ConfigCache(context, ".traffic.month.notify.count", ONE_MONTH);
					String lastNotifyTime = cache.readIfFresh();
					if(TextUtils.isEmpty(lastNotifyTime)){
						cache.write("" + dateFormat.format(calendar.getTime()));
						postNoticeNotification(true, getResources().getString(TrafficResources.notice_month_uese,
										percent + "%"), context, getResources(),
								getDrawableId(context, "ic_notify_clean"));
						return;
					}
					// The billing day is capped to the month's last day, so 31 becomes 30 in a
					// 30-day month. Example: with billing day 15, today being the 20th gives a
					// cycle from the 15th of this month to the 15th of next month, each at
					// 23:59:59. Today being the 10th gives the 15th of last month to the 15th of
					// this month.
					int monthDate = TrafficSettings.getInstance(context).getMonthDate();
					int maximumDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
					maximumDate = maximumDate > monthDate ? monthDate : maximumDate;
					Calendar after = new GregorianCalendar();
					Calendar befor = new GregorianCalendar();
					int today = calendar.get(Calendar.DAY_OF_MONTH);
					if (today <= maximumDate) {
						// 块出帐日
						after.set(Calendar.DAY_OF_MONTH, maximumDate);
						befor.set(Calendar.DAY_OF_MONTH, maximumDate);
						befor.add(Calendar.MONTH, -1);
					} else {
						// 跨月出帐日
						after.set(Calendar.DAY_OF_MONTH, maximumDate);
						after.add(Calendar.MONTH, 1);
						befor.set(Calendar.DAY_OF_MONTH, maximumDate);
					}
					after.set(Calendar.HOUR_OF_DAY, 23);
					after.set(Calendar.MINUTE, 59);
					after.set(Calendar.SECOND, 59);
					befor.set(Calendar.HOUR_OF_DAY, 23);
					befor.set(Calendar.MINUTE, 59);
					befor.set(Calendar.SECOND, 59);
					try {
						// Formatting and then parsing back drops the milliseconds, so the bounds
						// match the second precision of the stored time string.
						String afterTimeStr = dateFormat.format(after.getTime());
						String beforeTimeStr = dateFormat.format(befor.getTime());
						Date afterDate = dateFormat.parse(afterTimeStr);
						Date beforeDate = dateFormat.parse(beforeTimeStr);
						Date previousDate = dateFormat.parse(lastNotifyTime);
						// 与出帐日比较
						if (previousDate.compareTo(beforeDate) <= 0
								|| previousDate.compareTo(afterDate) > 0) {
							cache.write("" + dateFormat.format(calendar.getTime()));
							postNoticeNotification(true, getResources().getString(TrafficResources.notice_month_uese,
											percent + "%"), context, getResources(),
									getDrawableId(context, "ic_notify_clean"));
						}
					} catch (Exception e) {
					}
				}

			}
		}
	}

	private static void postNoticeNotification(boolean isNoticeOpen,
			String content, Context aContext, Resources res, int logo) {
		// Builds an auto-cancelling notice with vibration and lights that opens TestMainActivity,
		// then hands it to NotifyRunnable on the UI handler. A fixed request code keeps a single
		// PendingIntent for all such notices.
		if (isNoticeOpen) {
			NotificationManager nm = (NotificationManager) aContext.getSystemService(Context.NOTIFICATION_SERVICE);
			Builder builder = new Builder(aContext);

			builder.setSmallIcon(logo);
			builder.setContentTitle(content);
			builder.setContentText(res.getString(TrafficResources.notice_detail));
			builder.setDefaults(Notification.DEFAULT_VIBRATE
					| Notification.DEFAULT_LIGHTS);
			builder.setAutoCancel(true);

			Intent intent = new Intent(aContext.getApplicationContext(), TestMainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setAction("com.mirilio.traffic.limit.notice");
			PendingIntent pendingIntent = PendingIntent.getActivity(aContext, 1023,
					intent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(pendingIntent);
			Notification notice = builder.build();
			UiHandler.getInstance().post(new NotifyRunnable(nm, notice));
		}
	}

	/* 处理网络 */
	private PendingIntent createChangeDataIntent(boolean isDisabled) {
		// The argument is the data state when the notification was built. handleDataToggle reads
		// it back and turns data off when it is true and on when it is false. Any exception while
		// building returns null.
		PendingIntent intent = null;

		try {
			Intent clickIntent = new Intent(getApplicationContext(),
					TrafficMonitorService.class);
			clickIntent = MockServiceManager.resolveIntent(getApplicationContext(), clickIntent);
			clickIntent.setAction(ACTION_CHANGE_DATA_PREFIX);
			clickIntent.putExtra(ACTION_CHANGE_DATA_PREFIX, isDisabled);
			intent = PendingIntent.getService(getApplicationContext(),
					NOTICE_ID, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		} catch (Exception ex) {
		}

		return intent;
	}

	private void handleDataToggle(Intent intent) {
		// Collapses the status bar and shows a warning when no SIM is ready, but carries on. It
		// then sets mobile data to the opposite of the stored state. If the setter throws or
		// returns false, the data roaming settings screen opens instead; on success a toast
		// confirms the change and the notification is rebuilt.
		StatsReporter.getInstance().reportTrafficNotifyData();
		DeviceUtils.collapseStatusBar(getApplicationContext());
		if (!DeviceUtils.isSimReady(context)) {
			showToast(TrafficResources.wran_no_sim);
		}

		// A missing extra reads as false, which turns data on.
		boolean onOff = intent.getBooleanExtra(ACTION_CHANGE_DATA_PREFIX, false);
		boolean isDataEnabled = true;
		try {
			if (onOff) {
				isDataEnabled = DeviceSettings.setMobileDataEnabled(context, false);
			} else {
				isDataEnabled = DeviceSettings.setMobileDataEnabled(context, true);
			}
		} catch (Throwable e) {
			openDataRoamingSettings(context);
			return;
		}

		if (!isDataEnabled) {
			openDataRoamingSettings(context);
		} else {
			showToast(onOff ? TrafficResources.disabed_net : TrafficResources.enabled_net);
			sendUpdateMessage();
		}
	}

	private void showToast(int id) {
		TextToast.buildToast(getApplicationContext(), getResources().getString(id), Toast.LENGTH_LONG).show();
	}

	private void openDataRoamingSettings(Context context) {
		// If starting the roaming settings screen throws, the main settings screen is tried; if
		// that also fails, nothing happens.
		try {
			Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception ex) {
			openSettings(context);
		}
	}

	private void openSettings(Context context) {
		try {
			Intent intent = new Intent(Settings.ACTION_SETTINGS);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception ex) {
		}
	}

	@Override
	public void onDestroy() {
		// Clears the queued handler messages, then queues MSG_QUIT so the handler thread ends. The
		// monitor thread is not interrupted; it returns on its next pass, after its current sleep,
		// once destroyed is set.
		super.onDestroy();
		DebugLog.getInstance().debug("TrafficMonitorService-----onDestroy");
		handler.removeMessages(MSG_INTERVAL_TICK);
		handler.removeMessages(MSG_STOP_CHECK);
		handler.removeMessages(MSG_QUIT);
		handler.sendEmptyMessage(MSG_QUIT);
		destroyed = true;
		try {
			BusHolder.getBus().unregister(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		screenMonitor.stop();
		connectivityReceiver.unregister();
		running = false;
	}
}
