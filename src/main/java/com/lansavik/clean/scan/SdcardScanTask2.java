/*
 * Finds leftover files on external storage that belong to no installed package and groups them by
 * package name. scanSdcard matches decrypted path records from FileCacheDao against the storage
 * root. It keeps paths unknown to AppInfoCache whose recorded packages are all absent from the
 * installed set. groupByDirectory then buckets those paths by package, and buildGroups turns each
 * bucket into a NamedCleanGroup of sized, checked NamedItems. Each stage checks isCancelled, and
 * the final list is stored in result for getResult and getGroups.
 */
package com.lansavik.clean.scan;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.NamedCleanGroup;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.cache2.FileCacheDao;
import com.lansavik.clean.helper.AppInfoCache;
import com.lansavik.clean.util.NamedSet;
import com.lansavik.clean.util2.CryptoUtils;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.general.exception.AppException;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.general.storage.ExternalStorageManager;
import com.mirilio.model.NamedItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SdcardScanTask2 extends AbstractCleanTask {

    private List<NamedCleanGroup> result;

    public SdcardScanTask2(Context context) {
        super(context);
    }

    @Override
    public int getType() {
        return 22;
    }

    @Override
    public Object getResult() {
        return getGroups();
    }

    @Override
    public void execute(boolean isFastTask) {
        if (getState() != TaskState.RUNNING && getState() != TaskState.CANCELED) {
            // A null return leaves result null; this happens when there are no records, when the
            // package list can't be read, or on cancellation before grouping.
            result = scanSdcard();
            finishIfNotCancelled();
            if (canNotifyProgress()) {
                getProgressListener().onProgress(getType());
            }
        }
    }

    private List<NamedCleanGroup> scanSdcard() {
        // The default storage root is replaced only when it is not mounted and
        // ExternalStorageManager reports an available path; otherwise the default root is still
        // scanned.
        File dir = Environment.getExternalStorageDirectory().getAbsoluteFile();
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (DebugLog.isEnabled()) {
                DebugLog.getInstance().log("sdcard: not found");
            }
            ExternalStorageManager esm = ExternalStorageManager.getInstance();
            if (esm != null && esm.isAvailable()) {
                dir = esm.getPath();
            }
        }
        HashMap<String, String> results = null;
        HashSet<String> installedPackages = null;
        // Each record pairs an encrypted relative path label with a set of package names.
        List<NamedSet> records = FileCacheDao.getInstance(getContext()).listFileCache();
        // query sdcard
        if (records != null && !records.isEmpty()) {
            final int n = records.size();
            try {
                // If the package list can't be read, the scan stops and reports no result, so no
                // record is kept without a check against installed packages.
                installedPackages = PackageUtils.getInstalledPackageNames(getContext());
            } catch (AppException e) {
                e.printStackTrace();
                return null;
            }
            results = new HashMap<String, String>(n + 16);
            for (NamedSet record : records) {
                if (isCancelled()) {
                    break;
                }
                String name = CryptoUtils.decryptList(record.getLabel());
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                File f = new File(dir, name);
                if (f.exists()) {
                    // Paths that AppInfoCache already knows are ignored entirely, and no event is
                    // fired for them.
                    if (!AppInfoCache.getInstance().containsPath(f.getAbsolutePath())) {
                        String pkg = null;
                        HashSet<String> recordPackages = record.getItems();
                        // A path is kept only when none of its recorded packages is installed; for
                        // example, packages {a, b} with b installed drop the path.
                        if (!hasOverlap(recordPackages, installedPackages)) {
                            Iterator<String> it = recordPackages.iterator();
                            if (it.hasNext()) {
                                // HashSet iteration order decides which package names the path, so
                                // with several packages the choice is arbitrary, and an empty set
                                // maps the path to null.
                                pkg = it.next();
                            }
                            results.put(f.getAbsolutePath(), pkg);
                        }
                        // The event fires for every existing unknown path, whether kept or not,
                        // with a size of 0 because sizes are measured later in buildGroups.
                        TaskEventListener listener = getEventListener();
                        if (listener != null) {
                            listener.onEvent(getType(), 0, f.getPath(), null);
                        }
                    }
                }
            }
        }
        return results != null ? buildGroups(groupByDirectory(results)) : null;
    }

    /**
     * Buckets paths by the package name stored as each entry's value, not by directory. A null
     * package becomes a HashMap null key, so all such paths share one group.
     */
    private HashMap<String, List<String>> groupByDirectory(HashMap<String, String> results) {
        // A cancel before grouping returns null, which buildGroups passes on as a null result.
        if (isCancelled()) {
            return null;
        }
        Set<Map.Entry<String, String>> entries = results.entrySet();
        HashMap<String, List<String>> groups = new HashMap<String, List<String>>(entries.size());
        for (Map.Entry<String, String> entry : entries) {
            if (isCancelled()) {
                break;
            }
            String path = entry.getKey();
            String pname = entry.getValue();
            List<String> list = groups.get(pname);
            if (list == null) {
                list = new ArrayList<String>();
                groups.put(pname, list);
            }
            list.add(path);
        }
        return groups;
    }

    /**
     * Builds one NamedCleanGroup per package key and measures each path: directories through
     * FileUtils.getDiskUsage, files through File.length.
     */
    private List<NamedCleanGroup> buildGroups(HashMap<String, List<String>> groups) {
        if (groups == null) {
            return null;
        }
        List<NamedCleanGroup> result = new ArrayList<NamedCleanGroup>(groups.size());
        for (Map.Entry<String, List<String>> entry : groups.entrySet()) {
            if (isCancelled()) {
                break;
            }
            String pkg = entry.getKey();
            List<String> list = entry.getValue();

            NamedCleanGroup group = new NamedCleanGroup(pkg);
            for (String path : list) {
                if (isCancelled()) {
                    // A cancel in the middle of a group returns the groups finished so far and
                    // drops the one being filled.
                    return result;
                }
                File f = new File(path);
                NamedItem item = new NamedItem(path);
                if (f.isDirectory()) {
                    try {
                        item.size = FileUtils.getDiskUsage(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    item.size = f.length();
                }
                item.setChecked(true);
                group.addItem(item);
                group.setCustomTitle("todo");
                group.setChecked(false);
                TaskEventListener listener = getEventListener();
                if (listener != null) {
                    listener.onEvent(getType(), item.size, path, true);
                }
            }
            result.add(group);
        }
        return result;
    }

    /**
     * False when either set is null.
     */
    private boolean hasOverlap(Set<String> a, Set<String> b) {
        if (a == null || b == null) {
            return false;
        }
        for (String s : a) {
            if (b.contains(s)) {
                return true;
            }
        }
        return false;
    }

    public List<NamedCleanGroup> getGroups() {
        return result;
    }

}
