// Stands in for the z.hol utility library: a download-store task with what it was asked to fetch.
package z.hol.net.download.task;

import z.hol.model.AppItem;
import z.hol.model.DownloadInfo;
import z.hol.model.TaskInfo;
import z.hol.net.download.DownloadEvents;
import z.hol.net.download.DownloadTask;

public class DownloadTaskDetail extends DownloadTask {

    private final long key;
    private final int keyType;
    private final TaskInfo taskInfo;
    private final AppItem app;

    /**
     * @param key     the request's id
     * @param keyType the request's type; with key, what the task is found by
     * @param app     the requested app, when the request was one
     */
    public DownloadTaskDetail(long id, long key, int keyType, String url, String savePath,
            TaskInfo taskInfo, AppItem app, DownloadEvents events) {
        super(id, url, savePath, events);
        this.key = key;
        this.keyType = keyType;
        this.taskInfo = taskInfo;
        this.app = app;
    }

    public long getTaskId() {
        return getId();
    }

    public long getKey() {
        return key;
    }

    public int getKeyType() {
        return keyType;
    }

    public String getFilePath() {
        return getSavePath();
    }

    public String getApkPath() {
        return getSavePath();
    }

    public long getDownloadedSize() {
        return getDownloadSize();
    }

    /** 0..100; 0 while the length is unknown. */
    public int getPercent() {
        long total = getTotalSize();
        return total <= 0 ? 0 : (int) Math.min(100, getDownloadSize() * 100 / total);
    }

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public TaskInfo getTask() {
        return taskInfo;
    }

    public TaskInfo getItem() {
        return taskInfo;
    }

    /** The requested app; null when the request was not an app item. */
    public AppItem getAppInfo() {
        return app;
    }

    /** For events: the flags as event id, the request's type as section. */
    public DownloadInfo getDownloadInfo() {
        return new DownloadInfo(taskInfo, keyType, getSavePath());
    }
}
