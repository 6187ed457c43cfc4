/*
 * Keeps one shared registry of plugin APKs and their routes, and rewrites outgoing intents so that
 * registered activity or fragment class names open through a proxy activity that loads the plugin
 * APK. Plugin records live in three lists: defaultPlugins holds one slot per entry of pluginKeys,
 * extraPlugins holds further accepted records, and loadedPlugins holds records waiting for the
 * next merge. When useExternalStorage is false, reload scans the APK directory, merges pending
 * records into the slots and then prunes unused files, while addPlugin and fetchUpdate supply new
 * records. In that mode updatePluginPaths must run before getPluginPath can return a path.
 * configure has to be called before the first getInstance, because the constructor reads its
 * values.
 */
package com.lansavik.module.plugin.manager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.lansavik.baseui.framework.module.Inject;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.module.plugin.activity.ProxyActivity;
import com.lansavik.module.plugin.activity.ProxyFragmentActivity;
import com.lansavik.module.plugin.activity.ProxyStyleAppThemeCustomDialogActivity;
import com.lansavik.module.plugin.activity.ProxyStyleAppTransparentActivity;
import com.lansavik.module.plugin.callback.PluginCallback;
import com.lansavik.module.plugin.util.FileNameHelper;
import com.lansavik.module.plugin.util.Logger;
import com.lansavik.module.plugin.util.PluginInitializer;
import com.lansavik.module.plugin.host.ApkInfo;
import com.lansavik.module.plugin.host.UpdateInfo;
import com.lansavik.module.plugin.host.UpgradeParser;
import com.lansavik.modules.plugin.PluginModule;
import com.lansavik.modules.plugin.PluginNames;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

import z.hol.util.device.DeviceIdProvider;
import z.hol.net.http.HttpClient2;
import z.hol.net.http.HttpResponse2;

public class PluginManager {

	/**
	 * Order matters: index i here names slot i of defaultPlugins, and getPlugin, mergePlugins and
	 * addPlugin all match by this index. The constructor may replace entry 0 for one host package.
	 */
	public static final String[] pluginKeys = new String[] {
		"plugvirusscan", "plugtraffic", "plugsoftmanage", "plugspeedup"
	};
	/**
	 * Volatile so that the double-checked creation in getInstance publishes a fully built manager
	 * to other threads.
	 */
	private static volatile PluginManager instance;
	private static Integer instanceLock = new Integer(0);
	private static int versionOffset = 0;
	private static boolean useBaseVersion = true;
	private static boolean useExternalStorage = true;

	private final int versionBase = 100000000;
	/**
	 * The offset and base flag only affect managers built afterwards, because the constructor
	 * copies them into currentVersion. The storage flag is read again on every call.
	 */
	public static void configure(int offset, boolean useBaseVersion, boolean useExternalStorage) {
		versionOffset = offset;
		PluginManager.useBaseVersion = useBaseVersion;
		PluginManager.useExternalStorage = useExternalStorage;
	}
	public static PluginManager getInstance(Context context) {
		if (instance == null) {
			synchronized(instanceLock) {
				if (instance == null) {
					instance = new PluginManager(context);
				}
			}
		}
		return instance;
	}

	public static PluginManager peekInstance() {
		return instance;
	}

