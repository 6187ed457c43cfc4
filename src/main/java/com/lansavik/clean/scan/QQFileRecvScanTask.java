/*
 * Lists entries two levels below rootPath plus the qqFileRecvDir suffix. Top-level entries are
 * read, and for each one that is a directory its own entries are recorded as paths. Each recorded
 * path is sent to the event listener and appended to files, which getResult returns. Directory
 * reads go through FileUtils handles, and each handle is closed when readNextEntry reports no more
 * entries.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.shua.core.XYFileDirent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QQFileRecvScanTask extends AbstractCleanTask {
    private static final String qqFileRecvDir = "/tencent/QQfile_recv";
    private String rootPath;

    public QQFileRecvScanTask(Context context, String path) {
        super(context);
        rootPath = path;
    }

    @Override
    public void execute(boolean isFastTask) {
        if (getState() != TaskState.RUNNING) {
            scanQqFileRecv();
        }
    }

    @Override
    public int getType() {

        return 13;
    }

    private void scanQqFileRecv() {
        String dirPath = rootPath + qqFileRecvDir;

        if (new File(dirPath).exists()) {
            long handle = FileUtils.openDirectory(dirPath);
            // The loop condition tests only the handle, which never changes, so the loop ends
            // through the break after the last entry; an open failure (handle 0) skips the scan.
            while (handle != 0) {
                XYFileDirent dir = new XYFileDirent();
                if (dir != null && FileUtils.readNextEntry(handle, dir)) {
                    File item = new File(dirPath, dir.name);
                    // Only type 4 entries are descended and top-level regular files are ignored; a
                    // skipped entry moves on to the next read.
                    if (item == null || !item.exists() || dir.type == 10) { //10表示符号链接
                        continue;
                    }
					/* 遍历下一层文件路径 */
                    else if (dir.type == 4) {
                        String path = item.getPath();
                        long subHandle = FileUtils.openDirectory(path);
                        while (subHandle != 0) {
                            XYFileDirent subEntry = new XYFileDirent();
                            if (dir != null && FileUtils.readNextEntry(subHandle, subEntry)) {
                                File subFile = new File(path, subEntry.name);
                                // Second-level entries are recorded whatever their kind, files or
                                // folders, except symlinks and names that no longer exist.
                                if (subFile == null || !subFile.exists() || subEntry.type == 10) {
                                    continue;
                                } else {
                                    String pathBak = subFile.getPath();
                                    if (canNotifyEvent()) {
                                        getEventListener().onEvent(getType(), 1, pathBak, null);
                                    }
                                    files.add(pathBak);

                                }
                            } else {
                                FileUtils.closeDirectory(subHandle);
                                break;
                            }
                        }
                    }

                } else {
                    FileUtils.closeDirectory(handle);
                    break;
                }
            }
        }
        // No cancellation check happens during the walk, and this call runs even when the
        // directory is missing.
        finishIfNotCancelled();
    }

    public int getFileCount() {
        return files != null ? files.size() : 0;
    }

    private List<String> files = new ArrayList<String>();

    @Override
    public Object getResult() {
        return files;
    }

}
