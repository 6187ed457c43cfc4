/*
 * Implements the junk-cleaner module interface by starting services through MockServiceManager,
 * opening the clean screens through MajorCommonActivity, and reading cached scan data from the
 * ScanResultHolder singleton. init registers CleanGarbageService and WorkService and then starts
 * CleanGarbageService. loadPackageGarbageMap and refreshFileCaches only send action intents to
 * WorkService. The three getters read ScanResultHolder directly and start no scan, so they return
 * whatever it holds at that moment.
 */
package com.lansavik.clean.garbage.plugin;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.garbage.scan.ScanResultHolder;
import com.lansavik.clean.garbage.service.CleanGarbageService;
import com.lansavik.clean.garbage.service.WorkService;
import com.lansavik.clean.garbage.ui.CleanSimpleGarbageFragment;
import com.lansavik.clean.garbage.ui.ClearDeepFragment;
import com.lansavik.clean.module.res.StyleRes;
import com.lansavik.majorui.MajorCommonActivity;
import com.mirilio.IModuleJunkCleaner;
import com.mirilio.model.ItemInfo;
import com.mirilio.model.NamedItem;

import java.util.HashMap;
import java.util.List;

public class ModuleCleanGarbageImp implements IModuleJunkCleaner {
    @Override
    public boolean init(Context context) {
        MockServiceManager.getInstance().addService(new CleanGarbageService());
        MockServiceManager.getInstance().addService(new WorkService());
        Intent intent = new Intent(context, CleanGarbageService.class);
        MockServiceManager.startService(context, intent);
        return true;
    }

    @Override
    public HashMap<String, List<ItemInfo>> getPackageGarbageMap() {
        return ScanResultHolder.getInstance().getGroupedFiles();
    }

    @Override
    public boolean open(@NonNull Context context) {
        // Any exception while starting the screen is printed and turned into a false return
        // instead of reaching the caller.
        try {
            MajorCommonActivity.startWithTheme(context, CleanSimpleGarbageFragment.class.getName(), StyleRes.AppOverlayTheme);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void loadPackageGarbageMap(Context context) {
        Intent intent = new Intent(context, WorkService.class);
        // The action string must match what WorkService handles for loading the package garbage
        // map.
        intent.setAction("com.mirilio.action.init.garbagedb");
        MockServiceManager.startService(context, intent);
    }

    @Override
    public void refreshFileCaches(Context context) {
        Intent intent = new Intent(context, WorkService.class);
        // The action string must match what WorkService handles for refreshing the APK and
        // large-file caches.
        intent.setAction("bg.scan.garbage");
        MockServiceManager.startService(context, intent);
    }

    @Override
    public boolean openDeepClean(Context context) {
        // Same pattern as open, but starts ClearDeepFragment without a theme argument.
        try {
            MajorCommonActivity.start(context, ClearDeepFragment.class.getName());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public List<NamedItem> getCachedLargeFiles() {
        return ScanResultHolder.getInstance().getScanResults();
    }

    @Override
    public List<NamedItem> getCachedApkFiles() {
        // The APK list comes from getCleanResults, while getCachedLargeFiles reads getScanResults.
        return ScanResultHolder.getInstance().getCleanResults();
    }

}