	public PluginManager(Context context) {
		this.context = context;
		
        // For one specific host package name, the virus scan key is swapped both in this shared
        // static array and in PluginNames, so every later lookup uses the replacement.
        if(context.getApplicationContext().getPackageName().equals("com.lansavik.mirilio")){
        	pluginKeys[0] = "plugvirusscanplay";
        	PluginNames.VIRUS_SCAN_PLUGIN = "plugvirusscanplay";
        }
		// Example: offset 20501 with useBaseVersion gives 100020501. Version checks compare values
		// divided by 10000, which here is 10002.
		currentVersion = versionOffset;
		if (useBaseVersion) {
			currentVersion += versionBase;
		}
		// Fills the @Inject-marked callback field by name; until then notifyPlugin does nothing.
		ModuleOperator.inject(this);
		loadedPlugins = new ArrayList<UpdateInfo>();
        extraPlugins = new ArrayList<UpdateInfo>();
        defaultPlugins = new ArrayList<UpdateInfo>();
        // Each slot starts with an empty package name, which mergePlugins and deleteUnusedApks
        // read as an unused slot.
        for (int i = 0; i < pluginKeys.length; i++) {
            UpdateInfo info = new UpdateInfo();
            info.setPackageName("");
            defaultPlugins.add(info);
        }
        routes = new HashMap<String, PluginRoute>();
        pluginPaths = new HashMap<String, String>();
        // The keys are the class names that redirectIntent receives, and each route names the
        // plugin key that serves them.
        registerPlugin(pluginKeys[1], "com.lansavik.clean.traffic.ui.TrafficMonitorFragment", true, "AppTheme");
        registerPlugin(pluginKeys[2], "com.lansavik.clean.ui.StartupTabActivity", false, "AppTheme");
        registerPlugin(pluginKeys[2], "com.lansavik.clean.ui.SystemCleanTabActivity", false, "AppTheme");
        registerPlugin(pluginKeys[2], "com.lansavik.clean.ui.ClearPrivacyFragment", true, "AppTheme");
        registerPlugin(pluginKeys[0], "com.lansavik.module.virusscan.ui.VirusScanActivity", false, "AppTheme");
        registerPlugin(pluginKeys[3], "com.lansavik.speedup.game.ClearGameUpspeedFragment", true, "AppTheme");
	}

	/**
	 * A second registration for the same activity name replaces the first route.
	 */
	public void registerPlugin(String packageName, String activityName, boolean isFragment, String style) {
        PluginRoute route = new PluginRoute(this);
        synchronized (routes) {
        	route.isFragment = isFragment;
        	route.pluginName = packageName;
        	route.styleName = style;
        	
        	routes.put(activityName, route);
        }
	}

	/**
	 * Order matters: merging consumes the list that the scan builds, and pruning relies on the
	 * merged slots. Does nothing when useExternalStorage is true.
	 */
	public void reload() {
		if (!useExternalStorage) {
			scanApkFiles();
			mergePlugins();
			deleteUnusedApks();
		}
	}

	/**
	 * Each APK is named by the hash that savePluginInfo used as its preference prefix, so the
	 * file's base name finds its stored record. Files that are not APKs, that have no record, or
	 * whose version divided by 10000 differs from currentVersion's are deleted. For example,
	 * 100030000 is dropped when the current version is 100020501.
	 */
	private void scanApkFiles() {
		File dir = new File(getPluginDir());
		synchronized (loadedPlugins) {
	        if (dir.exists() && dir.isDirectory()) {
	            File[] files = dir.listFiles();
	            if (files != null) {
	                for (int i = 0; i < files.length; i++) {
	                    String ext = FileNameHelper.getExtension(files[i].getName());
	                    if (files[i].isFile() && ext.toLowerCase().equals("apk")) {
	                        UpdateInfo info = loadPluginInfo(FileNameHelper.getBaseName(files[i].getName()));
	                        if (null == info || info.getVersionCode() / 10000 != currentVersion / 10000) {
	                            files[i].delete();
	                        } else {
	                        	loadedPlugins.add(info);
	                        }
	                    } else {
	                        files[i].delete();
	                    }
	                }
	            }
	        } else {
	            // A missing directory is created, and the pending list stays unchanged.
	            dir.mkdirs();
	        }
		}
	}

	/**
	 * For each key, a pending record with that package name and a major version (code / 10000) not
	 * above the current one is merged into its default slot via UpdateInfo.copy and taken off the
	 * list. Every record left over, including records of unknown keys or newer major versions,
	 * moves to extraPlugins, and the pending list ends empty.
	 */
	public void mergePlugins() {
		// Holds the pending-list lock for the whole merge and takes the slot and extra locks
		// inside it.
		synchronized (loadedPlugins) {
	        for (int i = 0; i < pluginKeys.length; i++) {
	            for (int j = 0; j < loadedPlugins.size(); j++) {
	                UpdateInfo info = loadedPlugins.get(j);
	                int current = currentVersion / 10000;
	                int small = info.getVersionCode() / 10000;
	                if (info.getPackageName().equals(pluginKeys[i]) && small <= current) {
	                    synchronized (defaultPlugins) {
	                        UpdateInfo defInfo = defaultPlugins.get(i);
	                        // keep the loaded entry when the default slot already holds a newer one
	                        if (!TextUtils.isEmpty(defInfo.getPackageName()) && info.getVersionCode() < defInfo.getVersionCode()) {
	                            continue;
	                        }
	                        UpdateInfo.copy(defInfo, info);
	                    }
	                    // Stepping j back keeps the next record from being skipped after the
	                    // removal.
	                    loadedPlugins.remove(j);
	                    --j;
	                }
	            }
	        }
	        for (int i = 0; i < loadedPlugins.size(); i++) {
	        	UpdateInfo plugin = loadedPlugins.get(i);
	            synchronized (extraPlugins) {
	                extraPlugins.add(plugin);
	            }
	        }
	        loadedPlugins.clear();
		}
	}

