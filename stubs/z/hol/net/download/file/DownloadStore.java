// Stands in for the z.hol utility library: the app's download store (queue, pause/resume, records kept across restarts).
package z.hol.net.download.file;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import z.hol.model.AppItem;
import z.hol.model.DownloadRequest;
import z.hol.model.TaskInfo;
import z.hol.net.download.DownloadEvents;
import z.hol.net.download.DownloadTask;
import z.hol.net.download.task.DownloadTaskDetail;
import z.hol.utils.io.StreamCopier;

/**
 * Tasks are found by id, or by their request's (id, type). States are those of {@link DownloadTask}:
 * -1 failed or cancelled, 0 preparing, 1 downloading, 2 paused, 3 completed, 4 waiting. Listeners
 * hear every task's events on the main thread.
 */
public class DownloadStore {

    private static final String RECORDS = "z_downloads.json";
    private static DownloadStore instance;

    private final Context context;
    private final Map<Long, DownloadTaskDetail> tasks = new LinkedHashMap<Long, DownloadTaskDetail>();
    private final List<DownloadEvents> listeners = new CopyOnWriteArrayList<DownloadEvents>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "download-store");
            t.setDaemon(true);
            return t;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DownloadEvents dispatcher = new DownloadEvents() {
        @Override
        public void onEvent(final DownloadTask task, final int event, final long arg) {
            if (event != PROGRESS && event != LENGTH) {
                save();
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (DownloadEvents l : listeners) {
                        l.onEvent(task, event, arg);
                    }
                }
            });
        }
    };
    private long nextId = 1;
    private String savePath;

    protected DownloadStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        load();
    }

    public static synchronized DownloadStore getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadStore(context);
        }
        return instance;
    }

    /** Records the size on disk of the task saving to path, unless it is downloading. */
    public static void updateProgress(String path, long size) {
        DownloadStore store;
        synchronized (DownloadStore.class) {
            store = instance;
        }
        if (store == null || path == null) {
            return;
        }
        for (DownloadTask task : store.getAllTasks()) {
            if (path.equals(task.getSavePath()) && task.getState() != DownloadTask.STATE_DOWNLOADING) {
                task.setSizes(size, task.getTotalSize());
            }
        }
    }

    // ---- adding and finding

    /** Where an app download goes by default: the app's download folder, named after the app. */
    public String buildPath(String url, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        String base = name != null && name.length() > 0 ? name : String.valueOf(url == null ? 0 : url.hashCode());
        return new File(dir, base.replaceAll("[\\\\/:*?\"<>|\\s]", "_") + ".apk").getAbsolutePath();
    }

    /** The path the next request without a path of its own saves to. */
    public void setSavePath(String path) {
        this.savePath = path;
    }

    /**
     * Adds a task for the request, or returns the one it already has. With start set it is queued at
     * once, else it waits paused.
     */
    public long addTask(DownloadRequest request, boolean start) {
        DownloadTaskDetail task;
        synchronized (this) {
            DownloadTask existing = findTask(request.getId(), request.getType());
            if (existing != null) {
                return existing.getId();
            }
            String path = request.getSavePath();
            if (path == null) {
                path = savePath != null ? savePath : buildPath(request.getDownloadUrl(), request.getName());
                savePath = null;
                request.setSavePath(path);
            }
            task = new DownloadTaskDetail(nextId++, request.getId(), request.getType(),
                    request.getDownloadUrl(), path, new TaskInfo(request),
                    request instanceof AppItem ? (AppItem) request : null, dispatcher);
            task.setState(DownloadTask.STATE_PAUSED, DownloadEvents.ADDED, DownloadTask.STATE_WAITING);
            tasks.put(task.getId(), task);
        }
        if (start) {
            enqueue(task);
        }
        return task.getId();
    }

    private void enqueue(DownloadTaskDetail task) {
        task.setState(DownloadTask.STATE_WAITING, DownloadEvents.WAIT, task.getState());
        executor.execute(task);
    }

    public synchronized DownloadTask findTask(long key, int type) {
        for (DownloadTaskDetail task : tasks.values()) {
            if (task.getKey() == key && task.getKeyType() == type) {
                return task;
            }
        }
        return null;
    }

    public DownloadTask getDetail(long key, int type) {
        return findTask(key, type);
    }

    public DownloadTask getTask(long key, int type) {
        return findTask(key, type);
    }

    /** The task fetching url for the given version code. */
    public synchronized DownloadTask findDetail(String url, int versionCode) {
        for (DownloadTaskDetail task : tasks.values()) {
            if (url != null && url.equals(task.getUrl()) && task.getTaskInfo().getVersionCode() == versionCode) {
                return task;
            }
        }
        return null;
    }

    public synchronized DownloadTask getTask(long id) {
        return tasks.get(id);
    }

    public DownloadTask getTaskDetail(long id) {
        return getTask(id);
    }

    public DownloadTask getDetailById(long id) {
        return getTask(id);
    }

    public synchronized List<DownloadTask> getAllTasks() {
        return new ArrayList<DownloadTask>(tasks.values());
    }

    /** The task's state, -1 for an unknown task. */
    public int getState(long id) {
        DownloadTask task = getTask(id);
        return task == null ? DownloadTask.STATE_FAILED : task.getState();
    }

    public int getTaskState(long id) {
        return getState(id);
    }

    public int getTaskStatus(long id) {
        return getState(id);
    }

    public int getTaskState(long key, int type) {
        DownloadTask task = findTask(key, type);
        return task == null ? DownloadTask.STATE_FAILED : task.getState();
    }

    // ---- control

    public void pauseTask(long id) {
        DownloadTaskDetail task = (DownloadTaskDetail) getTask(id);
        if (task == null) {
            return;
        }
        int state = task.getState();
        if (state == DownloadTask.STATE_DOWNLOADING || state == DownloadTask.STATE_PREPARE) {
            task.stop();
        } else if (state == DownloadTask.STATE_WAITING) {
            task.stop();
            task.setState(DownloadTask.STATE_PAUSED, DownloadEvents.PAUSE, state);
        }
    }

    /** Queues a paused or failed task again, continuing from what is on disk. */
    public void resumeTask(long id) {
        DownloadTaskDetail task = (DownloadTaskDetail) getTask(id);
        if (task == null) {
            return;
        }
        int state = task.getState();
        if (state == DownloadTask.STATE_PAUSED || state == DownloadTask.STATE_FAILED) {
            task.setState(state, DownloadEvents.RESUME, state);
            enqueue(task);
        }
    }

    /** Starts a task again from the first byte. */
    public void restartTask(long id) {
        DownloadTaskDetail task = (DownloadTaskDetail) getTask(id);
        if (task == null || task.getState() == DownloadTask.STATE_DOWNLOADING) {
            return;
        }
        task.setSizes(0, task.getTotalSize());
        new File(task.getSavePath() + ".zdt").delete();
        enqueue(task);
    }

    /** Pauses a running or waiting task, resumes any other unfinished one. */
    public void toggleTask(long id) {
        int state = getState(id);
        if (state == DownloadTask.STATE_DOWNLOADING || state == DownloadTask.STATE_PREPARE
                || state == DownloadTask.STATE_WAITING) {
            pauseTask(id);
        } else if (state != DownloadTask.STATE_COMPLETED) {
            resumeTask(id);
        }
    }

    /** Stops the task (or drops a completed one's result); it stays in the store as failed. */
    public void cancelTask(long id) {
        DownloadTaskDetail task = (DownloadTaskDetail) getTask(id);
        if (task == null) {
            return;
        }
        int state = task.getState();
        if (state == DownloadTask.STATE_DOWNLOADING || state == DownloadTask.STATE_PREPARE) {
            task.cancel();
        } else if (state != DownloadTask.STATE_FAILED) {
            task.cancel();
            task.setState(DownloadTask.STATE_FAILED, DownloadEvents.CANCEL, state);
        }
    }

    /** Drops the task from the store; its file stays. */
    public void removeTask(long id) {
        DownloadTaskDetail task;
        synchronized (this) {
            task = tasks.remove(id);
        }
        if (task != null) {
            task.cancel();
            task.setState(task.getState(), DownloadEvents.REMOVE, task.getState());
        }
    }

    /** Drops the task and deletes its file. */
    public void deleteTask(long id) {
        DownloadTask task = getTask(id);
        removeTask(id);
        if (task != null) {
            new File(task.getSavePath()).delete();
            new File(task.getSavePath() + ".zdt").delete();
        }
    }

    // ---- listeners (each kind of listener, under the names callers use)

    public void addListener(DownloadEvents listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadEvents listener) {
        listeners.remove(listener);
    }

    public void registerListener(DownloadEvents listener) {
        addListener(listener);
    }

    public void unregisterListener(DownloadEvents listener) {
        removeListener(listener);
    }

    public void addObserver(DownloadEvents observer) {
        addListener(observer);
    }

    public void removeObserver(DownloadEvents observer) {
        removeListener(observer);
    }

    // ---- records

    private static class Record {
        long id;
        long key;
        int keyType;
        String url;
        String path;
        int state;
        long size;
        long total;
        TaskInfo info;
        AppItem app;
    }

    private File recordFile() {
        return new File(context.getFilesDir(), RECORDS);
    }

    private synchronized void load() {
        File file = recordFile();
        if (!file.exists()) {
            return;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                List<Record> records = new Gson().fromJson(StreamCopier.readString(in, 0, null),
                        new TypeToken<List<Record>>() { }.getType());
                if (records == null) {
                    return;
                }
                for (Record r : records) {
                    DownloadTaskDetail task = new DownloadTaskDetail(r.id, r.key, r.keyType, r.url, r.path,
                            r.info, r.app, null);
                    task.setSizes(r.size, r.total);
                    // unfinished work does not survive the process: it comes back paused
                    int state = r.state == DownloadTask.STATE_COMPLETED || r.state == DownloadTask.STATE_FAILED
                            ? r.state : DownloadTask.STATE_PAUSED;
                    task.setState(state, DownloadEvents.RESTORED, r.state);
                    task.setEvents(dispatcher);
                    tasks.put(task.getId(), task);
                    nextId = Math.max(nextId, r.id + 1);
                }
            } finally {
                in.close();
            }
        } catch (IOException | RuntimeException e) {
            tasks.clear();
        }
    }

    private synchronized void save() {
        List<Record> records = new ArrayList<Record>(tasks.size());
        for (DownloadTaskDetail task : tasks.values()) {
            Record r = new Record();
            r.id = task.getId();
            r.key = task.getKey();
            r.keyType = task.getKeyType();
            r.app = task.getAppInfo();
            r.url = task.getUrl();
            r.path = task.getSavePath();
            r.state = task.getState();
            r.size = task.getDownloadSize();
            r.total = task.getTotalSize();
            r.info = task.getTaskInfo();
            records.add(r);
        }
        try {
            OutputStream out = new FileOutputStream(recordFile());
            try {
                StreamCopier.writeString(new Gson().toJson(records), out);
            } finally {
                out.close();
            }
        } catch (IOException | RuntimeException e) {
            // the records are kept in memory; the next change writes them again
        }
    }
}
