/*
 * Keeps a local cleanup database up to date from a server, as a single instance per process. After
 * init sets the file paths, startUpdateCheck launches UpdateCheckTask, which calls requestUpdate
 * and may call startDownload. DbDownloadTask then runs downloadDb, downloadedDbMatches and
 * applyDownloadedDb in that order. downloadDone passes the download outcome from
 * DbDownloadListener to the apply step. lastCheckTime is shared with UpdateCheckTask and
 * DbDownloadListener and limits checks to one per hour. The database file is overwritten only
 * while the CleanDbLock write lock is held.
 */
package com.lansavik.clean.dbupdate;

import android.content.Context;
import android.text.TextUtils;

import com.lansavik.clean.cache2.CleanCacheDb;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.shua.crypto.FieldDecryptor;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import z.hol.net.download.DownloadTask;
import z.hol.net.http.HttpClient2;
import z.hol.net.http.HttpResponse2;
import z.hol.util.crypto.Md5Utils;
import z.hol.utils.io.StreamCopier;

public class CleanDbManager {

    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly constructed object.
     */
    private static volatile CleanDbManager instance = null;
    Context context;
    File configFile;
    private File dbZipFile;
    /**
     * 0 counts as expired. UpdateCheckTask sets it after a non-null server result, and
     * DbDownloadListener resets it to 0 when a download fails.
     */
    long lastCheckTime = 0;
    /**
     * Cleared by downloadDb before each download and set by DbDownloadListener.onDownloadComplete.
     * Both DbDownloadTask and applyDownloadedDb read it.
     */
    AtomicBoolean downloadDone = new AtomicBoolean(false);
    /**
     * Used when no config file can be read. DbDownloadTask also writes this value into the config
     * after a successful apply.
     */
    int defaultCid = 20;
    int defaultVersionCode = 0;
    String productCode = "cleandata";

    public static CleanDbManager getInstance() {
        if (instance == null) {
            synchronized (CleanDbManager.class) {
                if (instance == null) {
                    instance = new CleanDbManager();
                }
            }
        }

        return instance;
    }

    /**
     * The key fields in UpdateKeys must be decoded before UpdateResult.parse uses them as JSON
     * names. parse is reached only through requestUpdate on this instance, so running the decoding
     * here makes it happen first.
     */
    private CleanDbManager() {
        if (!UpdateKeys.getEnabled())
            FieldDecryptor.decryptFields(UpdateKeys.class);
    }

    /**
     * Only the first call takes effect, so later calls cannot change the paths. It keeps the
     * application context, which lives as long as the process, instead of the caller's context.
     */
    public void init(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext();
            dbZipFile = new File(this.context.getFilesDir(),
                    "clean_data.db.new.zip");
            configFile = new File(this.context.getFilesDir(), "db_clean.cfg");
        }
    }

    /**
     * The window is one hour, 60 × 60 × 1000 = 3,600,000 ms. With lastCheckTime at 0 the
     * difference is the whole current epoch time, so the check is always due.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() - lastCheckTime > 60 * 60 * 1000;
    }

    private UpdateCheckTask updateCheckTask;
    private DbDownloadTask downloadTask;
    private DbDownloadListener downloadCallback = new DbDownloadListener(this);

    public void startUpdateCheck() {
        if (context == null) {
            throw new RuntimeException("Need call init(context) first");
        }

        // A call made while a check or a download is still running is dropped rather than queued.
        if (TaskUtils.isActive(updateCheckTask)
                || TaskUtils.isActive(downloadTask)) {
            return;
        }

        if (isExpired()) {
            updateCheckTask = new UpdateCheckTask(this);
            updateCheckTask.execute(new Object[0]);
            StatsReporter.getInstance().reportDatabaseCheck();
        }
    }

    /**
     * Returns null when the product code is empty, the response is missing or not HTTP 200, or the
     * JSON fails to parse. The server base address comes from the system property
     * clean.server.products, with a fallback.
     */
    final UpdateResult requestUpdate(String productCode, int cid, int versionCode) {
        UpdateResult u = null;
        if (TextUtils.isEmpty(productCode)) {
            return null;
        }

        HttpClient2 client = new HttpClient2();
        HttpResponse2 res = client.request(
                0,
                System.getProperty("clean.server.products", "https://products.example") + "/api/checkupdate",
                HttpClient2.buildParams(new String[] {
                        "productCode", "versionCode", "pcid", "CID" }, new String[] {
                        productCode, String.valueOf(versionCode), "", String.valueOf(cid) }));

        if (res != null && res.getStatusCode() == HttpURLConnection.HTTP_OK) {
            String json = res.getContent();
            try {
                u = UpdateResult.parse(context, json);
                // This replaces whatever availability parse decided, including a forced state of
                // 2. For example, a local version 5 with a server version 7 gives available, while
                // 7 against 7 gives not available.
                u.setAvailable(u.getVersionCode() > versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        client.close();

        return u;
    }

    void startDownload(UpdateResult result) {
        if (TaskUtils.isActive(downloadTask)) {
            return;
        }

        downloadTask = new DbDownloadTask(this, result);
        downloadTask.execute(new Object[0]);
        StatsReporter.getInstance().reportDatabaseDownload();
    }

    /**
     * Resetting the flag first means a true left over from an earlier download cannot pass
     * DbDownloadTask's check. run() is called directly, on the calling thread.
     */
    final void downloadDb(UpdateResult result) {
        downloadDone.set(false);
        DownloadTask downloader = new DownloadTask(
                0L,
                result.getUrl(),
                dbZipFile.getAbsolutePath(), downloadCallback);
        downloader.run();
    }

    /**
     * Compares the archive's MD5 with the server hash, ignoring case. An empty or null hash, or a
     * missing or unreadable file, gives false.
     */
    final boolean downloadedDbMatches(String hash) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(dbZipFile);
            return !TextUtils.isEmpty(hash) && hash.equalsIgnoreCase(Md5Utils.getMd5(fis));
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(fis);
        }
    }

    /**
     * Does nothing unless the listener reported completion. The body of the archive's first entry
     * is written over clean_data.db in the app's files directory.
     */
    final boolean applyDownloadedDb() {
        if (downloadDone.get()) {
            CleanDbLock.writeLock().lock();
            try {
                // The open database is closed before its file is overwritten. Holding the write
                // lock keeps read-lock users out until the copy ends.
                CleanCacheDb.getInstance(context).closeDb();
                File targetFile = new File(context.getFilesDir(), "clean_data.db");

                FileInputStream fis = null;
                ZipInputStream zis = null;
                try {
                    fis = new FileInputStream(dbZipFile);
                    zis = new ZipInputStream(fis);
                    ZipEntry entry = zis.getNextEntry();
                    if (entry != null) {
                        BufferedInputStream bis = new BufferedInputStream(zis);
                        StreamCopier.copy(bis, targetFile);
                        bis.close();
                    }
                    zis.close();
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    closeQuietly(zis);
                    closeQuietly(fis);
                    StatsReporter.getInstance().reportDatabaseReplaceFail();
                    return false;
                }
            } finally {
                CleanDbLock.writeLock().unlock();
            }

            // Success is reported only after the lock has been released.
            StatsReporter.getInstance().reportDatabaseReplaceSuccess();
            return true;
        }

        return false;
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