	/**
	 * Only extra records with upgrade mode 1 are checked. When no default slot holds the same
	 * package name, the record's hash-named APK in the apk directory is deleted and the record is
	 * dropped. Records of other modes are kept.
	 */
	private void deleteUnusedApks() {
		File dir = context.getDir("apk", Context.MODE_PRIVATE);
		String basePath = dir.getAbsolutePath() + "//";
		String[] mergedPlugins;
		synchronized (defaultPlugins) {
			// Unfilled trailing cells stay null; equals against null is false, so they never
			// match.
			mergedPlugins = new String[defaultPlugins.size()];
			int index = 0;
			for (int i = 0; i < defaultPlugins.size(); i++) {
				String name = defaultPlugins.get(i).getPackageName();
				if (!TextUtils.isEmpty(name)) {
		            mergedPlugins[index++] = name;
				}
			}
		}
		synchronized (extraPlugins) {
	        for (int i = 0; i < extraPlugins.size(); i++) {
	        	UpdateInfo plugin = extraPlugins.get(i);
	            if (1 == plugin.getUpgradeMode()) {
	                boolean active = true;
	                for (int j = 0; j < mergedPlugins.length; j++) {
	                    if (plugin.getPackageName().equals(mergedPlugins[j])) {
	                        active = false;
	                        break;
	                    }
	                }
	                if (active) {
	                    File file = new File(basePath + plugin.getHash() + ".apk");
	                    if (file.exists() && file.isFile()) {
	                        file.delete();
	                    }
	                    extraPlugins.remove(i);
	                    --i;
	                }
	            }
	        }
		}
	}

	/**
	 * Reads the fields stored by savePluginInfo under the given prefix, defaulting to empty
	 * strings and 0. Returns null unless both the package name and the title are non-empty.
	 */
	private UpdateInfo loadPluginInfo(String packageName) {
		UpdateInfo info = new UpdateInfo();
        SharedPreferences prefs = context.getSharedPreferences("PluginManager", Context.MODE_PRIVATE);
        info.setPackageName(prefs.getString(packageName + "module", ""));
        info.setTitle(prefs.getString(packageName + "_title", ""));
        info.setDescription(prefs.getString(packageName + "_message", ""));
        info.setDownloadUrl(prefs.getString(packageName + "_uri", ""));
        info.setHash(prefs.getString(packageName + "md5", ""));
        info.setVersionCode(prefs.getInt(packageName + "version", 0));
        info.setUpgradeMode(prefs.getInt(packageName + "type", 0));
		if (!TextUtils.isEmpty(info.getPackageName()) && !TextUtils.isEmpty(info.getTitle())) {
			return info;
		} else {
			return null;
		}
	}

