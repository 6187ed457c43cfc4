/*
 * One shared instance runs the polling on its own HandlerThread: the first start creates the
 * thread and posts run, and run calls check and reposts itself until the last stop clears the
 * handler. check reads the usage events since the previous poll, remembers the latest package and
 * class, and calls the listeners on the polling thread.
 */
package com.lansavik.clean.monitor;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Polls the foreground app from the usage events once a second while started. Listeners added with
 * addListener hear of package changes, those added with addActivityListener of every activity
 * change.
 */
public class ForegroundMonitor implements Runnable {

    private static final long INTERVAL = 1000L;

    private static ForegroundMonitor instance;

    private final Context context;
    /**
     * Copy-on-write lists let listeners be added or removed from any thread while check iterates
     * them.
     */
    private final List<ForegroundListener> listeners = new CopyOnWriteArrayList<ForegroundListener>();
    private final List<ForegroundListener> activityListeners = new CopyOnWriteArrayList<ForegroundListener>();
    private HandlerThread thread;
    private Handler handler;
    private int starts;
    private String lastPackage;
    private String lastClass;
    private long lastEventTime;

    public static synchronized ForegroundMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new ForegroundMonitor(context.getApplicationContext());
        }
        return instance;
    }

    private ForegroundMonitor(Context context) {
        this.context = context;
    }

    /** Each start needs its stop; polling ends with the last stop. */
    public synchronized void start() {
        if (starts++ == 0) {
            thread = new HandlerThread("foreground");
            thread.start();
            handler = new Handler(thread.getLooper());
            // The first query reaches one interval back, so an app that came forward just before
            // start is still reported.
            lastEventTime = System.currentTimeMillis() - INTERVAL;
            handler.post(this);
        }
    }

    public synchronized void stop() {
        // The starts > 0 test keeps an extra stop from driving the count negative.
        if (starts > 0 && --starts == 0) {
            handler.removeCallbacks(this);
            thread.quit();
            handler = null;
            thread = null;
        }
    }

    public void addListener(ForegroundListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    public void addActivityListener(ForegroundListener listener) {
        if (!activityListeners.contains(listener)) {
            activityListeners.add(listener);
        }
    }

    public void removeActivityListener(ForegroundListener listener) {
        activityListeners.remove(listener);
    }

    @Override
    public void run() {
        check();
        // Reposting under the lock, after the null check, means a run already in progress during
        // the last stop does not post again.
        synchronized (this) {
            if (handler != null) {
                handler.postDelayed(this, INTERVAL);
            }
        }
    }

    /** Reads the usage events since the last poll and reports the latest foreground activity. */
    void check() {
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm == null) {
            return;
        }
        long now = System.currentTimeMillis();
        UsageEvents events = usm.queryEvents(lastEventTime, now);
        String pkg = null;
        String cls = null;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                pkg = event.getPackageName();
                cls = event.getClassName();
                // The next query starts just after this event, so it is not read twice; a window
                // with no foreground event leaves the start unchanged, so the next window covers
                // it again.
                lastEventTime = event.getTimeStamp() + 1;
            }
        }
        // No foreground event in the window: listeners hear nothing and the last package and class
        // stay as they were.
        if (pkg == null) {
            return;
        }
        // lastPackage is null before the first report, so the first package seen counts as a
        // change. Example: after com.a/Main, com.a/Settings sets only activityChanged, com.b/Main
        // sets both, and com.a with a null class sets neither.
        boolean packageChanged = !pkg.equals(lastPackage);
        boolean activityChanged = packageChanged || (cls != null && !cls.equals(lastClass));
        lastPackage = pkg;
        lastClass = cls;
        if (packageChanged) {
            for (ForegroundListener l : listeners) {
                l.onActivityChanged(context, pkg, cls);
            }
        }
        if (activityChanged) {
            for (ForegroundListener l : activityListeners) {
                l.onActivityChanged(context, pkg, cls);
            }
        }
    }
}
