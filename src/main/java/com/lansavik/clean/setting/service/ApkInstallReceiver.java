/*
 * Turns package install and removal broadcasts into intents for WorkService, which are started
 * through MockServiceManager. onReceive reads the package name from the intent's data URI and
 * dispatches on the action. Each branch first checks a CleanerSettings notice preference, so
 * nothing starts when those preferences are off. One install can start two separate WorkService
 * requests: one that offers to delete leftover installer files, and one that handles the app's
 * boot-time autostart.
 */
package com.lansavik.clean.setting.service;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.cache.ProtectedAppList;
import com.lansavik.clean.cache.SecurityAppWhitelist;
import com.lansavik.clean.setting.prefs.CleanerSettings;

public class ApkInstallReceiver extends BroadcastReceiver {

    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        if (intent == null) {
            return;
        }

        // The package name is the scheme-specific part of the data URI; for example,
        // "package:com.example.app" gives "com.example.app".
        String packageName = intent.getData().getSchemeSpecificPart();
        String action = intent.getAction();
        // Actions other than package removed and package added fall through and are ignored.
        if (action == null) {
            return;
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            onPackageRemoved(context, intent, packageName);
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            onPackageAdded(context, intent, packageName);
        }
    }

    private void onPackageAdded(Context context, Intent intent, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        if (CleanerSettings.getInstance(context).isNoticeDeleteInstallPack()) {
            Intent serviceIntent = new Intent(context, WorkService.class);
            serviceIntent.setAction(WorkService.installedApkCleanAction);
            serviceIntent.putExtra("pkg", packageName);
            // The broadcast's own extras are copied onto the service intent alongside "pkg".
            if (intent.getExtras() != null) {
                serviceIntent.putExtras(intent.getExtras());
            }
            MockServiceManager.startService(context, serviceIntent);
        }
        // Packages in ProtectedAppList are skipped. A whitelisted package goes straight to
        // WorkService's disable action, which disables its boot receivers. Any other package goes
        // to the check-and-notify action, which opens BootInstalledAppActivity only if the app
        // requests RECEIVE_BOOT_COMPLETED.
        if (CleanerSettings.getInstance(context).isNoticeAutorun()
                && !ProtectedAppList.isProtected(packageName)) {
            if (SecurityAppWhitelist.isWhitelisted(packageName)) {
                Intent disIntent = new Intent("com.mirilio.startup.disable");
                disIntent.setComponent(new ComponentName(context, WorkService.class));
                disIntent.putExtra("package", packageName);
                MockServiceManager.startService(context, disIntent);
            } else {
                Intent notifyIntent = new Intent(context, WorkService.class);
                notifyIntent.setAction("com.mirilio.startup.disable.check.notify");
                notifyIntent.putExtra("package", packageName);
                MockServiceManager.startService(context, notifyIntent);
            }
        }

    }

    private void onPackageRemoved(Context context, Intent intent, String packageName) {
        // EXTRA_REPLACING is true when the removal is part of an update, so leftovers are offered
        // only for a real uninstall. The default of false treats a missing extra as a real
        // uninstall.
        if (CleanerSettings.getInstance(context).isNoticeDeleteUninstallGarbage()
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            Intent serviceIntent = new Intent(context, WorkService.class);
            serviceIntent.setAction(WorkService.uninstallCleanAction);
            serviceIntent.putExtra("pkg", packageName);
            MockServiceManager.startService(context, serviceIntent);
        }
    }

}
