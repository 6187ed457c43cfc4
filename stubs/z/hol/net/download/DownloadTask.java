// Stands in for the z.hol utility library: one HTTP download to a file, resumable, with progress events.
package z.hol.net.download;

import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {

    public static final int STATE_FAILED = -1;
    public static final int STATE_PREPARE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_COMPLETED = 3;
    public static final int STATE_WAITING = 4;

    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_HTTP = 2;
    public static final int ERROR_FILE = 3;

    private static final long PROGRESS_INTERVAL_MS = 300;

    private final long id;
    private String url;
    private String savePath;
    private transient DownloadEvents events;
    private volatile int state = STATE_WAITING;
    private volatile long downloadSize;
    private volatile long totalSize;
    private transient volatile boolean stopRequested;
    private transient volatile boolean cancelRequested;
    private transient long lastAppended;
    private transient long speed;

    public DownloadTask(long id, String url, String savePath, DownloadEvents events) {
        this.id = id;
        this.url = url;
        this.savePath = savePath;
        this.events = events;
    }

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getState() {
        return state;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /** Bytes written since the previous PROGRESS event. */
    public long getLastAppended() {
        return lastAppended;
    }

    /** Bytes per second over the last PROGRESS interval. */
    public long getSpeed() {
        return speed;
    }

    /** For the store: where this task's events go. */
    public void setEvents(DownloadEvents events) {
        this.events = events;
    }

    /** For the store: sizes restored from its records. */
    public void setSizes(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    /** For the store: changes the state and reports the event. */
    public void setState(int newState, int event, long arg) {
        state = newState;
        fire(event, arg);
    }

    protected void fire(int event, long arg) {
        if (events != null) {
            events.onEvent(this, event, arg);
        }
    }

    /** Runs the download on a new thread. */
    public void start() {
        new Thread(this, "download-" + id).start();
    }

    /** Stops at the next block; the task ends paused and can resume from its size. */
    public void stop() {
        stopRequested = true;
    }

    /** Stops at the next block; the task ends cancelled. */
    public void cancel() {
        cancelRequested = true;
    }

    /**
     * Downloads on the calling thread into savePath + ".zdt", resuming after the bytes already
     * there, and renames it to savePath when complete. Only a waiting task runs.
     */
    @Override
    public void run() {
        synchronized (this) {
            // paused or cancelled while it waited in a queue
            if (state != STATE_WAITING) {
                return;
            }
            stopRequested = false;
            cancelRequested = false;
            setState(STATE_PREPARE, DownloadEvents.PREPARE, STATE_WAITING);
        }
        File file = new File(savePath + ".zdt");
        long offset = file.exists() && downloadSize > 0 && file.length() == downloadSize ? downloadSize : 0;
        HttpURLConnection conn = null;
        RandomAccessFile out = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (offset > 0) {
                conn.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                offset = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                setState(STATE_FAILED, DownloadEvents.FAIL, ERROR_HTTP);
                return;
            }
            long length = conn.getContentLengthLong();
            totalSize = length < 0 ? -1 : offset + length;
            fire(DownloadEvents.LENGTH, totalSize);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new RandomAccessFile(file, "rw");
            out.setLength(offset);
            out.seek(offset);
            downloadSize = offset;
            setState(STATE_DOWNLOADING, DownloadEvents.START, STATE_PREPARE);
            InputStream in = conn.getInputStream();
            byte[] buf = new byte[8192];
            long lastReport = SystemClock.elapsedRealtime();
            long reported = downloadSize;
            int n;
            while ((n = in.read(buf)) != -1) {
                if (stopRequested || cancelRequested) {
                    break;
                }
                out.write(buf, 0, n);
                downloadSize += n;
                long now = SystemClock.elapsedRealtime();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    reportProgress(reported, now - lastReport);
                    reported = downloadSize;
                    lastReport = now;
                }
            }
            in.close();
            if (cancelRequested) {
                setState(STATE_FAILED, DownloadEvents.CANCEL, STATE_DOWNLOADING);
            } else if (stopRequested) {
                setState(STATE_PAUSED, DownloadEvents.PAUSE, STATE_DOWNLOADING);
            } else {
                reportProgress(reported, Math.max(1, SystemClock.elapsedRealtime() - lastReport));
                if (totalSize < 0) {
                    totalSize = downloadSize;
                }
                out.close();
                File target = new File(savePath);
                target.delete();
                if (!file.renameTo(target)) {
                    setState(STATE_FAILED, DownloadEvents.FAIL, ERROR_FILE);
                    return;
                }
                setState(STATE_COMPLETED, DownloadEvents.COMPLETE, STATE_DOWNLOADING);
            }
        } catch (IOException e) {
            setState(STATE_FAILED, DownloadEvents.FAIL, ERROR_NETWORK);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void reportProgress(long reportedBefore, long elapsedMs) {
        lastAppended = downloadSize - reportedBefore;
        speed = elapsedMs > 0 ? lastAppended * 1000 / elapsedMs : 0;
        fire(DownloadEvents.PROGRESS, STATE_DOWNLOADING);
    }
}
