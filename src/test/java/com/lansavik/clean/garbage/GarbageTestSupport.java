package com.lansavik.clean.garbage;

import static com.lansavik.clean.scan.EngineTestSupport.app;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.lansavik.baseui.framework.service.LansavikService;
import com.lansavik.baseui.framework.service.LansavikWorkService;
import com.lansavik.clean.garbage.scan.ScanResultHolder;
import com.lansavik.clean.helper.AppSettings;
import com.mirilio.service.MyApplication;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.Callable;

/** Shared steps of the junk-clean tests: files on external storage, packages, the service hosts. */
public final class GarbageTestSupport {

    private GarbageTestSupport() {
    }

    /** A sparse file of {@code size} bytes (for the large-file scan). */
    public static File sparse(String relPath, long size) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), relPath);
        f.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.setLength(size);
        }
        return f;
    }

    public static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /**
     * Runs every intent the app handed to the mock-service hosts since the last call: work intents
     * on the host IntentService, the others on the host Service.
     */
    public static void runStartedServices() {
        Intent started;
        while ((started = shadowOf(app()).getNextStartedService()) != null) {
            run(started);
        }
    }

    /** Hands one started intent to its host service (created once per test). */
    public static void run(Intent started) {
        String host = started.getComponent().getClassName();
        if (LansavikWorkService.class.getName().equals(host)) {
            if (workHost == null) {
                workHost = Robolectric.buildService(LansavikWorkService.class, started).create();
            }
            workHost.withIntent(started).startCommand(0, 1);
            idleBackgroundLoopers();
        } else if (LansavikService.class.getName().equals(host)) {
            if (serviceHost == null) {
                serviceHost = Robolectric.buildService(LansavikService.class, started).create();
            }
            serviceHost.withIntent(started).startCommand(0, 1);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * One external-storage folder for every test of this JVM: the scan engine keeps its storage
     * paths in singletons, so the folder must not move between tests. It is emptied here.
     */
    private static File externalRoot;

    private static void resetExternalStorage() {
        try {
            if (externalRoot == null) {
                externalRoot = java.nio.file.Files.createTempDirectory("garbage-sdcard").toFile();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        deleteChildren(externalRoot);
        ShadowEnvironment.setExternalStorageDirectory(externalRoot.toPath());
    }

    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteChildren(child);
                }
                child.delete();
            }
        }
    }

    /** Destroys the hosts a test created, so the next test's app starts clean. */
    public static void reset() {
        resetExternalStorage();
        // The part's process-wide holder outlives the test's application: start it empty.
        ScanResultHolder holder = ScanResultHolder.getInstance();
        holder.setGroupedFiles(null);
        holder.setScanning(false);
        holder.setCleanedSize(0);
        holder.setPendingSize(0);
        holder.setCleanResults(null);
        holder.setScanResults(null);
        if (serviceHost != null) {
            serviceHost.destroy();
        }
        if (workHost != null) {
            workHost.destroy();
        }
        workHost = null;
        serviceHost = null;
    }

    private static ServiceController<LansavikWorkService> workHost;
    private static ServiceController<LansavikService> serviceHost;

    public static void idleBackgroundLoopers() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
    }

    /**
     * Has the app unpack its rule databases as the splash screen does (initScanners), and waits
     * until the rule store reports them ready.
     */
    public static void awaitRuleData() throws Exception {
        final File files = app().getFilesDir();
        ((MyApplication) app()).initScanners();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return new File(files, "clean_data.db").length() > 0
                        && new File(files, "advfolder").length() > 0
                        && AppSettings.getInstance().getNotifyEnabled();
            }
        });
    }

    /** Lets the main looper and the background tasks run until {@code done} holds (10 s at most). */
    public static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
