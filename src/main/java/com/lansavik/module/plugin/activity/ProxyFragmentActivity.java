/*
 * Hosts a plugin fragment inside a host activity. onCreate reads the plugin APK path and class
 * name from the intent extras, builds and initializes a PluginActivity and picks a theme. It then
 * instantiates the named class as a Fragment and places it in the content frame. Once mPlugin is
 * set, the resource, theme, asset, code path and class loader getters return the plugin's objects,
 * falling back to the host's when those are null. Activity launches are passed through the
 * PluginManager, and explicit service starts are routed through ProxyService. A failure during
 * setup finishes the activity.
 */
package com.lansavik.module.plugin.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import com.lansavik.general.storage.DebugLog;
import com.lansavik.module.plugin.LayoutIds;
import com.lansavik.module.plugin.ResourceIds;
import com.lansavik.module.plugin.StyleIds;
import com.lansavik.module.plugin.exception.NullPluginException;
import com.lansavik.module.plugin.exception.PluginArgumentException;
import com.lansavik.module.plugin.exception.PluginFileNotFoundException;
import com.lansavik.module.plugin.exception.PluginLoadException;
import com.lansavik.module.plugin.util.PluginInitializer;
import com.lansavik.module.plugin.util.PluginLabelLoader;
import com.lansavik.module.plugin.host.ApkInfo;
import com.lansavik.module.plugin.host.PluginActivity;
import com.lansavik.module.plugin.manager.PluginManager;
import com.lansavik.module.plugin.service.ProxyService;

import java.io.File;

public class ProxyFragmentActivity  extends AppCompatActivity{
    /**
     * 插件Activity
     */
    private PluginActivity mPlugin = null;

    /**
     * 插件Fragment实例
     */
    private Fragment mFragment;


    /**
     * 是否显示标题（默认是显示的）
     */
    private boolean mShowTitle = true;


    /**
     * 主题资源
     */
    private int mTheme = 0;

    /**
     * PluginManger 实例
     */
    private PluginManager mPluginManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPluginManager = PluginManager.peekInstance();
        boolean fail = false;
        try {
            // Extras are read and the theme is set before super.onCreate, because setTheme must
            // take effect before the window content is created.
            initFromExtras(getIntent().getExtras());
            if (mTheme > 0) setTheme(mTheme);
        } catch (Exception e) {
            fail = true;
        }
        // super.onCreate runs even after a failure, since an Activity that skips it throws; finish
        // follows right after.
        super.onCreate(savedInstanceState);

        if (fail) {
            finish();
            return;
        }

