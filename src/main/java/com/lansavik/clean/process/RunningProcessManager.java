/*
 * Builds a memory-sorted list of running app processes that may be killed, held by one shared
 * instance. refreshProcesses reads running processes and services from ActivityManager and keeps
 * processes that pass shouldKeep and isKillable. When no process qualifies, it falls back to
 * processes hosting services. It then attaches ServiceItems by pid, marks home apps and fills in
 * memory before sorting. Both refreshProcesses and getProcesses synchronize on the instance, but
 * the returned list is the same object that refreshProcesses clears and refills.
 */
package com.lansavik.clean.process;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lansavik.general.storage.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RunningProcessManager {

    private static final byte[] lock = new byte[0];
    private static volatile RunningProcessManager instance;

    /**
     * Packages never offered for killing; isKillable checks them by exact name.
     */
    private static final ArrayList<String> protectedPackages = new ArrayList<String>();

    static {
        protectedPackages.add("com.android.launcher");
        protectedPackages.add("com.android.mms");
        protectedPackages.add("com.lansavik.shua");
    }

    public static RunningProcessManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RunningProcessManager();
                }
            }
        }
        return instance;
    }

    private static Comparator<ProcessItem> comparator = new ProcessMemoryComparator();

    /**
     * processesByPid removes duplicate pids during a refresh; processes is rebuilt from it each
     * time and then sorted.
     */
    private List<ProcessItem> processes = new ArrayList<ProcessItem>();
    private SparseArray<ProcessItem> processesByPid = new SparseArray<ProcessItem>();
    private String selfPackage = "";
    private int randomSeed;

    private RunningProcessManager() {
        randomSeed = (int) (Math.random() * 92887);
    }

    public synchronized void refreshProcesses(Context context, ActivityManager activityManager) {
        if (context == null || activityManager == null) {
            return;
        }
        randomSeed += 3;
        selfPackage = context.getPackageName();
        try {
            PackageManager pm = context.getPackageManager();
            List<ActivityManager.RunningServiceInfo> services = activityManager
                    .getRunningServices(100);
            List<ActivityManager.RunningAppProcessInfo> procList = activityManager
                    .getRunningAppProcesses();

            processesByPid.clear();
            int count = procList != null ? procList.size() : 0;
            for (int i = 0; i < count; i++) {
                ActivityManager.RunningAppProcessInfo info = procList.get(i);
                if (info != null) {
                    ProcessItem item = new ProcessItem(info);
                    item.loadLabel(pm);
                    // An item whose label lookup found no package is neither kept nor removed from
                    // procList; it is simply left out.
                    if (item.packageItem != null) {
                        if (shouldKeep(info) && isKillable(item.packageItem.packageName)) {
                            if (DebugLog.isEnabled()) {
                                DebugLog.logger().debug(
                                        " - proc - " + item.pid + " " + item.getPackageName());
                            }
                            processesByPid.put(item.pid, item);
                        } else {
                            // Removing while iterating steps i and count back so the element that
                            // shifts into slot i is still checked; e.g. removing index 2 of 5
                            // leaves 4 items and rechecks index 2.
                            procList.remove(i);
                            i--;
                            count--;
                        }
                    }
                }
            }

            // Service processes become entries only when no app process qualified.
            boolean appendService = processesByPid.size() == 0;
            int serviceCount = services.size();
            for (int i = 0; i < serviceCount; i++) {
                ActivityManager.RunningServiceInfo info = services.get(i);
                // Services that were neither started nor bound with a client label, and services
                // in persistent processes, are removed so the attach loop below skips them.
                if (!info.started && info.clientLabel == 0) {
                    services.remove(i);
                    i--;
                    serviceCount--;
                } else if ((info.flags & ActivityManager.RunningServiceInfo.FLAG_PERSISTENT_PROCESS) != 0) {
                    services.remove(i);
                    i--;
                    serviceCount--;
                } else if (appendService && isKillable(info.service.getPackageName())) {
                    ProcessItem item = new ProcessItem(info);
                    item.loadLabel(pm);
                    if (item.packageItem != null) {
                        processesByPid.put(item.pid, item);
                    }
                }
            }

            // serviceCount now counts only the services left after removals; each is attached to
            // the kept process with its pid, and a service whose pid has no entry is ignored.
            for (int i = 0; i < serviceCount; i++) {
                ActivityManager.RunningServiceInfo info = services.get(i);
                ProcessItem proc = processesByPid.get(info.pid);
                if (proc != null) {
                    List<ServiceItem> list = proc.services;
                    if (list == null) {
                        list = new ArrayList<ServiceItem>();
                        proc.services = list;
                    }
                    ServiceItem serviceItem = new ServiceItem(info);
                    list.add(serviceItem);
                    if (serviceItem.persistent && !proc.hasPersistentService) {
                        proc.hasPersistentService = true;
                    }
                    if (serviceItem.foreground && !proc.hasForegroundService) {
                        proc.hasForegroundService = true;
                    }
                }
            }

            processes.clear();
            int listSize = processesByPid.size();

            // The home list is queried only while it is empty, then reused on later refreshes.
            if (!ProcessKiller.hasHomePackages()) {
                ProcessKiller.queryHomePackages(context);
            }
            for (int i = 0; i < listSize; i++) {
                ProcessItem item = processesByPid.valueAt(i);
                if (item.packageItem != null) {
                    item.isHome = ProcessKiller.isHomePackage(item.packageItem.packageName);
                }
                processes.add(item);
            }
            // Memory is filled before sorting because the comparator orders by it.
            fillMemoryInfo(context, activityManager, processes);
            Collections.sort(processes, comparator);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fillMemoryInfo(Context context, ActivityManager activityManager,
            List<ProcessItem> procList) {
        if (procList.isEmpty()) {
            return;
        }
        int count = procList.size();
        int[] pids = new int[count];
        for (int i = 0; i < count; i++) {
            pids[i] = procList.get(i).pid;
        }

        // The returned array follows the order of the pid array, so index i here matches procList
        // index i.
        Debug.MemoryInfo[] mems = activityManager.getProcessMemoryInfo(pids);
        if (mems == null || mems.length <= 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            ProcessItem item = procList.get(i);
            if (mems[i] != null) {
                // Total PSS in kilobytes shifted left by 10 gives bytes; e.g. 2048 kB becomes
                // 2,097,152.
                item.setMemory(context, totalPss(mems[i]) << 10);
            }
        }
    }

    private long totalPss(Debug.MemoryInfo info) {
        return info.dalvikPss + info.nativePss + info.otherPss;
    }

    public synchronized List<ProcessItem> getProcesses() {
        return processes;
    }

    /**
     * Reads the flags field by reflection and defaults to 1 when it cannot be read; with bit 1 set
     * the process is always kept. Otherwise it is dropped only when all of these hold: bit 2 is
     * set, or importance is below foreground, at least 170, or has a reason code; importance is
     * not SERVICE; and importance is below BACKGROUND.
     */
    boolean shouldKeep(ActivityManager.RunningAppProcessInfo procInfo) {
        int flags = 1;
        try {
            flags = procInfo.getClass().getField("flags").getInt(procInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (DebugLog.isEnabled()) {
            DebugLog.logger().debug("flag is :" + flags + "; import: " + procInfo.importance);
        }
        return !((flags & 1) == 0
                && ((flags & 2) != 0
                || procInfo.importance < ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || procInfo.importance >= 170
                || procInfo.importanceReasonCode != 0)
                && procInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE
                && procInfo.importance < ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
    }

    /**
     * Rejects empty names, any name containing "launcher" in any case, this app's own package and
     * the protected list. The self check compares interned strings by identity, which matches
     * equal names.
     */
    private boolean isKillable(String packageName) {
        return (!TextUtils.isEmpty(packageName))
                && (!packageName.toLowerCase().contains("launcher"))
                && (packageName.intern() != selfPackage.intern())
                && (!protectedPackages.contains(packageName));
    }
}
