/*
 * Carries out the background work that ApkInstallReceiver requests, dispatching on the intent
 * action in onHandleIntent. One branch disables a package's boot receivers through the "autoStart"
 * module. Another checks whether a newly installed app requests RECEIVE_BOOT_COMPLETED and, if it
 * does, opens BootInstalledAppActivity. The last two look for files a package left behind:
 * uninstall leftovers are queued in CleanTaskQueue before UninstallAppCleanActivity opens, and
 * installer APKs of a just-installed package are passed as paths to InstalledApkCleanActivity.
 * Unknown actions and a null intent do nothing.
 */
package com.lansavik.clean.setting.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.framework.service.MockWorkService;
import com.lansavik.clean.CacheEntry;
import com.lansavik.clean.CacheTarget;
import com.lansavik.clean.cache2.CleanCacheDb;
import com.lansavik.clean.scan.ApkScanTask;
import com.lansavik.clean.setting.ui.BootInstalledAppActivity;
import com.lansavik.clean.setting.ui.InstalledApkCleanActivity;
import com.lansavik.clean.setting.ui.UninstallAppCleanActivity;
import com.lansavik.clean.util2.UiHandler;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.general.exception.AppException;
import com.mirilio.IModuleAppScanner;
import com.mirilio.model.NamedItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WorkService extends MockWorkService {

    /**
     * Action values matched with equals in onHandleIntent. ApkInstallReceiver sets these same
     * fields on the intents it sends, so both sides stay in step.
     */
    public static String uninstallCleanAction = "EOforOzh4cvZw9Hf1qKstO2/tKCNhYab1YVjY2lvbXd/RA==";
    public static String installedApkCleanAction = "EOforOzh4cvZw9Hf1qKstO2xu6GbhY2S1ZNhb2ZuN3djQw==";

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // These literal action strings must equal the ones ApkInstallReceiver builds, or the
        // request falls through and nothing happens.
        if ("com.mirilio.startup.disable".equals(action)) {
            PackageManager pm = getApplicationContext().getPackageManager();
            String pkgname = intent.getStringExtra("package");
            try {
                // If AppException is thrown, the call is retried once with the PackageManager from
                // AppException.getPackageManagerAfterDelay. A second failure is dropped.
                disableAutoStart(pkgname, pm);
            } catch (AppException e) {
                pm = AppException.getPackageManagerAfterDelay(getApplicationContext());
                try {
                    disableAutoStart(pkgname, pm);
                } catch (AppException retryException) {
                }
            }
        } else if (WorkService.uninstallCleanAction.equals(action)) {
            cleanUninstalledApp(intent);
        } else if (installedApkCleanAction.equals(action)) {
            showInstalledApkClean(intent);
        } else if ("com.mirilio.startup.disable.check.notify".equals(action)) {
            handleNotifyCheck(intent);
        }
    }

    private void handleNotifyCheck(Intent intent) {
        PackageManager pm = getApplicationContext().getPackageManager();
        String pkgname = intent.getStringExtra("package");
        PackageInfo packageInfo = null;
        // A package in this set is never offered in BootInstalledAppActivity.
        Set<String> set = new HashSet<String>();
        set.add("com.lansavik.onelocker");
        if (set.contains(pkgname)) {
            return;
        }
        // A package that cannot be looked up is logged and skipped through the null check below.
        try {
            packageInfo = pm.getPackageInfo(pkgname, PackageManager.GET_RECEIVERS | PackageManager.GET_PERMISSIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return;
        }
        String[] permissions = packageInfo.requestedPermissions;
        boolean hasBoot = false;
        // requestedPermissions is null when the app requests no permissions, which counts as
        // having no boot permission.
        if (permissions != null) {
            for (int k = 0; k < permissions.length; k++) {
                if (Manifest.permission.RECEIVE_BOOT_COMPLETED.equals(permissions[k])) {
                    hasBoot = true;
                    break;
                }
            }
        }
        if (!hasBoot) {
            return;
        }
        // The package name goes into the "package" extra, even when the app declares its own
        // process.
        String packageName = packageInfo.packageName;
        showBootInstalledApp(packageName);
    }

    private void disableAutoStart(String pkgname, PackageManager pm) throws AppException {
        // A null or empty package name returns before the module lookup.
        if (TextUtils.isEmpty(pkgname)) {
            return;
        }
        // When no module is registered under "autoStart", nothing happens and no exception is
        // thrown.
        IModuleAppScanner mAutoStart = (IModuleAppScanner) ModuleOperator.getModule("autoStart", IModuleAppScanner.class);
        if (mAutoStart != null) {
            mAutoStart.disableBootReceivers(pm, pkgname);
        }

    }

    private void showBootInstalledApp(String packageName) {
        Context context = getApplicationContext();
        Intent intent = new Intent(context, BootInstalledAppActivity.class);
        intent.putExtra("package", packageName);
        // NEW_TASK is required to start from the application context, and CLEAR_TASK removes any
        // activities already in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        UiHandler.getInstance().post(new StartActivityTask(this, context, intent));
    }

    /**
     * 卸载残留清理弹窗
     */
    private void cleanUninstalledApp(Intent intent) {
        try {
            if (intent == null) {
                return;
            }
            String packageName = intent.getStringExtra("pkg");
            CleanCacheDb cacheDb = CleanCacheDb.getInstance(getApplicationContext());
            CacheEntry entryRe = new CacheEntry(packageName, cacheDb);
            // The entry is refreshed and its files listed before getSize is read. A size of 0 ends
            // here without queuing or opening anything.
            entryRe.refresh();
            entryRe.getFiles();
            if (entryRe.getSize() > 0) {
                CleanTaskQueue taskQueue = CleanTaskQueue.getInstance();
                if (taskQueue != null) {
                    taskQueue.enqueue(entryRe);
                }
                try {
                    // Waits 1.5 s on this request's thread after queuing and before opening
                    // UninstallAppCleanActivity. An interrupt only cuts the wait short and is
                    // logged.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Intent activityIntent = new Intent(getApplicationContext(),
                        UninstallAppCleanActivity.class);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getApplicationContext().startActivity(activityIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInstalledApkClean(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            String packageName = intent.getStringExtra("pkg");
            ApkScanTask apkScanTask = new ApkScanTask(getApplicationContext());
            apkScanTask.execute(true);
            List<String> apkList = new ArrayList<String>();
            List<NamedItem> result = apkScanTask.getItems();
            if (result != null) {
                for (NamedItem item : result) {
                    // Only CacheTarget items are examined. Each one's name is read as an APK
                    // archive, and it is kept when the archive's package equals the installed one
                    // and the item is checked. For example, after installing com.example.app, a
                    // checked APK of com.example.app is listed, while an APK of another package or
                    // an unreadable file is not.
                    if (item instanceof CacheTarget) {
                        CacheTarget cacheTarget = (CacheTarget)item;
                        String apkFile = cacheTarget.name;
                        PackageInfo pkgInfo = PackageUtils.getArchivePackageInfo(getApplicationContext(), apkFile);
                        if (pkgInfo != null
                                && packageName.equals(pkgInfo.packageName)
                                && item.getChecked()) {
                            apkList.add(item.name);
                        }
                    }
                }
            }
            // Nothing opens if no matching APK was found. Otherwise the paths travel as a String
            // array in "extra_patharray", with the package in "extra_pkg".
            if (!apkList.isEmpty()) {
                String[] cache = new String[apkList.size()];
                apkList.toArray(cache);
                Intent activityIntent = new Intent(getApplicationContext(),
                        InstalledApkCleanActivity.class);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activityIntent.putExtra("extra_patharray", cache);
                activityIntent.putExtra("extra_pkg", packageName);
                getApplicationContext().startActivity(activityIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
