package com.lansavik.clean.scan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.lansavik.clean.helper.AppSettings;
import com.mirilio.service.MyApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Shared steps of the clean-engine tests: storage files, packages, rule data, fresh singletons. */
public final class EngineTestSupport {

    private EngineTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Writes {@code size} bytes at {@code relPath} under external storage. */
    public static File file(String relPath, int size) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), relPath);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    public static PackageInfo install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
        return info;
    }

    /** The app's own start of the loaders; waits until the rule databases are extracted and checked. */
    public static void loadRuleData() throws InterruptedException {
        AppSettings.getInstance().setNotifyEnabled(false);
        MyApplication.getInstance().initScanners();
        long end = System.currentTimeMillis() + 20000;
        while (!AppSettings.getInstance().getNotifyEnabled() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        if (!AppSettings.getInstance().getNotifyEnabled()) {
            throw new AssertionError("rule databases not loaded");
        }
    }

    /**
     * Forgets the singletons a previous test created with its own (now gone) app context: each
     * static field of a class that holds an instance of that class is cleared.
     */
    public static void resetSingletons(Class<?>... classes) throws Exception {
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
                        && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }
}
