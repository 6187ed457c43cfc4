/*
 * Routes the app's screens through one shared controller. getInstance returns a lazily created
 * single object, and init must run first so ModuleOperator can fill the @Inject fields with the
 * modules registered under those names. Each open or start method returns false and does nothing
 * when its module was not injected; otherwise it returns what the module reports. Plugin-backed
 * screens first go through launchPluginActivity, which may have the plugin module load a missing
 * plugin and open its screen by class name. The app lock offer is a dialog whose buttons are
 * handled by separate listener classes.
 */
package com.mirilio.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.market.api.model.AppInfo;
import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.module.Inject;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.modules.callback.BundleHandler;
import com.lansavik.modules.loading.LoadingHost;
import com.lansavik.modules.plugin.PluginModule;
import com.lansavik.modules.plugin.PluginNames;
import com.lansavik.modules.recommend.AdditionTool;
import com.lansavik.modules.recommend.RecommendModule;
import com.lansavik.mirilio.R;
import com.mirilio.IModuleAppScanner;
import com.mirilio.IModuleBase;
import com.mirilio.IModuleChecker;
import com.mirilio.IModuleCallback;
import com.mirilio.IModuleHost;
import com.mirilio.IModuleJunkCleaner;
import com.mirilio.IModuleProvider;
import com.mirilio.IModuleSetting;
import com.mirilio.IModuleStateChecker;
import com.mirilio.IModuleStatus;
import com.mirilio.ui.FeedBackTypeFragment;
import com.mirilio.ui.MoreToolsActivity;

import java.util.ArrayList;

import z.hol.net.download.file.DownloadStore;

public class IntentController implements IInit {

	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static IntentController instance;

	@Inject(name = "app_manager")
	private IModuleBase appManagerModule;

	@Inject(name = "autoStart")
	private IModuleAppScanner autoStartModule;

	@Inject(name = "clean_garbage")
	private IModuleJunkCleaner cleanGarbageModule;

	@Inject(name = "clean_privacy")
	private IModuleProvider privacyModule;

	@Inject(name = "gamespeedup")
	private IModuleChecker gameSpeedUpModule;

	@Inject(name = "virus_scan")
	private IModuleCallback virusScanModule;

	@Inject(name = "traffic")
	private IModuleHost trafficModule;

	@Inject(name = "phonespeedup")
	private IModuleStatus speedUpModule;

	@Inject(name = "setting")
	private IModuleSetting settingModule;

	@Inject(name = "recommend")
	private RecommendModule recommendModule;

	@Inject(name = "download")
	private LoadingHost downloadModule;

	@Inject(name = "clean_about")
	private IModuleStateChecker aboutModule;

	@Inject(name = "phoneinfo")
	private BundleHandler phoneInfoModule;

	@Inject(name = "plugin")
	private PluginModule pluginModule;

	public static IntentController getInstance() {
		if (instance == null) {
			instance = new IntentController();
		}
		return instance;
	}

	@Override
	public boolean init(Context context) {
		// Fills every @Inject field of this controller. launchPluginActivity calls this again to
		// pick up modules registered since the last injection.
		ModuleOperator.inject(this);
		return true;
	}

	public boolean startFeedback(Context context) {
		// Opens the feedback fragment inside the shared host activity and always reports success.
		MajorCommonActivity.start(context, FeedBackTypeFragment.class.getName());
		return true;
	}

	public boolean startMoreTools(Context context,
			ArrayList<AdditionTool> tools) {
		boolean result = false;
		if (null != recommendModule) {
			Intent intent = new Intent(context, MoreToolsActivity.class);
			// Starting an activity from a context that is not an Activity requires
			// FLAG_ACTIVITY_NEW_TASK, and Android throws without it.
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			result = true;
		}
		return result;
	}

	public boolean openRecommendTool(Context context) {
		boolean result = false;
		if (null != recommendModule) {
			// The visit is reported before the screen opens; the recommend module supplies the
			// fragment class name that the host activity shows.
			StatsReporter.getInstance().reportMasters();
			MajorCommonActivity.start(context, recommendModule.getToolsFragmentName());
			result = true;
		}
		return result;
	}

