package com.lansavik.clean.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lansavik.baseui.framework.service.LansavikService;
import com.lansavik.clean.setting.prefs.CleanerSettings;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * Starts the host service for the mock services the app asked to start.
 */
public final class ServiceTestSupport {
    private ServiceTestSupport() {
    }

    /**
     * CleanerSettings keeps one instance for the process; each test gets a fresh one over its own
     * application's preferences.
     */
    public static void resetSettings() {
        resetInstance(CleanerSettings.class);
    }

    /** Drops a process-wide singleton kept in the class's static "instance" field. */
    public static void resetInstance(Class<?> type) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Returns the started host, to destroy after the test (its mock services are process-wide). */
    public static ServiceController<LansavikService> startHostServices(Application app) {
        ServiceController<LansavikService> host = null;
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (LansavikService.class.getName().equals(service.getComponent().getClassName())) {
                if (host == null) {
                    host = Robolectric.buildService(LansavikService.class, service).create();
                }
                host.withIntent(service).startCommand(0, 1);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    public interface Condition {
        boolean met();
    }

    public static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
