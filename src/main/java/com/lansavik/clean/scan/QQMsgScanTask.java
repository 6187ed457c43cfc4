/*
 * Collects files from the ptt folder inside each subdirectory of rootPath plus qqMsgDir. The top
 * level is read with one FileUtils handle. For every directory entry, its ptt child is opened with
 * a second handle, and each non-symlink entry there is sent to the event listener and added to
 * files. getResult and getFiles return that list; execute logs when done but sends no progress
 * event.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.shua.core.XYFileDirent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QQMsgScanTask extends AbstractCleanTask {
    private static final String qqMsgDir = "/tencent/MobileQQ/";
    private String rootPath;

    @Override
    public Object getResult() {
        return getFiles();
    }


    public QQMsgScanTask(Context context, String path) {
        super(context);
        rootPath = path;
    }

    private List<String> files = new ArrayList<String>();

    @Override
    public void execute(boolean isFastTask) {
        // Skipped while RUNNING; otherwise the scan itself calls finishIfNotCancelled at its end.
        if (getState() != TaskState.RUNNING) {
            scanQqMsgFiles();
            if (DebugLog.isEnabled()) {
                DebugLog.getLogger().debug("finish QQMsgScanTask");
            }
        }
    }

    @Override
    public int getType() {
        return 12;
    }

    private void scanQqMsgFiles() {
        // qqMsgDir ends in a slash, so dirPath does too, but new File(dirPath, name) still yields
        // one separator. Example: entry "abc" gives an item path of dirPath plus "abc" and a
        // pttPath ending "/abc/ptt".
        String dirPath = rootPath + qqMsgDir;
        File dirFile = new File(dirPath);
        if (dirFile.exists()) {
            long handle = FileUtils.openDirectory(dirPath);
            // The handle never changes inside the loop, so it ends only through the break after
            // the last entry.
            while (handle != 0) {
                XYFileDirent dir = new XYFileDirent();
                if (dir != null && FileUtils.readNextEntry(handle, dir)) {
                    File item = new File(dirPath, dir.name);
                    if (item == null || !item.exists() || dir.type == 10) { //10表示符号链接
                        continue;
                    } else if (dir.type == 4) { //4表示文件夹
                        String pttPath = item.getPath() + "/ptt";
                        File pttFile = new File(pttPath);
                        // Subdirectories without a ptt folder are passed over without opening
                        // anything.
                        if (pttFile != null && pttFile.exists()) {
                            long pttHandle = FileUtils.openDirectory(pttPath);
                            while (pttHandle != 0) {
                                XYFileDirent pttDir = new XYFileDirent();
                                if (pttDir != null
                                        && FileUtils.readNextEntry(pttHandle, pttDir)) {
                                    File pttItem = new File(pttPath, pttDir.name);
                                    if (pttItem == null || !pttItem.exists() || pttDir.type == 10) { //10表示符号链接
                                        continue;
                                    } else {
                                        String path = pttItem.getPath();
                                        if (canNotifyEvent()) {
                                            getEventListener().onEvent(getType(), 1, path, null);
                                        }
                                        files.add(path);
                                    }
                                } else {
                                    // Each inner handle is closed when its entries run out, before
                                    // control returns to the outer read loop.
                                    FileUtils.closeDirectory(pttHandle);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    FileUtils.closeDirectory(handle);
                    break;
                }
            }
        }
        finishIfNotCancelled();
    }

    public int getFileCount() {
        return files != null ? files.size() : 0;
    }

    public List<String> getFiles() {
        return files;
    }
}
