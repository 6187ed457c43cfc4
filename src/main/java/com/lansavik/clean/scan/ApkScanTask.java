/*
 * Finds APK files under primary external storage and, when present, the removable storage path, up
 * to four directory levels deep. Each match not already in AppInfoCache becomes a CacheTarget
 * whose selection follows PackageUtils.compareVersion against the installed package. Scan events
 * pass through ApkScanListener, which forwards them to the listener of the superclass.
 */
package com.lansavik.clean.scan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.lansavik.clean.CacheTarget;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.helper.AppInfoCache;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.general.storage.ExternalStorageManager;
import com.mirilio.model.NamedItem;

import java.io.File;

/**
 * 外置存储卡apkScanner
 */
public class ApkScanTask extends ExternalScanTask {

    private static ApkScanTask instance;
    /**
     * Returned by getEventListener, so scanDirectory's events reach getSuperListener through the
     * relay.
     */
    private TaskEventListener listener = new ApkScanListener(this);
    public ApkScanTask(Context context) {
        super(context);
        path = Environment.getExternalStorageDirectory().getAbsoluteFile().getPath();
        ExternalStorageManager manager = ExternalStorageManager.getInstance();
        if(manager != null && manager.isAvailable()){
            // Left null when the storage manager is missing or unavailable, so hasExternalPath is
            // false and only the primary root is scanned.
            externalPath = manager.getPath().getPath();
        }
    }

    /**
     * Builds one shared instance on first call; the context of later calls is ignored.
     */
    public static ApkScanTask getInstance(Context context){
        if(instance == null){
            instance = new ApkScanTask(context);
        }
        return instance;
    }

    private boolean isCached(File file){
        return AppInfoCache.getInstance().containsPath(file.getAbsolutePath());
    }

    @Override
    public boolean accept(File dir, String filename) {
        // Case-insensitive and trimmed: "Setup.APK " is accepted, "setup.apk.bak" is not.
        String normalizedName = filename.toLowerCase().trim();
        if(normalizedName.endsWith(".apk")){
            return true;
        }
        return false;
    }

    @Override
    public int getMaxDepth() {
        // The root is depth 0 and depth 4 is not read, so files in the root and three nested
        // subdirectory levels are found.
        return 4;
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public TaskEventListener getEventListener() {
        return listener;
    }

    protected TaskEventListener getSuperListener(){
        return super.getEventListener();
    }

    @Override
    protected NamedItem createItem(File file) {
        CacheTarget item = null;
        // Files already in AppInfoCache give null, which scanDirectory drops.
        boolean isCached = isCached(file);
            if(!isCached){
                item = new CacheTarget(file.getAbsolutePath(), file.length());
                item.setCleaner(null);
                item.setExpanded(isCached);
                PackageInfo packageInfo = PackageUtils.getArchivePackageInfo(getContext(), file.getAbsolutePath());
                if(packageInfo == null){
                    // An archive PackageUtils cannot parse is checked by default.
                    item.setChecked(true);
                } else {
                    int versionCode = packageInfo.versionCode;
                    String packageName = packageInfo.packageName;
                    int versionState = PackageUtils.compareVersion(getContext(), packageName, versionCode, false);
                    item.setIndex(versionState);
                    // Only VERSION_NEWER is preselected and suggested. The result is kept as the
                    // index either way.
                    if(versionState != PackageUtils.VERSION_NEWER){
                        item.setSelected(false);
                        item.setChecked(false);
                    } else {
                        item.setSelected(true);
                        item.setChecked(true);
                    }
                }
            }
        return item;
    }

    public synchronized void clearItems(){
        if(getItems() != null){
            getItems().clear();
        }
    }
    
}