        // 载入插件
        try {
            // mPlugin was set by initFromExtras; this checks the APK file, applies the theme and
            // creates mFragment.
            loadPlugin(mPlugin);
        } catch (Exception e) {
            fail = true;
        }
        if (fail) {
            finish();
            return;
        }
        setContentView(LayoutIds.fragmentactivity_main);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            // onOptionsItemSelected handles the up arrow enabled here by finishing the activity.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
        }
        FragmentTransaction ts = getSupportFragmentManager().beginTransaction();
        // The layout set above must contain ResourceIds.framelayout_content, or the replace finds
        // no container.
        ts.replace(ResourceIds.framelayout_content,mFragment);
        ts.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // The home item is the up arrow enabled in onCreate.
        if(item.getItemId() == android.R.id.home){
            finish();
            handled = true;
        }else{
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * 通过传入intent中的参数，初始化相关属性。
     * @param bundle
     * @throws PluginArgumentException
     * @throws NullPluginException
     * @throws PluginFileNotFoundException
     */
    private void initFromExtras(Bundle bundle) throws PluginArgumentException, NullPluginException, PluginFileNotFoundException {
        // Without extras neither the path nor the class name can be read.
        if (bundle == null) {
            throw new PluginArgumentException();
        }
        final String targetClassName = getStringOrDefault(bundle, "key_plugin_activity_name", "default_plugin_activity_name");
        final String plugPath = getStringOrDefault(bundle, "key_plugin_apk_path", "deault_plugin_apk_path");
        // A missing path key yields the default literal itself, so the start aborts with
        // PluginArgumentException.
        if (plugPath == "deault_plugin_apk_path") {
            throw new PluginArgumentException();
        }
        mPlugin = createPlugin(this, plugPath);
        // Only an explicit class name overrides the plugin's own name.
        if (targetClassName != "default_plugin_activity_name") {
            mPlugin.setName(targetClassName);
        }

        // Initialization happens before the theme lookup below, which reads the APK's package
        // info; loadPlugin checks readiness again later.
        if (!mPlugin.getApkInfo().isReady()) {
            PluginInitializer.initialize(mPlugin.getApkInfo(), this);
        }
        // 0 means no theme was found, and onCreate then skips setTheme.
        mTheme = getThemeFromPlugin(mPlugin);
        DebugLog.getInstance().debug("-----getTheme:" + mTheme);
    }

    @Override
    public Resources getResources() {
        Resources r = null;
        // Plugin resources take over once mPlugin exists, so getThemeFromBundle also resolves
        // style names against the plugin.
        if (mPlugin != null && mPlugin.getApkInfo() != null) {
            r = mPlugin.getApkInfo().getResources();
        }
        if (r == null) {
            r = super.getResources();
        }
        return r;
    }

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme t = null;
        // Until the plugin has a theme (set in applyPluginTheme), the host theme is returned.
        if (mPlugin != null) {
            t = mPlugin.getTheme();
        }
        if (t == null) {
            t = super.getTheme();
        }
        return t;
    }

    @Override
    public String getPackageCodePath() {
        String s = "";
        if (mPlugin != null && mPlugin.getApkInfo() != null) {
            s = mPlugin.getApkInfo().getApkPath();
        }
        // A null or empty plugin path falls back to the host's own code path.
        if (TextUtils.isEmpty(s)) {
            s = super.getPackageCodePath();
        }
        return s;
    }

    @Override
    public AssetManager getAssets() {
        AssetManager a = null;
        if (mPlugin != null && mPlugin.getApkInfo() != null) {
            a = mPlugin.getApkInfo().getAssetManager();
        }
        if (a == null) {
            a = super.getAssets();
        }
        return a;
    }


    @Override
    public ClassLoader getClassLoader() {
        ClassLoader r = null;
        if (mPlugin != null && mPlugin.getApkInfo() != null) {
            ApkInfo a = mPlugin.getApkInfo();

            // Only a ready ApkInfo supplies its dex class loader; otherwise the host loader is
            // used.
            if (a.isReady()) {
                r = a.getDexClassLoader();
            }
        }
        if (r == null) {
            r = super.getClassLoader();
        }
        return r;
    }

    //this method is used for redirect intents like startActivity
    @Override
    public void startActivity(Intent intent) {
        // The intent is handed to the PluginManager before the real launch.
        mPluginManager.redirectIntent(this, intent);
        super.startActivity(intent);
    }

    //this method is used for redirect intents like startActivity
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Same redirection as startActivity, for launches that expect a result.
        mPluginManager.redirectIntent(this, intent);
        super.startActivityForResult(intent, requestCode);
    }


    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Launches made from a fragment reach this method and are redirected the same way.
        mPluginManager.redirectIntent(this, intent);

        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    public ComponentName startService(Intent service) {
        ComponentName componentName = null;
        // An implicit intent has no component to map and is started unchanged.
        if (service.getComponent() == null) {
            return super.startService(service);
        }
        try {
            // The real target class is passed through a static field on ProxyService, and the
            // intent is retargeted to ProxyService itself.
            ProxyService.targetServiceName = service.getComponent().getClassName();
            service.setClass(this, ProxyService.class);
            componentName = super.startService(service);
        } catch (Exception e) {
        }
        // null when the redirected start threw.
        return componentName;
    }

    @Override
    public boolean stopService(Intent name) {
        return true;
    }


    /**
     * 从Bundle中读取字符串，如果读取不到，则赋以默认值。
     */
    private String getStringOrDefault(Bundle bundle, String key, String defaultValue) {
        String value = defaultValue;
        // Both branches return the stored string when it is non-null, and the default otherwise.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            String temp = bundle.getString(key);
            if (temp != null) {
                value = temp;
            }
        } else {
            value = bundle.getString(key, defaultValue);
        }
        return value;
    }


    /**
     * 从插件Activity中尝试读取主题信息。
     * @param pluginActivity
     * @return
     */
    private int getThemeFromPlugin(PluginActivity pluginActivity) {
        // The result starts from the application meta-data theme. For the matching activity, its
        // meta-data theme wins only if it also has a theme attribute. The attribute is used only
        // when nothing was found yet. An activity with no attribute falls back to
        // StyleIds.AppTheme only if the result is still 0. Example: application meta-data resolves
        // to A, the activity attribute is B and there is no activity meta-data, so the result
        // stays A.
        int result = 0;
        if (pluginActivity != null) {
            PackageInfo packageInfo = pluginActivity.getApkInfo().getPackageInfo();
            String underActivityName = pluginActivity.getName();
            if (packageInfo != null && packageInfo.applicationInfo != null) {
                result = getThemeFromBundle(packageInfo.applicationInfo.metaData);
            }
            // When no activity entry matches the name, the application meta-data theme or 0 is
            // returned.
            for (ActivityInfo activityInfo : packageInfo.activities) {
                if (activityInfo.name.equals(underActivityName)) {
                    if (activityInfo.theme != 0) {
                        int activityTheme = getThemeFromBundle(activityInfo.metaData);
                        if (activityTheme != 0) {
                            result = activityTheme;
                        } else if (result == 0) {
                            result = activityInfo.theme;
                        }
                    } else if (result == 0) {
                        result = StyleIds.AppTheme;
                    }
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 从Bundle中读取主题信息
     * @param metaData
     * @return
     */
    private int getThemeFromBundle(Bundle metaData) {
        int result = 0;
        if (metaData != null) {
            String theme = metaData.getString("theme");
            if (!TextUtils.isEmpty(theme)) {
                // The style name is looked up in the plugin resources through the overridden
                // getResources, under this activity's package name; an unknown name gives 0.
                result = getResources().getIdentifier(theme, "style", getPackageName());
            }
        }
        return result;
    }

    /**
     * 创建一个Plugin对象。
     *
     * @param activity 持有对象
     * @param fileName 待加载的插件文件（绝对路径）
     * @return 插件对象
     */
    public PluginActivity createPlugin(Activity activity, String fileName) {
        // Also stores the new plugin in mPlugin, which switches the resource and loader getters to
        // it.
        mPlugin = new PluginActivity(activity, fileName);
        return mPlugin;
    }


    /**
     * 所需参数仅是一个Plugin对象，但Plugin对象必须已经构造完毕或加载完毕。
     * 该方法目的是确保Plugin对应的Apk存在，且ApkInfo信息可用。
     *
     * @param plugin
     * @throws PluginArgumentException
     * @throws NullPluginException
     * @throws PluginLoadException
     * @throws PluginFileNotFoundException
     */
    public void loadPlugin(PluginActivity plugin) throws PluginArgumentException, NullPluginException, PluginLoadException, PluginFileNotFoundException {
        if (plugin == null) {
            throw new NullPluginException("Plugin is null!");
        }

        String fileName = plugin.getApkPath();
        File file = new File(fileName);
        // The APK must exist on disk before initialization or theming.
        if (!file.exists()) {
            throw new PluginFileNotFoundException(fileName);
        }
        // initFromExtras normally initialized the APK already; this covers a plugin that is still
        // not ready.
        if (!mPlugin.getApkInfo().isReady()) {
            Log.i("ProxyFragmentActivity", "Plugin is not been init,init it now！");
            PluginInitializer.initialize(plugin.getApkInfo(), this);
        } else {
            Log.i("ProxyFragmentActivity", "Plugin have been init.");
        }

        applyPluginTheme(plugin);
        // The fragment is created last, so mFragment is ready for the transaction in onCreate.
        mFragment = createPluginFragment(plugin);
    }


    /**
     * 应用Fragment主题
     *
     * @param plugin
     */
    private void applyPluginTheme(PluginActivity plugin) {
        ApkInfo apkInfo = plugin.getApkInfo();
        Resources.Theme theme;
        // The theme is built from the plugin resources but starts as a copy of the host theme;
        // super.getTheme bypasses the overridden getter.
        theme = apkInfo.getResources().newTheme();
        theme.setTo(super.getTheme());
        // The theme is stored before the style is applied below, but it is the same object, so
        // getTheme returns the final theme.
        plugin.setTheme(theme);
        PackageInfo packageInfo = apkInfo.getPackageInfo();
        String name = plugin.getName();
        ActivityInfo activityInfo = null;
        for (ActivityInfo ai : packageInfo.activities) {
            if (ai.name.equals(name)) {
                activityInfo = ai;
                break;
            }
        }
        // mTheme, from getThemeFromPlugin, is forced over the copied host attributes.
        theme.applyStyle(mTheme, true);
        if (activityInfo != null) {
            // The matching manifest entry supplies the soft input mode; with no match the window
            // keeps its current mode.
            getWindow().setSoftInputMode(activityInfo.softInputMode);
        }
        if (mShowTitle) {
            CharSequence t = null;
            try {
                // The plugin APK's label becomes the title; if the label cannot be loaded, the
                // title is left unchanged.
                t = PluginLabelLoader.loadLabel(this, plugin.getApkPath());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (t != null) {
                setTitle(t);
            }
        }
    }

    /**
     * 通过反射创建插件Fragment
     *
     * @param plugin
     * @return
     */
    private Fragment createPluginFragment(PluginActivity plugin) throws PluginLoadException {
        try {
            String fragmentName = plugin.getName();
            ClassLoader pluginClassLoader = plugin.getApkInfo().getDexClassLoader();
            // The named class is loaded through the plugin's dex class loader and built with its
            // no-argument constructor; it must be a support Fragment or the cast fails.
            return (Fragment) pluginClassLoader.loadClass(fragmentName).newInstance();
        } catch (Exception e) {
            // Every failure, including a failed cast, becomes a PluginLoadException carrying only
            // the message, so onCreate finishes the activity.
            throw new PluginLoadException(e.getMessage());
        }
    }

}
