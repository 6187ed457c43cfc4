package com.lansavik.clean.scan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.lansavik.clean.helper.AppSettings;
import com.lansavik.clean.i.DatabaseLoader;
import com.lansavik.clean.i.LoadListener;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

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
        return install(packageName, 0);
    }

    public static PackageInfo install(String packageName, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = packageName;
        info.applicationInfo.uid = uid;
        shadowOf(app().getPackageManager()).installPackage(info);
        return info;
    }

    /**
     * Extracts and checks the shipped rule databases with the app's DatabaseLoader, then sets the
     * flag as MyApplication's loader listener does.
     */
    public static void loadRuleData() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicBoolean result = new AtomicBoolean();
        DatabaseLoader loader = new DatabaseLoader(app());
        loader.setListener(new LoadListener() {
            @Override
            public void onLoaded(boolean value) {
            }

            @Override
            public void onComplete(boolean ok) {
                result.set(ok);
                done.countDown();
            }
        });
        loader.start();
        if (!done.await(20, TimeUnit.SECONDS) || !result.get()) {
            throw new AssertionError("rule databases not loaded");
        }
        AppSettings.getInstance().setNotifyEnabled(true);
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
