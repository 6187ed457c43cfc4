package com.lansavik.module.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.majorui.MajorActivity;
import com.lansavik.module.plugin.activity.LoadActivity;
import com.lansavik.module.plugin.host.ApkInfo;
import com.lansavik.module.plugin.manager.PluginManager;
import com.lansavik.module.plugin.util.PluginInitializer;
import com.lansavik.modules.plugin.PluginModule;

import java.io.File;

/**
 * Backs the "plugin" module: init creates the PluginManager as configured, and a plugin is the APK
 * file the manager keeps for its key. init must run before the other methods.
 */
public class ModulePluginImpl implements PluginModule, IInit {

    private Context context;
    private PluginManager manager;

    @Override
    public boolean init(Context context) {
        this.context = context.getApplicationContext();
        manager = PluginManager.getInstance(this.context);
        return true;
    }

    @Override
    public void startPlugin(Activity activity, Intent intent) {
        // Direct start: MajorActivity.startActivity is what called this.
        ((MajorActivity) activity).startActivityDirect(route(activity, intent));
    }

    @Override
    public void startPluginForResult(Activity activity, Fragment fragment, Intent intent, int requestCode) {
        ((MajorActivity) activity).startActivityFromFragmentDirect(fragment, route(activity, intent), requestCode);
    }

    /**
     * The intent redirected to the proxy when its screen is routed to a plugin whose file is there;
     * otherwise the given intent, for the screen compiled into the app.
     */
    private Intent route(Activity activity, Intent intent) {
        Intent routed = new Intent(intent);
        manager.redirectIntent(activity, routed);
        String apk = routed.getStringExtra("key_plugin_apk_path");
        return apk != null && new File(apk).isFile() ? routed : intent;
    }

    @Override
    public void onConfigChanged(Configuration configuration) {
        manager.updatePluginConfigurations(configuration);
    }

    @Override
    public void loadPluginAndOpen(String plugin, String launcherClass, boolean isFragment, int description) {
        // LoadActivity finds the plugin's file, then opens launcherClass in it or offers a retry.
        Intent intent = new Intent(context, LoadActivity.class);
        intent.putExtra("plugin_key", plugin);
        intent.putExtra("launch_data", launcherClass);
        intent.putExtra("is_fragment", isFragment);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean isInstalled(String packageName) {
        return new File(manager.getPluginPath(packageName)).isFile();
    }

    @Override
    public void uninstallPlugin(String packageName) {
        new File(manager.getPluginPath(packageName)).delete();
    }

    @Override
    public void loadPlugin(String packageName) {
        // Loads the APK's code and resources; an APK that can't be loaded stays not ready.
        ApkInfo info = PluginInitializer.getApkInfo(manager.getPluginPath(packageName));
        if (!info.isReady()) {
            PluginInitializer.initialize(info, context);
        }
    }
}
