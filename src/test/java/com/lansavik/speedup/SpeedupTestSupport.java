package com.lansavik.speedup;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Installed apps and running processes for the speed-up tests, through Robolectric's shadows.
 */
public final class SpeedupTestSupport {
    private SpeedupTestSupport() {
    }

    public static void install(Application app, String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Each package runs as one background process. */
    public static void run(Application app, String... packages) {
        List<ActivityManager.RunningAppProcessInfo> procs = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        int pid = 1000;
        for (String pkg : packages) {
            ActivityManager.RunningAppProcessInfo proc = new ActivityManager.RunningAppProcessInfo(pkg, pid++,
                    new String[]{pkg});
            proc.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
            procs.add(proc);
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(procs);
    }

    interface Condition {
        boolean met();
    }

    static void waitFor(Condition condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            runTasks();
            if (condition.met()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Lets the main looper's clock run 50 ms: task results from worker threads are posted a little
     * ahead, and the screens' scan animations repeat forever, so the looper never becomes idle.
     */
    static void runTasks() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
