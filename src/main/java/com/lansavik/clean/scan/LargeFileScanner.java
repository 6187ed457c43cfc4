/*
 * Configures ExternalScanTask to look for large files under primary external storage and, when
 * available, secondary storage, down to depth 3. A file is accepted when its name does not end in
 * ".apk" or ".APK", it is over 10 MiB (10485760 bytes), and its path is not in AppInfoCache.
 */
package com.lansavik.clean.scan;

import android.content.Context;
import android.os.Environment;

import com.lansavik.clean.helper.AppInfoCache;
import com.lansavik.general.storage.ExternalStorageManager;

import java.io.File;

/**
 * 大文件扫描（大于10MB）
 */

public class LargeFileScanner extends ExternalScanTask {

    private static LargeFileScanner instance;

    public LargeFileScanner(Context context) {
        super(context);
        path = Environment.getExternalStorageDirectory().getPath();
        ExternalStorageManager externalStorageManager = ExternalStorageManager.getInstance();
        if (externalStorageManager != null && externalStorageManager.isAvailable()) {
            externalPath = externalStorageManager.getPath().getPath();
        }
    }

    /**
     * Keeps the first instance together with the Context it was built from; later calls ignore
     * their argument.
     */
    public static LargeFileScanner getInstance(Context context) {
        if (instance == null)
            instance = new LargeFileScanner(context);
        return instance;
    }

    @Override
    public boolean accept(File directory, String filename) {
        File file = new File(directory, filename);
        // Only these two spellings are excluded, so a name ending in ".Apk" is still checked by
        // size.
        return !filename.endsWith(".apk")
                && !filename.endsWith(".APK")
                && file.length() > 10 * 1024 * 1024
                && !AppInfoCache.getInstance().containsPath(file.getAbsolutePath());
    }

    @Override
    public int getMaxDepth() {
        return 3;
    }

    @Override
    public int getType() {
        return 7;
    }

    public synchronized void clearCache() {
        // Empties the item list in place; a null list is left alone.
        if (getItems() != null)
            getItems().clear();
    }

}
