/*
 * Collects the paths of entries in the image2 folder of a message directory under rootDir plus
 * /tencent/MicroMsg/. scanImages reads the top folder through a handle from
 * FileUtils.openDirectory, readNextEntry and closeDirectory. It keeps entries with 32-character
 * names that are real directories, then lists their image2 folder and adds each non-link entry to
 * imagePaths, firing an event per path. Only the first such directory that has an image2 folder is
 * read.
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

public class WxImageScanTask extends AbstractCleanTask {

    private static final String WECHAT_MSG_DIR = "/tencent/MicroMsg/";
    private String rootDir;
    /**
     * Created once and never cleared, so running execute again appends to the previous paths.
     */
    private List<String> imagePaths = new ArrayList<String>();

    public WxImageScanTask(Context context, String root) {
        super(context);
        rootDir = root;
    }

    @Override
    public void execute(boolean isFastTask) {
        // Neither execute nor scanImages sets RUNNING, so this check alone does not stop a
        // repeated run.
        if (getState() != TaskState.RUNNING) {
            scanImages();
            if (DebugLog.isEnabled()) {
                DebugLog.getInstance().log("finish WxImageScanTask");
            }
        }
    }

    @Override
    public int getType() {
        return 18;
    }

    @Override
    public Object getResult() {
        return getImagePaths();
    }

    private void scanImages() {
        String dir = rootDir + WECHAT_MSG_DIR;
        File wechatDir = new File(dir);
        if (wechatDir.exists()) {
            // md5 dirs
            long dirp = FileUtils.openDirectory(dir);
            while (true) {
                if (dirp == 0) {
                    break;
                }
                XYFileDirent e = new XYFileDirent();
                boolean hasEntry = true;
                if (e != null) {
                    if (!FileUtils.readNextEntry(dirp, e)) {
                        hasEntry = false;
                    }
                } else {
                    hasEntry = false;
                }
                // The outer handle is closed here when its entries run out, or further down after
                // the first image2 folder.
                if (!hasEntry) {
                    FileUtils.closeDirectory(dirp);
                    break;
                } else {
                    // Entries whose name is not 32 characters long are skipped before any file
                    // check.
                    if (e.name.length() != 32) {
                        continue;
                    }

                    File messageDir = new File(dir, e.name);
                    // message dir

                    if (messageDir != null && messageDir.exists()) {
                        // entry type 10: link, 4: directory
                        if (e == null || e.type == 10) {
                            continue;
                        }// not a directory, skip.
                        if (e.type != 4) {
                            continue;
                        }

                        // Each qualifying directory is checked for an image2 subfolder, and
                        // without one the outer scan moves on to the next entry.
                        String vdir = messageDir.getPath() + "/image2";
                        File img = new File(vdir);
                        if (img != null && img.exists()) {
                            long vdirp = FileUtils.openDirectory(vdir);
                            while (true) {
                                if (vdirp == 0)
                                    break;
                                XYFileDirent ve = new XYFileDirent();
                                hasEntry = true;
                                if (e != null) {
                                    if (!FileUtils.readNextEntry(vdirp, ve)) {
                                        hasEntry = false;
                                    }
                                } else {
                                    hasEntry = false;
                                }
                                if (!hasEntry) {
                                    FileUtils.closeDirectory(vdirp);
                                    break;
                                }

                                File voice = new File(vdir, ve.name);
                                if (voice != null && img.exists()) {
                                    // Link entries in image2 are skipped, and every other entry,
                                    // including subdirectories, is added with a count of 1 in its
                                    // event.
                                    if (ve.type == 10)
                                        continue;
                                    String p = voice.getPath();
                                    if (canNotifyEvent()) {
                                        getEventListener().onEvent(getType(), 1, p, null);
                                    }
                                    DebugLog.getInstance().log("Wximage..." + p);
                                    imagePaths.add(p);
                                }
                            }
                            // Closes the outer handle and ends the scan, so only the first message
                            // directory holding image2 is collected, even if that folder's handle
                            // failed to open.
                            FileUtils.closeDirectory(dirp);
                            break;// XXX single message dir
                        }
                    }
                }
            }
        }
        // No loop checks isCancelled, so cancellation only affects this final step.
        finishIfNotCancelled();
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    /**
     * Null-safe because setImagePaths may store null.
     */
    public int getImageCount() {
        return imagePaths != null ? imagePaths.size() : 0;
    }

}
