/*
 * Collects the paths of every entry in the voice2 folders of message directories under rootDir
 * plus /tencent/MicroMsg/. scanVoices lists the top folder through FileUtils handles and keeps
 * entries with 32-character names that are directories and not links. It opens each one's voice2
 * folder and adds each non-link entry to voicePaths with an event. Unlike the image scan, every
 * qualifying directory is read, and the outer handle is closed only when its entries run out.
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

public class WxVoiceScanTask extends AbstractCleanTask {

    private static final String WECHAT_MSG_DIR = "/tencent/MicroMsg/";
    private String rootDir;
    /**
     * Never cleared, so a repeated execute appends to the earlier paths, and getVoicePaths returns
     * this same list.
     */
    private List<String> voicePaths = new ArrayList<String>();

    public WxVoiceScanTask(Context context, String root) {
        super(context);
        rootDir = root;
    }

    @Override
    public void execute(boolean isFastTask) {
        // Neither execute nor scanVoices sets RUNNING, so this check alone does not stop a
        // repeated run.
        if (getState() != TaskState.RUNNING) {
            scanVoices();
            if (DebugLog.isEnabled()) {
                DebugLog.getInstance().log("finish WxVoiceScanTask");
            }
        }
    }

    @Override
    public int getType() {
        return 14;
    }

    @Override
    public Object getResult() {
        return getVoicePaths();
    }

    private void scanVoices() {
        String dir = rootDir + WECHAT_MSG_DIR;
        File wechatDir = new File(dir);
        if (wechatDir.exists()) {
            // md5 dirs
            long dirp = FileUtils.openDirectory(dir);
            while (true) {
                // A handle of 0 from openDirectory means nothing is read, and the task finishes
                // with its list empty or unchanged.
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
                if (!hasEntry) {
                    FileUtils.closeDirectory(dirp);
                    break;
                } else {
                    // Entries whose name is not exactly 32 characters long are skipped.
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
                        // Only type 4 entries go on, so files and other types are skipped as well
                        // as links.
                        if (e.type != 4) {
                            continue;
                        }

                        String vdir = messageDir.getPath() + "/voice2";
                        File voice2 = new File(vdir);
                        if (voice2 != null && voice2.exists()) {
                            // A voice2 handle of 0 ends this inner loop at once, and the outer
                            // scan continues with the next entry.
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
                                // The inner handle is closed when voice2 has no more entries,
                                // while the outer one stays open for the next message directory.
                                if (!hasEntry) {
                                    FileUtils.closeDirectory(vdirp);
                                    break;
                                }

                                File voice = new File(vdir, ve.name);
                                if (voice != null && voice2.exists()) {
                                    // Links are skipped, and all other entries, including
                                    // subfolders, are added, each reported with a count of 1.
                                    if (ve.type == 10)
                                        continue;
                                    String p = voice.getPath();
                                    if (canNotifyEvent()) {
                                        getEventListener().onEvent(getType(), 1, p, null);
                                    }
                                    DebugLog.getInstance().log("Wxvoice..." + p);
                                    voicePaths.add(p);
                                }
                            }
                        }
                    }
                }
            }
        }
        // No loop checks isCancelled, so cancellation only decides whether this final step
        // finishes the task.
        finishIfNotCancelled();
    }

    public List<String> getVoicePaths() {
        return voicePaths;
    }

    public void setVoicePaths(List<String> voicePaths) {
        this.voicePaths = voicePaths;
    }

    /**
     * Returns 0 when setVoicePaths has stored null.
     */
    public int getVoiceCount() {
        return voicePaths != null ? voicePaths.size() : 0;
    }

}
