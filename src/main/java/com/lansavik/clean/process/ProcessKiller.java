/*
 * Stops running apps by layering several methods and tracks which packages are home screens.
 * killProcess first stops each attached service. It then runs the shell kill command with a 500 ms
 * limit, sends a kill signal to the pid and calls forceStopPackage by reflection. Where the API
 * allows, it also calls killBackgroundProcesses. The home-package list is static and shared by all
 * instances; queryHomePackages fills it and the other static methods read it under its lock.
 */
package com.lansavik.clean.process;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.lansavik.general.async.TaskTimeoutException;
import com.lansavik.general.async.TimedRunner;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.shell.ShellManager;

import app.shell.ScreenCapController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ProcessKiller {

    private Context context;
    private ActivityManager activityManager;
    /**
     * Each access in this class takes the list's own lock, except for the list reference that
     * queryHomePackages hands back.
     */
    private static final ArrayList<String> homeApps = new ArrayList<String>();

    ScreenCapController shell;

    public ProcessKiller(Context context) {
        this.context = context;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shell = ShellManager.get();
    }

    /**
     * Relies on packageItem being set, which RunningProcessManager ensures by keeping only items
     * whose label lookup found a package; a null packageItem would throw.
     */
    @SuppressLint("NewApi")
    public void killProcess(ProcessItem process) {
        if (DebugLog.isEnabled()) {
            DebugLog.logger().log((Object) (" *** kill *** " + process.packageItem.packageName));
        }

        if (process.hasServices()) {
            for (ServiceItem service : process.services) {
                stopServiceByName(service.serviceInfo.service);
            }
        }

        // The shell command gets at most 500 ms; a timeout is printed and the remaining steps
        // still run.
        killPackageWithTimeout(process.packageItem.packageName);
        android.os.Process.sendSignal(process.pid, android.os.Process.SIGNAL_KILL);
        forceStop(activityManager, process.packageItem.packageName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            activityManager.killBackgroundProcesses(process.packageItem.packageName);
        }
    }

    public void stopServiceByName(ComponentName serviceName) {
        try {
            context.stopService(new Intent().setComponent(serviceName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * forceStopPackage is looked up by reflection on each call; any failure is printed and
     * ignored.
     */
    private void forceStop(ActivityManager am, String packageName) {
        try {
            Method method = ActivityManager.class.getMethod("forceStopPackage",
                    new Class<?>[] {
                            String.class
                    });
            if (method != null) {
                method.invoke(am, packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void killPackageWithTimeout(String packageName) {
        try {
            TimedRunner.runWithTimeout(new ForceStopRunnable(this, packageName), 500L);
        } catch (TaskTimeoutException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the shared list from the activities that answer the home intent; if the query
     * returns null or throws, the previous list is kept. The shared list itself is returned, not a
     * copy.
     */
    public static List<String> queryHomePackages(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        try {
            List<ResolveInfo> list = pm.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
            if (list != null) {
                synchronized (homeApps) {
                    homeApps.clear();
                    for (ResolveInfo info : list) {
                        String packageName = info.activityInfo.packageName;
                        homeApps.add(packageName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return homeApps;
    }

    public static boolean isHomePackage(String packageName) {
        synchronized (homeApps) {
            return homeApps.contains(packageName);
        }
    }

    /**
     * RunningProcessManager uses this to query home packages only while the list is empty.
     */
    public static boolean hasHomePackages() {
        synchronized (homeApps) {
            return !homeApps.isEmpty();
        }
    }
}