	public boolean showAppLockPromo(final Context context) {
		// If the lock app is installed and launches, nothing else happens. Otherwise an AppInfo
		// describing its package is built for the download and install path.
		if (!PackageUtils.launchApp("com.lansavik.onelocker", context)) {
			AppInfo info = new AppInfo();
			info.setIconUrl("http://images.example/covers/app_lock.png");
			info.setAppDownloadUrl("http://downloads.example/api/download?product=applock");
			info.setId(-1055L);
			info.setPackageName("com.lansavik.onelocker");
			info.setSourceType(6);
			info.setAppVersion("1.0.5");
			info.setAppName(context.getString(R.string.menu_app_lock));

			final DownloadStore downloadStore = DownloadStore.getInstance(context);
			DialogBuilder builder = new DialogBuilder(context);
			builder.setTitle(R.string.global_dialog_title);
			builder.setMessage(context.getString(R.string.msg_get_applock));
			// Cancel and try-now are handled by two listener classes, and the try-now listener
			// receives the AppInfo and the shared DownloadStore.
			builder.setNegativeButton(R.string.global_cancel, new AppLockCancelListener(this));
			builder.setPositiveButton(R.string.dialog_btn_try_now, new AppLockInstallListener(
					this, context, info, downloadStore));
			// Marked not cancelable, so the dialog waits for one of its two buttons.
			builder.setCancelable(false);
			builder.show();
			StatsReporter.getInstance().reportAppLockNotify();
		}
		// Returns false in every case, including when the lock app was launched.
		return false;
	}

	public boolean openPhoneInfo(Context context) {
		boolean result = false;
		if (null != phoneInfoModule) {
			Bundle bundle = new Bundle();
			bundle.putString("key_advert_id",
					"YOUR_ADVERT_ID");
			// Success here is whatever the phone info module's own launch reports.
			result = phoneInfoModule.launchWithArgs(context, bundle);
		}
		return result;
	}

	public boolean openAboutModule(Context context) {
		// The module call runs only when the module was injected, because && short-circuits on
		// null.
		return null != aboutModule && aboutModule.open(context);
	}

	public boolean openFaq(Context context) {
		return null != aboutModule && aboutModule.openFaq(context);
	}

	public boolean startGarbageClean(Context context) {
		return null != cleanGarbageModule && cleanGarbageModule.open(context);
	}

	public boolean openDeepClean(Context context) {
		return null != cleanGarbageModule && cleanGarbageModule.openDeepClean(context);
	}

	public boolean startSettings(Context context) {
		return null != settingModule && settingModule.open(context);
	}

	public boolean openAutoCleanSettings(Context context) {
		return null != settingModule && settingModule.openAutoCleanSettings(context);
	}

	public boolean startSpeedUp(Context context) {
		return null != speedUpModule && speedUpModule.open(context);
	}

	public boolean openPhoneCooler(Context context) {
		return null != speedUpModule && speedUpModule.openPhoneCooler(context);
	}

	public boolean openProcessWhiteList(Context context) {
		return null != speedUpModule && speedUpModule.openProcessWhiteList(context);
	}

	public boolean startDownload(Context context) {
		return null != downloadModule && downloadModule.open(context);
	}

	public boolean openRecommendDetail(Context context) {
		boolean result = false;
		if (null != recommendModule) {
			MajorCommonActivity
					.start(context, recommendModule.getThemeLaunchersFragmentName());
			result = true;
		}
		return result;
	}

	// true when a module provided by the given plugin has not been injected
	private boolean isModuleUnavailable(String plugin) {
		// A null plugin name is treated as empty, which matches no known plugin and yields false;
		// any unrecognised name also yields false. The soft manage plugin counts as missing if any
		// of its three modules is absent.
		boolean result = false;
		if (plugin == null)
			plugin = "";
		if (plugin.equals(PluginNames.SOFT_MANAGE_PLUGIN)) {
			result = autoStartModule == null || appManagerModule == null
					|| privacyModule == null;
		} else if (plugin.equals(PluginNames.TRAFFIC_PLUGIN)) {
			result = trafficModule == null;
		} else if (plugin.equals(PluginNames.SPEEDUP_PLUGIN)) {
			result = gameSpeedUpModule == null;
		} else if (plugin.equals(PluginNames.VIRUS_SCAN_PLUGIN)) {
			result = virusScanModule == null;
		}
		return result;
	}