	/**
	 * Every key is prefixed by the record's hash, which is also the APK file's name, so
	 * scanApkFiles can find the record from the file name.
	 */
	private void savePluginInfo(UpdateInfo info) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PluginManager", Context.MODE_PRIVATE).edit();
        editor.putString(info.getHash() + "module", info.getPackageName());
        editor.putString(info.getHash() + "_title", info.getTitle());
        editor.putString(info.getHash() + "_message", info.getDescription());
        editor.putString(info.getHash() + "_uri", info.getDownloadUrl());
        editor.putString(info.getHash() + "md5", info.getHash());
        editor.putInt(info.getHash() + "version", info.getVersionCode());
        editor.putInt(info.getHash() + "type", info.getUpgradeMode());
        editor.apply();
        editor.commit();
	}

	public PluginRoute getRoute(String fragment) {
		synchronized (routes) {
			return routes.get(fragment);
		}
	}

	/**
	 * Unregistered names fall back to the plain ProxyActivity.
	 */
	public Class<?> getActivityClass(String activityName) {
		PluginRoute route = getRoute(activityName);
		if (route != null) {
			return getProxyClass(route.styleName);
		} else {
			return ProxyActivity.class;
		}
	}

	/**
	 * Matching ignores case. Any other style, such as AppTheme, maps to ProxyActivity.
	 */
	public Class<?> getProxyClass(String styleName) {
        if (styleName.toLowerCase().equals("apptransparent")) {
            return ProxyStyleAppTransparentActivity.class;
        } else if (styleName.toLowerCase().equals("apptheme.customdialog")) {
            return ProxyStyleAppThemeCustomDialogActivity.class;
        } else {
            return ProxyActivity.class;
        }
	}
	
	/**
	 * With useExternalStorage the path is built from the package name without checking that the
	 * file exists. Otherwise it comes from the map that updatePluginPaths fills, and an empty
	 * string means no plugin, which redirectIntent treats as no redirect.
	 */
	public String getPluginPath(String packageName) {
		String path;
		if (useExternalStorage) {
			path = getPluginDir() + "/" + packageName + ".apk";
		} else {
			synchronized (stateLock) {
				path = pluginPaths.get(packageName);
				if (TextUtils.isEmpty(path)) {
					path = "";
				}
			}
		}
		return path;
	}
	
	/**
	 * For each key the extra list is searched after the default slots, so a matching extra record
	 * overrides the default path. Keys with no record map to an empty string.
	 */
	public void updatePluginPaths() {
		synchronized (stateLock) {
			for (int i = 0; i < pluginKeys.length; i++) {
				String packageName = pluginKeys[i];
				String path = "";
				if (!useExternalStorage) {
					synchronized (defaultPlugins) {
						for (int j = 0; j < defaultPlugins.size(); j++) {
							UpdateInfo info = defaultPlugins.get(j);
							if (info.getPackageName().equals(packageName)) {
								path = getPluginDir() + "/" + info.getHash() + ".apk";
								break;
							}
						}
					}
					synchronized (extraPlugins) {
						for (int j = 0; j < extraPlugins.size(); j++) {
							UpdateInfo info = extraPlugins.get(j);
							if (info.getPackageName().equals(packageName)) {
								path = getPluginDir() + "/" + info.getHash() + ".apk";
								break;
							}
						}
					}
				} else {
					path = getPluginDir() + "/" + packageName + ".apk";
				}
				pluginPaths.put(packageName, path);
			}
		}
	}

	/**
	 * index must be a valid index into pluginKeys. The default slot is returned unless a pending
	 * record with the same key has a higher version code, in which case the highest such pending
	 * record wins.
	 */
	public UpdateInfo getPlugin(int index) {
		UpdateInfo update;
		synchronized (defaultPlugins) {
			update = defaultPlugins.get(index);
		}
		synchronized (loadedPlugins) {
			for (int i = 0; i < loadedPlugins.size(); i++) {
				if (loadedPlugins.get(i).getPackageName().equals(pluginKeys[index])
				    && (update == null || loadedPlugins.get(i).getVersionCode() > update.getVersionCode())) {
					update = loadedPlugins.get(i);
				}
			}
		}
		return update;
	}
    /**
     * With useExternalStorage, one reused record is renamed to each key in turn, since
     * notifyPlugin only reads the package name. Otherwise only default and extra records with a
     * non-empty hash are announced.
     */
    public void notifyPlugins() {
        if (useExternalStorage) {
            UpdateInfo info = new UpdateInfo();
            for (int i = 0; i < pluginKeys.length; i++) {
                info.setPackageName(pluginKeys[i]);
                notifyPlugin(info);
            }
        } else {
            synchronized (defaultPlugins) {
                for (int i = 0; i < defaultPlugins.size(); i++) {
                	UpdateInfo plugin = defaultPlugins.get(i);
                    if (!TextUtils.isEmpty(plugin.getHash())) {
                        notifyPlugin(plugin);
                    }
                }
            }
            synchronized (extraPlugins) {
                for (int i = 0; i < extraPlugins.size(); i++) {
                	UpdateInfo plugin = extraPlugins.get(i);
                    if (!TextUtils.isEmpty(plugin.getHash())) {
                        notifyPlugin(plugin);
                    }
                }
            }
        }

    }

    /**
     * Calls isInstalled, uninstallPlugin and loadPlugin in that order for the package. Nothing
     * happens while no callback has been injected.
     */
    private void notifyPlugin(UpdateInfo info) {
        if (callback != null) {
            callback.isInstalled(info.getPackageName());
            callback.uninstallPlugin(info.getPackageName());
            callback.loadPlugin(info.getPackageName());
        }
    }

	/**
	 * Returns null when useExternalStorage is true, on a non-200 status, or on any exception. CID
	 * carries currentVersion when checkDefault is set and otherwise repeats pname, while
	 * versionCode carries code.
	 */
	public UpdateInfo fetchUpdate(String pname, int code, boolean checkDefault) {
		UpdateInfo update = null;
		if (!useExternalStorage) {
			HttpClient2 client = new HttpClient2();
			String pcid = "";
			try {
				// A failed device id lookup leaves pcid empty instead of aborting the request.
				pcid = DeviceIdProvider.getInstance(context).getDeviceId();
			} catch (Exception ex) {
			}
			String paramProtocolVersion = String.valueOf(code);
			String paramVersionCode = checkDefault ? String.valueOf(currentVersion) : pname;
			List<NameValuePair> params = HttpClient2.buildParams(
				new String[] {
					"productCode",
					"versionCode",
					"pcid",
					"CID"
				},
				new String[] {
					pname,
					paramProtocolVersion,
					pcid,  //pcid
					paramVersionCode
				}
			);

			try {
				// The endpoint can be overridden with the system property
				// lansavik.plugin.update.url.
				HttpResponse2 response = client.execute(
					0,
					System.getProperty("lansavik.plugin.update.url", "https://products.example/api/checkupdate"),
					params
				);
				if (response != null && response.getStatusCode() == 200) {
					String json = response.getContent();
					Logger.debug("PluginManager", "json: " + json);
					update = UpgradeParser.parseUpdateResult(context, json, pname, checkDefault);
				} else {
					update = null;
				}
			} catch (Exception ex) {
				update = null;
			} finally {
				// The client is closed on every path, and a failure while closing is ignored.
				try {
					client.close();
				} catch (Exception ex) {
				}
			}
		}
		return update;
	}

	/**
	 * The two storage modes use different app-private directories, so files written in one mode
	 * are not seen by the other.
	 */
	public String getPluginDir() {
		if (useExternalStorage) {
            return context.getDir("plugin", Context.MODE_PRIVATE).getAbsolutePath();
		} else {
	        return context.getDir("apk", Context.MODE_PRIVATE).getAbsolutePath();
		}
	}
    /**
     * The record is saved to preferences first. A mode 1 record fills its key's slot only when
     * that slot has no hash yet; an occupied slot or an unknown key leaves it pending for the next
     * merge. Other records join extraPlugins unless one with the same name already exists, in
     * which case they wait in the pending list. A record placed right away gets its paths
     * refreshed and is announced to the callback.
     */
    public void addPlugin(UpdateInfo newInfo) {
        savePluginInfo(newInfo);
        boolean loadedNow = true;
        if (newInfo.getUpgradeMode() == 1) {
            synchronized (defaultPlugins) {
                for (int i = 0; i < pluginKeys.length; i++) {
                    if (pluginKeys[i].equals(newInfo.getPackageName())) {
                        UpdateInfo info = defaultPlugins.get(i);
                        if (TextUtils.isEmpty(info.getHash())) {
                            UpdateInfo.copy(info, newInfo);
                            loadedNow = false;
                        }
                        break;
                    }
                }
            }
        } else {
            synchronized (extraPlugins) {
                boolean exist = false;
                for (int i = 0; i < extraPlugins.size(); i++) {
                    if (extraPlugins.get(i).getPackageName().equals(newInfo.getPackageName())) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    extraPlugins.add(newInfo);
                }
                loadedNow = exist;
            }
        }
        if (loadedNow) {
            synchronized (loadedPlugins) {
                loadedPlugins.add(newInfo);
            }
        } else {
        	updatePluginPaths();
            notifyPlugin(newInfo);
        }
    }

    /**
     * Intents with no component, or already aimed at a proxy, are left alone, which also keeps a
     * redirected intent from being redirected again. The target name is the fragmentName extra, or
     * else the component class. The intent is only rewritten when the shared instance has a route
     * with a non-empty plugin path.
     */
    public void redirectIntent(Context context, Intent intent) {
        PluginRoute pluginRoute = null;
        String fragmentName = "";
        String pluginPath = "";
        ComponentName component = intent.getComponent();

        if (component == null
        	|| component.getClassName().equals(ProxyActivity.class.getName())
        	|| component.getClassName().equals(ProxyStyleAppTransparentActivity.class.getName())
        	|| component.getClassName().equals(ProxyStyleAppThemeCustomDialogActivity.class.getName())
        	|| component.getClassName().equals(ProxyFragmentActivity.class.getName())) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            fragmentName = bundle.getString("fragmentName");
        }
        if (TextUtils.isEmpty(fragmentName)) {
            fragmentName = component.getClassName();
        }

        // Uses the shared instance rather than this, so nothing happens before getInstance has
        // run.
        if (instance != null) {
        	pluginRoute = instance.getRoute(fragmentName);
            if (pluginRoute != null) {
            	pluginPath = instance.getPluginPath(pluginRoute.pluginName);
            }
        }
        if(!TextUtils.isEmpty(pluginPath)){
        	// pluginRoute is non-null here, because a path is only set when a route was found.
        	if (pluginRoute.isFragment) {
        		intent.setClass(context, ProxyFragmentActivity.class);
        	} else {
        		intent.setClass(context, instance.getActivityClass(fragmentName));
        	}
            Logger.info("PluginManager", "Jump to " + fragmentName + "[" + pluginPath + "]");
            intent.putExtra("key_plugin_apk_path", pluginPath);
            intent.putExtra("key_plugin_activity_name", fragmentName);
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
            // not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }

    
    }

    
    
    
    
    private String activeTag;
    private Context context;
    private int currentVersion;
    
    
	/**
	 * Set by ModuleOperator.inject in the constructor. It receives the install-check, uninstall
	 * and load calls from notifyPlugin.
	 */
	@Inject(name = "plugin")
	private PluginModule callback;
    
    /**
     * Records waiting for mergePlugins. scanApkFiles and addPlugin fill it, and getPlugin consults
     * it.
     */
    private ArrayList<UpdateInfo> loadedPlugins;
    private ArrayList<UpdateInfo> extraPlugins;
    /**
     * Parallel to pluginKeys: slot i belongs to key i, and an empty package name marks an unused
     * slot.
     */
    private ArrayList<UpdateInfo> defaultPlugins;
    
    /**
     * Guarded by synchronizing on the map itself.
     */
    private HashMap<String, PluginRoute> routes;
    /**
     * Maps each plugin key to its APK path. updatePluginPaths writes it and getPluginPath reads
     * it, both under stateLock.
     */
    private HashMap<String, String> pluginPaths;
    
    private Integer pendingLock = new Integer(0);
    private Integer stateLock = new Integer(0);
    
	private PluginCallback listener;
	
	public void setListener(PluginCallback callback) {
		listener = callback;
	}


	/**
	 * Forwards the value to the listener when one is set; otherwise the value is dropped.
	 */
	public void reportProgress(String indicator, int value) {
		if (listener != null) {
			listener.setIntOption(indicator, value);
		}
	}

	public void reportStatus(String indicator, boolean value) {
		if (listener != null) {
			listener.setBooleanOption(indicator, value);
		}
	}
	
	public void setActiveTag(String tag) {
		activeTag = tag;
	}

	public String getActiveTag() {
		return activeTag;
	}

	/**
	 * Pushes a configuration change into the resources of each plugin whose path is known and
	 * whose ApkInfo reports ready. An exception for one plugin is printed, and the rest still run.
	 */
	public void updatePluginConfigurations(Configuration newConfig) {
		for (int i = 0; i < pluginKeys.length; i++) {
			String pkg = instance.getPluginPath(pluginKeys[i]);
			if (!TextUtils.isEmpty(pkg)) {
				ApkInfo info = PluginInitializer.getApkInfo(pkg);
				if (info.isReady()) {
					try {
						info.getResources().updateConfiguration(newConfig, info.getResources().getDisplayMetrics());
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}
	}
}
