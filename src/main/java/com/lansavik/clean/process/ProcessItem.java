/*
 * Describes one running process for the process list. It is built from a running app process or a
 * running service, then given a label, package and system flag by loadLabel and a memory size by
 * setMemory. RunningProcessManager fills these in and attaches ServiceItems. canKill combines the
 * killable flag with the home-screen flag set from ProcessKiller's home list.
 */
package com.lansavik.clean.process;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;

import java.util.List;

public class ProcessItem extends ProcessInfoBase {

    public boolean hasForegroundService = false;
    public boolean hasPersistentService = false;
    public boolean isHome = false;

    /**
     * 是否可以被关闭
     */
    public boolean killable = true;
    /**
     * Memory in bytes; memoryText is its short formatted form and is rebuilt only when the value
     * changes.
     */
    public long memory;
    public String memoryText;
    public String processName;

    public List<ServiceItem> services;
    private boolean systemFlag = false;

    public ProcessItem(ActivityManager.RunningAppProcessInfo procInfo) {
        pid = procInfo.pid;
        uid = procInfo.uid;
        processName = procInfo.processName;
    }

    public ProcessItem(ActivityManager.RunningServiceInfo serviceInfo) {
        pid = serviceInfo.pid;
        uid = serviceInfo.uid;
        // For a service the process name is the service's package name, so the first lookup in
        // loadLabel treats it as a package.
        processName = serviceInfo.service.getPackageName();
    }

    public boolean isSystem() {
        return systemFlag;
    }

    /**
     * Equal values are skipped to avoid reformatting; a first call with 0 leaves memoryText null,
     * because memory already starts at 0.
     */
    public void setMemory(Context context, long memoryBytes) {
        if (this.memory != memoryBytes) {
            this.memory = memoryBytes;
            this.memoryText = Formatter.formatShortFileSize(context, memory);
        }
    }

    public boolean canKill() {
        return killable && !isHome;
    }

    public boolean hasServices() {
        return services != null && !services.isEmpty();
    }

    private static boolean isSystemApp(ApplicationInfo info) {
        return info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * Resolves the label in this order: a package named like the process whose uid matches, then
     * the only package of the uid, then a shared-user label among several packages, then the first
     * package. Each success also sets packageItem and the system flag and caches the label. The
     * empty string means nothing was found.
     */
    public String loadLabel(PackageManager pm) {
        String name = "";
        // With no PackageManager the empty string is returned, even if a label is already cached.
        if (pm == null) {
            return name;
        }
        if (label != null) {
            return label;
        }

        try {
            ApplicationInfo info = pm.getApplicationInfo(processName, 0);
            if (info == null) {
                return name;
            }

            // The package named like the process is used only if its uid matches. A name that does
            // not resolve throws and falls through to the uid lookup below.
            if (info.uid == uid) {
                if (info.loadLabel(pm) == null) {
                    return name;
                }
                label = info.loadLabel(pm).toString();
                packageItem = info;
                systemFlag = isSystemApp(info);
                return label;
            }
        } catch (Exception e) {
            // not a package name, fall through to the uid lookup
        }

        // get label by user id
        String[] packages = pm.getPackagesForUid(uid);
        if (packages == null) {
            return name;
        }
        int length = packages.length;
        try {
            // A uid owned by a single package uses that package's label directly.
            if (length == 1) {
                ApplicationInfo info = pm.getApplicationInfo(packages[0], 0);
                if (info != null && info.loadLabel(pm) != null) {
                    label = info.loadLabel(pm).toString();
                    packageItem = info;
                    systemFlag = isSystemApp(info);
                    return label;
                }
                return name;
            }

            // several packages share this uid: prefer the shared user label
            for (int i = 0; i < length; i++) {
                PackageInfo packageInfo = pm.getPackageInfo(packages[i], 0);
                if (packageInfo != null) {
                    if (packageInfo.sharedUserLabel != 0) {
                        CharSequence nm = pm.getText(packages[i], packageInfo.sharedUserLabel,
                                packageInfo.applicationInfo);
                        if (nm != null) {
                            label = nm.toString();
                            packageItem = packageInfo.applicationInfo;
                            systemFlag = isSystemApp(packageInfo.applicationInfo);
                            return label;
                        }
                    }
                }
            }

            // No package had a usable shared-user label, so the first package's label is used.
            ApplicationInfo info = pm.getApplicationInfo(packages[0], 0);
            if (info != null && info.loadLabel(pm) != null) {
                label = info.loadLabel(pm).toString();
                packageItem = info;
                systemFlag = isSystemApp(info);
                return label;
            }
            return name;
        } catch (Exception e) {
            // Ignore
        }
        return name;
    }
}
