package com.mirilio.service;

import android.view.ViewConfiguration;

import com.lansavik.baseui.app.BaseMultiDexApplication;
import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.baseui.util.ProductCode;
import com.lansavik.clean.dbupdate.CleanDbManager;
import com.lansavik.clean.helper.AppInfoCache;
import com.lansavik.clean.helper.AppSettings;
import com.lansavik.clean.i.DatabaseLoader;
import com.lansavik.clean.i.LoadListener;
import com.lansavik.clean.i.NativeLoader;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.BackgroundTask;
import com.lansavik.general.device.DisplayUtils;
import com.lansavik.product.DeviceIdManager;
import com.lansavik.product.FlagPrefs;
import com.mirilio.ui.controller.IntentController;

import java.lang.reflect.Field;

/**
 * 应用入口: registers every module, runs the init calls the screens rely on, and loads the
 * native library check and the clean databases for the splash.
 */
public class MyApplication extends BaseMultiDexApplication {

    private static MyApplication instance;

    /**
     * Loader stages reported so far; the splash flags are complete once both loaders reported.
     */
    private int loadedStages;

    public MyApplication() {
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void onMainProcessAttached() {
    }

    /**
     * Runs before initAll, so every registrar is in the registry when initModules runs.
     */
    @Override
    protected void onSetup() {
        FlagPrefs.init(this);
        DisplayUtils.init(this);
        BackgroundTask.initHandler();
        CleanDbManager.getInstance().init(this);
        AppInfoCache.getInstance().init(this);
        ModuleRegistrar.registerAllModules();
        StatsReporter.getInstance().init(this);
        DeviceIdManager.getInstance().init(this, ProductCode.productCode);
        MockServiceManager.getInstance().addService(new WorkService());
    }

    @Override
    protected void onAppReady() {
        IntentController.getInstance().init(this);
        new AnalyticsTracker(this);
        new InitThread(this).start();
    }

    /**
     * Starts the native loader (whose key check decides autoClean) and the database loader. The
     * splash waits until lowMemory, hideSystem and rootGranted are all set.
     */
    public synchronized void initScanners() {
        loadedStages = 0;
        LoadListener listener = new LoadListener() {
            @Override
            public void onLoaded(boolean value) {
                AppSettings.getInstance().setAutoClean(value);
                AppSettings.getInstance().setLowMemory(true);
                onStageLoaded();
            }

            @Override
            public void onComplete(boolean result) {
                AppSettings.getInstance().setNotifyEnabled(result);
                AppSettings.getInstance().setHideSystem(true);
                onStageLoaded();
            }
        };
        NativeLoader nativeLoader = new NativeLoader(this);
        nativeLoader.setListener(listener);
        nativeLoader.start2();

        DatabaseLoader databaseLoader = new DatabaseLoader(this);
        databaseLoader.setListener(listener);
        databaseLoader.start();
    }

    private synchronized void onStageLoaded() {
        loadedStages++;
        if (loadedStages >= 2) {
            AppSettings.getInstance().setRootGranted(true);
        }
    }

    /**
     * Makes the action bar show its overflow menu on devices with a hardware menu key.
     */
    public void disablePermanentMenuKey() {
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
