/*
 * Finds apps whose receivers answer the boot-completed broadcast, wraps each match in an
 * AutoStartItem, and turns those receivers on or off by running package-manager commands through
 * the ShellManager shell. Each query sorts its items by package name, folds items of one package
 * together, then sorts disabled items first. The load methods also cache their lists and fill
 * componentMap for findReceiver. loadDisabledReceivers needs the enabled list to skip packages
 * already found, so loadAllReceivers runs the enabled query first.
 */
package com.lansavik.clean.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.model.AutoStartItem;
import com.lansavik.clean.util2.PackageQueryProxy;
import com.lansavik.general.exception.AppException;
import com.lansavik.modules.config.AppConfig;
import com.lansavik.shell.ShellManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import app.shell.ScreenCapController;

public class ReceiverManager {
    /**
     * Flags value passed straight to queryBroadcastReceivers in scanReceivers.
     */
    public static final int DEFAULT_QUERY_FLAGS = 600;

    private static volatile ReceiverManager instance = null;
    private static byte[] lock = new byte[0];

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads, and the inner check stops two threads that both passed the outer check from each
     * building one. Keeping the application context means the singleton holds no Activity.
     */
    public static ReceiverManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ReceiverManager(context.getApplicationContext());
                }
            }
        }


        return instance;
    }

    /**
     * Public, so callers can also build separate instances outside the singleton, each with its
     * own caches.
     */
    public ReceiverManager(Context context) {
        this.context = context;
        packageManager = this.context.getPackageManager();
        componentMap = new HashMap<String, AutoStartItem>();
        packageName = this.context.getPackageName();
        whitelist = CleanDatabase.getInstance(context);
    }

    private Context context;
    private PackageManager packageManager;
    /**
     * Every instance query matches ACTION_BOOT_COMPLETED receivers through this one intent.
     */
    private Intent bootIntent = new Intent(Intent.ACTION_BOOT_COMPLETED);
    private LabelComparator packageNameComparator = new LabelComparator();
    private List<AutoStartItem> enabledList = null;
    private List<AutoStartItem> disabledList = null;
    private HashMap<String, AutoStartItem> componentMap = null;
    private List<AutoStartItem> receivers = new ArrayList<AutoStartItem>();
    private String packageName ;
    private CleanDatabase whitelist;
    public List<AutoStartItem> getReceivers() {
        return receivers;
    }

    /**
     * Queries the package manager directly, keeps this app's own package, and neither caches the
     * result nor fills componentMap. A package whose startup type is 0 gets type code 2; any other
     * gets 0. Query failures are rethrown as AppException.
     */
    public List<AutoStartItem> scanReceivers() throws AppException {
        List<AutoStartItem> list = new ArrayList<AutoStartItem>();

        List<ResolveInfo> resolveInfos = null;
        try {
            resolveInfos = packageManager.queryBroadcastReceivers(bootIntent, DEFAULT_QUERY_FLAGS);
        } catch (Exception e) {
            e.printStackTrace();
            throw new AppException(e);
        }

        for (ResolveInfo ri : resolveInfos) {

            int type = whitelist.getStartupTypeCached(ri.activityInfo.packageName);
            boolean prohibit = (type == 0);
            list.add(new AutoStartItem(ri, prohibit ? 2 : 0));

        }

        // Order matters: merging only folds adjacent items, so the name sort must come first, and
        // Collections.sort is stable, so the final disabled-first sort keeps name order inside
        // each group.
        sortByPackageName(list);
        mergeDuplicates(list);
        sortByEnabled(list);

        return list;
    }

    /**
     * Synchronized together with loadDisabledReceivers so the two never write componentMap or the
     * cached lists at the same time.
     */
    public synchronized List<AutoStartItem> loadEnabledReceivers() throws AppException {
        List<ResolveInfo> resolveInfos = null;
        try {
            resolveInfos = PackageQueryProxy.queryBroadcastReceivers(packageManager, bootIntent, 0);
        } catch (Exception e) {
            e.printStackTrace();
            throw new AppException(e);
        }

        // A null query result gives a fresh empty list and leaves enabledList unchanged.
        if (resolveInfos == null) {
            return new ArrayList<AutoStartItem>();
        }

        List<AutoStartItem> list = new ArrayList<AutoStartItem>(resolveInfos.size());

        int count = resolveInfos.size();
        for(int i=0; i < count;i++){
            ResolveInfo ri = resolveInfos.get(i);
            // This app's own package is skipped.
            if (!ri.activityInfo.packageName.equals(packageName)) {
                int type=whitelist.getStartupTypeCached(ri.activityInfo.packageName);
                boolean prohibit = (type == 0);
                AutoStartItem item = new AutoStartItem(ri, prohibit ? 2 : 0);
                list.add(item);
                item.setEnabled(true);
                // Keyed by package name, so a later receiver of the same package replaces the
                // earlier item in the map.
                componentMap.put(item.packageName, item);
            }
        }

        sortByPackageName(list);
        mergeDuplicates(list);
        sortByEnabled(list);

        enabledList = list;
        return list;
    }

    /**
     * Returns only the list from loadDisabledReceivers; the enabled list from the first call is
     * kept in enabledList and read through getEnabledReceivers.
     */
    public List<AutoStartItem> loadAllReceivers() throws AppException {
        return loadDisabledReceivers(loadEnabledReceivers());
    }

    /**
     * GET_DISABLED_COMPONENTS makes the query also return disabled receivers. Entries whose
     * package is already in enabled are dropped, and the rest become items with type code 1 and
     * enabled false. The inner scan makes the cost grow with the product of both list sizes.
     */
    public synchronized List<AutoStartItem> loadDisabledReceivers(List<AutoStartItem> enabled) throws AppException {

        List<ResolveInfo> resolveInfos = null;
        try {
            resolveInfos = PackageQueryProxy.queryBroadcastReceivers(packageManager, bootIntent, PackageManager.GET_DISABLED_COMPONENTS);
        } catch (Exception e) {
            throw new AppException(e);
        }

        List<AutoStartItem> list = new ArrayList<AutoStartItem>(resolveInfos.size());

       int count = resolveInfos.size();
        for(int i=0; i < count;i++){
            ResolveInfo ri = resolveInfos.get(i);
            if (!ri.activityInfo.packageName.equals(packageName)) {
                boolean newfound = true;
                for (int j = 0; j < enabled.size(); j++) {

                    // Interns the queried name and compares references with ==, so a match needs
                    // enabled to hold that same String object.
                    if (ri.activityInfo.packageName.intern() == enabled.get(j).packageName) {
                        newfound = false;
                        break;
                    }
                }

                if (newfound) {
                    AutoStartItem item = new AutoStartItem(ri, 1);
                    item.setEnabled(false);
                    list.add(item);

                    componentMap.put(item.packageName, item);
                }
            }
        }

        // Empties the list the query returned once every needed ResolveInfo has been handed to an
        // item.
        resolveInfos.clear();

        sortByPackageName(list);
        mergeDuplicates(list);
        sortByEnabled(list);

        disabledList = list;
        return list;
    }

    /**
     * 根据包名来排序
     */
    private void sortByPackageName(List<AutoStartItem> list) {
        Collections.sort(list, packageNameComparator);
    }

    /**
     * 根据启用状态来排序
     */
    private void sortByEnabled(List<AutoStartItem> list) {
        Collections.sort(list, ENABLED_ORDER);
    }

    /**
     * 合并有多个启动项的条目
     */
    private void mergeDuplicates(List<AutoStartItem> src) {
        AutoStartItem last = null;
        String lastC = null;
        int count = src.size();
        for (int i = 0; i < count; i++) {
            AutoStartItem item = src.get(i);
            if (lastC == item.packageName) {
                src.remove(i);
                if (last.resolveInfos == null) {
                    last.resolveInfos = new ArrayList<ResolveInfo>();
                    last.resolveInfos.add(last.resolveInfo);
                }
                last.resolveInfos.add(item.resolveInfo);
                // Stepping i and count back after the remove keeps the loop on the element that
                // shifted into slot i.
                i--;
                count--;
            } else {
                last = item;
                lastC = last.packageName;
            }
        }
    }

    /**
     * A merged item gets one command per receiver with a 30 ms pause after each; a single receiver
     * gets one command and then 100 ms. Any exception, including an interrupt during a pause,
     * stops the remaining commands and is only printed.
     */
    private static void setReceiverState(boolean disable, AutoStartItem module) {
        ScreenCapController shell = ShellManager.get();
        try {
            if (module.hasMultipleReceivers()) {
                for (ResolveInfo m : module.resolveInfos) {
                    shell.execute(false, buildPmCommand(disable, module.packageName, m.activityInfo.name));
                    Thread.sleep(30);
                }
            } else {
                shell.execute(false, buildPmCommand(disable, module.packageName, module.resolveInfo.activityInfo.name));
                Thread.sleep(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Appends package and component after the AppConfig prefix: disable true with "com.x" and
     * ".Boot" gives CMD_PM_DISALBE followed by "com.x/.Boot".
     */
    public static String buildPmCommand(boolean disable, String packageName, String component) {
        return disable ? AppConfig.CMD_PM_DISALBE + packageName + "/" + component :
                AppConfig.CMD_PM_ENABLE + packageName + "/" + component;

    }

    public static void disableReceiver(AutoStartItem module) {
        setReceiverState(true, module);
    }

    public static void enableReceiver(AutoStartItem module) {
        setReceiverState(false, module);
    }

    public static Comparator<AutoStartItem> ENABLED_ORDER = new EnabledComparator();

    public List<AutoStartItem> getEnabledReceivers() {
        return enabledList;
    }

    public List<AutoStartItem> getDisabledReceivers() {
        return disabledList;
    }

    public AutoStartItem findReceiver(String packageName) {
        return componentMap != null ? componentMap.get(packageName) : null;
    }

    /**
     * Zero query flags, used by disablePackageReceivers.
     */
    public final static int NONE = 0;

    /**
     * Clears the cached lists in place, so a list previously returned by getEnabledReceivers or
     * getDisabledReceivers also becomes empty for whoever holds it.
     */
    public void clearCaches() {
        if (enabledList != null) {
            enabledList.clear();
        }

        if (disabledList != null) {
            disabledList.clear();
        }

        if (componentMap != null) {
            componentMap.clear();
        }
    }

    /**
     * Static form that needs no instance: it queries receivers with no flags and sends a disable
     * command, with a 50 ms pause, for each receiver of the given package. A failed or null query
     * returns silently, and a failure on one receiver is ignored so the loop goes on.
     */
    public static void disablePackageReceivers(PackageManager packageManager, String packageName) {
        Intent bootIntent = new Intent(Intent.ACTION_BOOT_COMPLETED);

        ScreenCapController shell = ShellManager.get();
        List<ResolveInfo> resolveInfos;
        try {
            resolveInfos = packageManager.queryBroadcastReceivers(bootIntent, NONE);
            if (resolveInfos == null)
                return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        for (ResolveInfo ri : resolveInfos) {
            if (ri.activityInfo.packageName.equals(packageName)) {
                try {

                    shell.execute(false, buildPmCommand(true, packageName, ri.activityInfo.name));
                    Thread.sleep(50);
                } catch (Exception e) {
                }
            }
        }

    }
}
