/*
 * Finds folders on external storage whose path matches entries in a FolderMatcher, recursing only
 * along prefixes the matcher knows. Each entry name is turned into a salted hash, and the hashes
 * along the path, joined by "+", form the key passed to the matcher. A matched folder is recorded
 * with its disk usage and checked by default. An unmatched one is descended only when some key
 * starts with its prefix. Results from all scan roots are merged into scannedFiles.
 */
package com.lansavik.clean.scan;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.CleanFileInfo;
import com.lansavik.clean.FolderMatcher;
import com.lansavik.clean.MatchedFolder;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.cache2.LocaleTableResolver;
import com.lansavik.clean.helper.AppInfoCache;
import com.lansavik.clean.util2.CryptoUtils;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.general.storage.ExternalStorageManager;
import com.lansavik.shua.core.XYFileDirent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SdcardScanTask extends AbstractCleanTask {
    /**
     * Read once when the class loads, so later storage changes do not update it.
     */
    public static final String externalStoragePath = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    private List<String> scanRoots = new ArrayList<String>();
    private FolderMatcher fileQuery;
    private List<CleanFileInfo> scannedFiles;
    private boolean useCache = false;
    private LocaleTableResolver tableResolver;

    @Override
    public Object getResult() {
        return getScannedFiles();
    }

    public SdcardScanTask(Context context, FolderMatcher fileQuery) {
        super(context);
        // The primary storage path is always added; a second root is added only when primary
        // storage is not mounted and ExternalStorageManager is available.
        scanRoots.add(externalStoragePath);

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (DebugLog.isEnabled()) {
                DebugLog.getLogger().debug("sdcard: not found");
            }
            ExternalStorageManager esm = ExternalStorageManager.getInstance();
            if (esm != null && esm.isAvailable()) {
                File exScanPath = esm.getPath();

                if (DebugLog.isEnabled()) {
                    DebugLog.getLogger().debug("exScanPath:" + exScanPath);
                    DebugLog.getLogger().debug("sdcard ext:found");
                }

                scanRoots.add(exScanPath.getAbsolutePath());
            }
        }
        this.fileQuery = fileQuery;
        tableResolver = LocaleTableResolver.getInstance(getContext());
    }

    @Override
    public int getType() {
        return 21;
    }

    @Override
    public void execute(boolean isFastTask) {
        // Returns without scanning when RUNNING or CANCELED; otherwise the matcher's cache use for
        // this run follows the resolver's Chinese-locale check.
        if (getState() == TaskState.RUNNING || getState() == TaskState.CANCELED) {
            return;
        }
        setState(TaskState.RUNNING);

        useCache = tableResolver.isChineseLocale();
        scannedFiles = scanAllRoots();

        finishIfNotCancelled();

        if (canNotifyProgress()) {
            getProgressListener().onProgress(getType());
        }
    }

    private List<CleanFileInfo> scanAllRoots() {
        List<CleanFileInfo> all = new ArrayList<CleanFileInfo>();
        for (String dir : scanRoots) {
            List<CleanFileInfo> result = scanDirectory(dir, "");
            all.addAll(result);
        }
        return all;
    }

    /**
     * 扫描目录
     *
     * @param rootPath  目录
     * @param dirPath   上级目录已匹配的键前缀
     */
    private List<CleanFileInfo> scanDirectory(String rootPath, String dirPath) {
        List<CleanFileInfo> list = new ArrayList<>();
        long handle = FileUtils.openDirectory(rootPath);
        // An unreadable directory contributes an empty list rather than null.
        if (handle == 0) {
            return list;
        }

        // A single XYFileDirent is reused across the loop, which reads its fields after each
        // readNextEntry call.
        XYFileDirent dir = new XYFileDirent();
        while (FileUtils.readNextEntry(handle, dir)) {
            // Breaking out still reaches closeDirectory below, and the partial list is returned.
            if (isCancelled()) {
                break;
            }

            String nameHash = CryptoUtils.getSaltedHash(dir.name);
            // Names whose hash comes back empty are skipped entirely, neither matched nor
            // descended.
            if (TextUtils.isEmpty(nameHash)) {
                continue;
            }

            String absolutePath = rootPath + "/" + dir.name;

            // Paths that AppInfoCache already holds are skipped before any matching.
            if (AppInfoCache.getInstance().containsPath(absolutePath)) {
                continue;
            }

            // Key example: root entry "a" with hash H1 is looked up as "H1"; inside it, entry "b"
            // with hash H2 is looked up as "H1+H2".
            MatchedFolder matchedFolder = fileQuery.matchFolder(null, dirPath + nameHash, useCache);
            if (matchedFolder != null) {
                CleanFileInfo fileInfo = new CleanFileInfo();

                long totalSize = FileUtils.getDiskUsage(absolutePath);
                fileInfo.setSize(totalSize);

                fileInfo.setPath(absolutePath);
                fileInfo.setDescription(matchedFolder.description);
                fileInfo.setChecked(true); //默认为选中
                list.add(fileInfo);

                if (getEventListener() != null) {
                    getEventListener().onEvent(getType(), totalSize, absolutePath, false);
                }
            } else {
                if (getEventListener() != null) {
                    // Unmatched entries still send an event with size 0 and the path, so a
                    // listener sees every visited name.
                    getEventListener().onEvent(getType(), 0, absolutePath, false);
                }

                // Asks for any known keys under the prefix, such as "H1+". Without them the entry,
                // file or folder, is not opened.
                List<MatchedFolder> subFolders = fileQuery.matchFolders(null, dirPath + nameHash + "+",
                        useCache);
                if (subFolders == null || subFolders.size() == 0) {
                    continue;
                }

                List<CleanFileInfo> subItems = scanDirectory(absolutePath, dirPath + nameHash + "+");
                if (subItems == null || subItems.size() == 0) {
                    continue;
                }

                list.addAll(subItems);
            }

        }
        FileUtils.closeDirectory(handle);
        return list;
    }

    public List<CleanFileInfo> getScannedFiles() {
        return scannedFiles;
    }

}