	// re-injects the modules and, if still missing, lets the plugin module load the plugin and open the screen
	private void launchPluginActivity(String plugin, String launcherClass,
			boolean isFragment, int description) {

		// Nothing to do when the modules are already present, or for a plugin name this class does
		// not know.
		if (!isModuleUnavailable(plugin))
			return;

		// Without a registered plugin module there is no way to load the plugin, so the caller's
		// module stays null and its open method returns false.
		if (ModuleOperator.getModule("plugin", PluginModule.class) == null)
			return;

		if (DebugLog.isEnabled()) {
			DebugLog.getLogger().close();
		}

		// Injecting again may find the module registered by now, in which case no plugin load is
		// needed.
		ModuleOperator.inject(this);

		if (isModuleUnavailable(plugin)) {
			// Passes the launcher class name, whether that class is a fragment, and the string
			// resource id on to the plugin module.
			pluginModule.loadPluginAndOpen(plugin, launcherClass,
					isFragment, description);
		}
	}

	public boolean openStartupManager(Context context) {
		launchPluginActivity(PluginNames.SOFT_MANAGE_PLUGIN,
				STARTUP_TAB_ACTIVITY, false, R.string.title_stratup_manager);
		// If launchPluginActivity took the plugin path, the field can still be null here, so this
		// returns false even though the plugin module may have opened a screen.
		return autoStartModule != null && autoStartModule.open(context);
	}

	public boolean openStartupWhiteList(Context context) {
		launchPluginActivity(PluginNames.SOFT_MANAGE_PLUGIN,
				START_UP_WHITELIST_FRAGMENT, true,
				R.string.white_list_autorun);
		return autoStartModule != null && autoStartModule.openStartupWhiteList(context);
	}

	public boolean openAppManager(Context context) {

		// The app manager visit is reported before any plugin check, so it counts even when the
		// module is missing.
		StatsReporter.getInstance().reportAppManage();
		launchPluginActivity(PluginNames.SOFT_MANAGE_PLUGIN,
				SYSTEM_CLEAN_TAB_ACTIVITY, false, R.string.title_app_manager);
		return appManagerModule != null && appManagerModule.open(context);
	}

	public boolean openPrivacyCleaner(Context context) {
		launchPluginActivity(PluginNames.SOFT_MANAGE_PLUGIN,
				CLEAR_PRIVACY_FRAGMENT, true, R.string.title_clean_privacy);
		return privacyModule != null && privacyModule.open(context);
	}

	public boolean openVirusScan(Context context) {
		launchPluginActivity(PluginNames.VIRUS_SCAN_PLUGIN, VIRUS_SCAN_ACTIVITY, false, R.string.virus_scan_title);
		return virusScanModule != null && virusScanModule.open(context);
	}

	public boolean openTrafficMonitor(Context context) {
		launchPluginActivity(PluginNames.TRAFFIC_PLUGIN,
				TRAFFIC_MONITOR_FRAGMENT, true, R.string.traffic_monitor_title);
		return trafficModule != null && trafficModule.open(context);
	}

	public boolean openGameUpspeed(Context context) {
		launchPluginActivity(PluginNames.SPEEDUP_PLUGIN,
				CLEAR_GAME_UPSPEED_FRAGMENT, true, R.string.title_game_upspeed);
		return gameSpeedUpModule != null && gameSpeedUpModule.open(context);
	}

	public boolean openGameFolder(Context context) {
		launchPluginActivity(PluginNames.SPEEDUP_PLUGIN, GAME_FOLDER_ACTIVITY,
				false, R.string.upspeed_title_game);
		return gameSpeedUpModule != null && gameSpeedUpModule.openGameFolder(context);
	}

	/**
	 * Fully qualified class names handed to the plugin module as launch targets; at each call site
	 * one is paired with a flag saying whether it is a fragment.
	 */
	private static final String STARTUP_TAB_ACTIVITY = "com.lansavik.clean.ui.StartupTabActivity";

	private static final String START_UP_WHITELIST_FRAGMENT = "com.lansavik.clean.ui.StartupWhiteListFragment";

	private static final String SYSTEM_CLEAN_TAB_ACTIVITY = "com.lansavik.clean.ui.SystemCleanTabActivity";

	private static final String CLEAR_PRIVACY_FRAGMENT = "com.lansavik.clean.ui.ClearPrivacyFragment";

	private static final String VIRUS_SCAN_ACTIVITY = "com.lansavik.module.virusscan.ui.VirusScanActivity";

	private static final String TRAFFIC_MONITOR_FRAGMENT = "com.lansavik.clean.traffic.ui.TrafficMonitorFragment";

	private static final String CLEAR_GAME_UPSPEED_FRAGMENT = "com.lansavik.speedup.game.ClearGameUpspeedFragment";

	private static final String GAME_FOLDER_ACTIVITY = "com.lansavik.speedup.game.FolderActivity";
}
