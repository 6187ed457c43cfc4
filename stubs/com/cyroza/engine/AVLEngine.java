// Stand-in for the antivirus engine SDK (com.cyroza.engine.AVLEngine): scans installed apps and files against the
// small local SignatureList; a finished scan (or one stopped while setStopToResult is set) opens the SDK's
// ResultActivity; update checks ask the server named by the system property "cyroza.engine.update.url"
// (unset: "no update").
package com.cyroza.engine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.core.scan.control.manager.ScanResultStore;
import com.cyroza.engine.ui.ResourcesI18nSupport;
import com.cyroza.engine.ui.ResultActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class AVLEngine {
    public static final String UPDATE_URL_PROPERTY = "cyroza.engine.update.url";
    static final String ENGINE_VERSION = "1.0";
    static final String SDK_VERSION = "1.0";

    private static final SignatureList signatures = new SignatureList();
    private static volatile Context appContext;
    private static volatile ScanRun currentScan;
    private static volatile boolean stopToResult;
    private static volatile boolean updateStopped;
    private static List<String> sdcardPaths = new ArrayList<String>();

    private AVLEngine() {
    }

    /** Returns 0 when the engine is ready. */
    public static int Init(Context context) {
        if (context == null) {
            return -1;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The SDK's result screens read their texts through the default string lookup.
        if (ResourcesI18nSupport.instance == null) {
            ResourcesI18nSupport.instance = new ResourcesI18nSupport(appContext.getResources());
        }
        return 0;
    }

    public static String GetOpenSDKVersion() {
        return SDK_VERSION;
    }

    public static String GetEngineVersion() {
        return ENGINE_VERSION;
    }

    public static String GetVirusDatabaseVersion() {
        return signatures.getVersion();
    }

    public static void setSDCard(ArrayList<String> paths) {
        sdcardPaths = paths == null ? new ArrayList<String>() : new ArrayList<String>(paths);
    }

    public static void setStopToResult(boolean value) {
        stopToResult = value;
    }

    /** Scans the installed apps (their APK files). */
    public static void FastScan(Context context, AVLScanListener listener) {
        start(new ScanRun(context, listener, true, null));
    }

    /** Scans the installed apps, then every file under the external storage directory. */
    public static void DeepScan(Context context, AVLScanListener listener) {
        List<String> roots = new ArrayList<String>();
        roots.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        start(new ScanRun(context, listener, true, roots));
    }

    /** Scans the installed apps, then every file under the paths given to setSDCard. */
    public static void DeepScanEx(Context context, AVLScanListener listener) {
        start(new ScanRun(context, listener, true, new ArrayList<String>(sdcardPaths)));
    }

    public static void StopScan(Context context) {
        ScanRun run = currentScan;
        if (run != null) {
            run.stopped = true;
        }
    }

    /** Starts an update check; the callback hears the answer on another thread. Returns 0 when started. */
    public static int CheckUpdate(final AVLUpdateCheckCallBack callback) {
        startAfterCaller(new Thread("avl-check-update") {
            @Override
            public void run() {
                if (callback != null) {
                    callback.UpdateCheckStart();
                }
                AVLCheckUpdate result = new AVLCheckUpdate();
                result.engine_version = ENGINE_VERSION;
                result.virusLib_version = signatures.getVersion();
                String url = System.getProperty(UPDATE_URL_PROPERTY);
                if (url != null && url.length() > 0) {
                    try {
                        String body = fetch(url);
                        String offered = parseVersion(body);
                        if (offered != null && !offered.equals(signatures.getVersion())) {
                            result.virusLib_update = 1;
                            result.virusLib_version = offered;
                            result.virusLib_size = body.length();
                        }
                    } catch (IOException e) {
                        result.engine_update = -1;
                        result.virusLib_update = -1;
                    }
                }
                if (callback != null) {
                    callback.UpdateCheckEnd(result);
                }
            }
        });
        return 0;
    }

    /** Fetches the offered signature list and adds it to the local one. Returns 0 when started. */
    public static int Update(final AVLUpdateCallback callback) {
        updateStopped = false;
        startAfterCaller(new Thread("avl-update") {
            @Override
            public void run() {
                if (callback != null) {
                    callback.UpdateStart();
                }
                int code = 0;
                String url = System.getProperty(UPDATE_URL_PROPERTY);
                if (url != null && url.length() > 0) {
                    try {
                        String body = fetch(url);
                        String offered = parseVersion(body);
                        String[] lines = body.split("\n");
                        for (int i = 0; i < lines.length && !updateStopped; i++) {
                            String line = lines[i].trim();
                            if (line.length() > 0 && !line.startsWith("version=")) {
                                signatures.add(line);
                            }
                            if (callback != null) {
                                callback.UpdateProgress((i + 1) * 100 / lines.length);
                            }
                        }
                        if (updateStopped) {
                            code = -2;
                        } else if (offered != null) {
                            signatures.setVersion(offered);
                        }
                    } catch (IOException e) {
                        code = -1;
                    }
                }
                if (callback != null) {
                    callback.UpdateEnd(code);
                }
            }
        });
        return 0;
    }

    public static int Update(Context context, AVLUpdateCallback callback) {
        return Update(callback);
    }

    public static void StopUpdate() {
        updateStopped = true;
    }

    /**
     * Starts the work once the caller's current main-thread task has returned, so a caller that
     * marks the request as started after this returns 0 never hears the answer before that.
     */
    private static void startAfterCaller(final Thread work) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                work.start();
            }
        });
    }

    static SignatureList getSignatures() {
        return signatures;
    }

    private static String parseVersion(String body) {
        for (String line : body.split("\n")) {
            line = line.trim();
            if (line.startsWith("version=")) {
                return line.substring("version=".length()).trim();
            }
        }
        return null;
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (conn.getResponseCode() != 200) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private static void start(ScanRun run) {
        ScanRun old = currentScan;
        if (old != null) {
            old.stopped = true;
        }
        currentScan = run;
        new Thread(run, "avl-scan").start();
    }

    /** One scan on a worker thread; the listener hears each step on the main thread. */
    static final class ScanRun implements Runnable {
        final Context context;
        final AVLScanListener listener;
        final boolean apps;
        final List<String> roots;
        final Handler handler = new Handler(Looper.getMainLooper());
        volatile boolean stopped;

        ScanRun(Context context, AVLScanListener listener, boolean apps, List<String> roots) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.listener = listener;
            this.apps = apps;
            this.roots = roots;
        }

        @Override
        public void run() {
            try {
                ScanResultStore.getInstance().clear();
                post(new Step() {
                    void call() {
                        listener.ScanStart();
                    }
                });
                PackageManager pm = context.getPackageManager();
                List<ApplicationInfo> installed = apps ? pm.getInstalledApplications(0) : new ArrayList<ApplicationInfo>();
                List<File> files = new ArrayList<File>();
                if (roots != null) {
                    for (String root : roots) {
                        collect(new File(root), files);
                    }
                }
                final int count = installed.size() + files.size();
                post(new Step() {
                    void call() {
                        listener.ScanCount(count);
                    }
                });
                for (ApplicationInfo info : installed) {
                    if (stopped) {
                        break;
                    }
                    String label = String.valueOf(pm.getApplicationLabel(info));
                    boolean system = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                    scanOne(label, info.packageName, info.sourceDir, system);
                }
                for (File file : files) {
                    if (stopped) {
                        break;
                    }
                    scanOne(file.getName(), null, file.getAbsolutePath(), false);
                }
                final boolean wasStopped = stopped;
                post(new Step() {
                    void call() {
                        if (wasStopped && !stopToResult) {
                            listener.ScanStop();
                        } else {
                            listener.ScanFinished();
                            context.startActivity(new Intent(context, ResultActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }
                });
            } catch (final RuntimeException e) {
                post(new Step() {
                    void call() {
                        listener.onCrash();
                    }
                });
            } finally {
                if (currentScan == this) {
                    currentScan = null;
                }
            }
        }

        private void scanOne(final String label, final String pkg, final String path, boolean system) {
            post(new Step() {
                void call() {
                    listener.ScanSingleIng(label, pkg, path);
                }
            });
            final String virus = path == null ? null : signatures.match(new File(path));
            if (virus != null) {
                ScanResultStore.getInstance().add(new AvAppInfo(label, pkg, path, virus, AvAppInfo.LEVEL_BLACK,
                        pkg == null, system));
            }
            post(new Step() {
                void call() {
                    listener.ScanSingleEnd(virus == null ? 0 : 1, virus, pkg, path);
                }
            });
        }

        private void collect(File dir, List<File> out) {
            File[] children = dir.listFiles();
            if (children == null) {
                return;
            }
            for (File child : children) {
                if (stopped) {
                    return;
                }
                if (child.isDirectory()) {
                    collect(child, out);
                } else {
                    out.add(child);
                }
            }
        }

        private void post(final Step step) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    step.call();
                }
            });
        }
    }

    abstract static class Step {
        abstract void call();
    }
}
