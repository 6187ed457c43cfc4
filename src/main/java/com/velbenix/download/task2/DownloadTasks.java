/*
 * Builds apk paths on external storage and wraps a DownloadStore with request-level operations.
 * Each operation looks up the task by the request's id and type, then acts on its state: enqueue
 * adds or restarts a task, and the other methods check, retry, cancel or report its save path. A
 * new task gets its save path from getApkPath, and removeFiles clears any old files before the
 * task is added.
 */
package com.velbenix.download.task2;

import android.os.Environment;

import com.lansavik.baseui.util.ProductCode;

import java.io.File;

import z.hol.model.DownloadRequest;
import z.hol.net.download.DownloadTask;
import z.hol.net.download.file.DownloadStore;
import z.hol.net.download.task.DownloadTaskDetail;

public class DownloadTasks {

    /**
     * Resolved once, when the class loads.
     */
    public static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Built lazily by ensureDirectory and ends with a slash.
     */
    public static String appDir = null;

    public static void ensureDirectory() {
        if (appDir == null) {
            // For product code p this gives root + "/lansavik/p/app/".
            appDir = storageRoot + "/lansavik/" + ProductCode.productCode + "/app/";
        }
    }

    public static String getApkPath(DownloadRequest request) {
        ensureDirectory();
        // For name "Foo", version "1.2" and id 7 the file is appDir + "Foo_1.2_7.apk".
        String name = request.getName() + "_" + request.getVersion() + "_" + request.getId();
        return appDir + name + ".apk";
    }

    // Creates the target folder and deletes any earlier apk and its .zdt file
    public static boolean removeFiles(DownloadRequest request) {
        String path = getApkPath(request);
        File file = new File(path);
        File parent = file.getParentFile();
        // The results of mkdirs and delete are not checked, so the method returns true whatever
        // happens.
        if (!parent.exists()) {
            parent.mkdirs();
        }

        if (file.exists()) {
            file.delete();
        }

        File tmp = new File(path + ".zdt");
        if (tmp.exists()) {
            tmp.delete();
        }
        return true;
    }

    public static int enqueue(DownloadRequest request, DownloadStore model) {
        // Defaults allow to true, so failed or paused tasks are restarted.
        return enqueue(request, model, true);
    }

    // Returns 1 for a new task, 2 for a restarted one, 4 for one still running, else 3
    public static int enqueue(DownloadRequest request, DownloadStore store, boolean allow) {
        final int code;
        DownloadTask task = store.findTask(request.getId(), request.getType());
        if (task != null) {
            long id = task.getId();
            switch (store.getState(id)) {
                case DownloadTask.STATE_FAILED:
                case DownloadTask.STATE_PAUSED:
                    // With allow false, a failed or paused task is left alone but still reports 2.
                    if (allow) {
                        store.restartTask(id);
                    }
                    code = 2;
                    break;

                case DownloadTask.STATE_PREPARE:
                case DownloadTask.STATE_DOWNLOADING:
                case DownloadTask.STATE_WAITING:
                    code = 4;
                    break;

                default:
                    // Any state not listed above, such as completed, lands here.
                    code = 3;
                    break;
            }

        } else {
            // The save path must be set on the request before removeFiles and addTask, both of
            // which depend on it.
            String filename = getApkPath(request);
            request.setSavePath(filename);

            removeFiles(request);
            // The same allow flag is passed to addTask.
            store.addTask(request, allow);
            code = 1;
        }

        return code;
    }

    public static boolean isCompleted(DownloadRequest request, DownloadStore store) {
        boolean result;
        DownloadTask task = store.findTask(request.getId(), request.getType());
        if (task == null) {
            result = false;
        } else {
            // True only when a task exists and its state is exactly completed.
            result = DownloadTask.STATE_COMPLETED == store.getState(task.getId());
        }
        return result;
    }

    public static boolean exists(DownloadRequest request, DownloadStore store) {
        return store.findTask(request.getId(), request.getType()) != null;
    }

    public static boolean retry(DownloadRequest request, DownloadStore store) {
        boolean result;
        DownloadTask task = store.findTask(request.getId(), request.getType());
        if (task == null) {
            result = false;
        } else {
            long id = task.getId();
            // Returns false only when no task exists or the task is completed; running or unknown
            // states count as success without any action.
            switch (store.getState(id)) {
                case DownloadTask.STATE_FAILED:
                case DownloadTask.STATE_PAUSED:
                    store.restartTask(id);
                    result = true;
                    break;

                case DownloadTask.STATE_COMPLETED:
                    result = false;
                    break;

                default:
                    result = true;
                    break;
            }
        }

        return result;
    }

    public static String getSavePath(DownloadRequest request, DownloadStore store) {
        String url;
        // The task is cast to DownloadTaskDetail, so the store must return that subtype.
        DownloadTaskDetail detail = (DownloadTaskDetail) store.findTask(request.getId(), request.getType());
        // Null when no task matches the request's id and type; else the local file it saves to.
        if (detail != null) {
            url = detail.getSavePath();
        } else {
            url = null;
        }

        return url;
    }

    public static boolean cancel(DownloadRequest request, DownloadStore store) {
        DownloadTaskDetail detail = (DownloadTaskDetail) store.findTask(request.getId(), request.getType());
        if (detail != null) {
            store.cancelTask(detail.getId());
        }

        // Reports whether a matching task was found, not whether the cancellation took effect.
        return detail != null;
    }
}
