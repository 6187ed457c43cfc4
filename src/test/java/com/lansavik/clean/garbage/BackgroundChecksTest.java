/*
 * Checks the background checks that the garbage module runs through WorkService and the
 * CleanGarbageService triggers. Each test writes CleanerSettings (and, for the periodic pass,
 * FlagPrefs timestamps), then starts WorkService with an action or fires a system broadcast. It
 * then reads what comes out: notifications posted under a tag, or intents queued for the
 * mock-service hosts. GarbageTestSupport runs those queued intents on one host service per test
 * and resets the hosts, the shared external-storage folder and the scan holder before and after
 * each test.
 */
package com.lansavik.clean.garbage;

import static com.lansavik.clean.scan.EngineTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.garbage.service.WorkService;
import com.lansavik.clean.setting.prefs.CleanerSettings;
import com.lansavik.product.FlagPrefs;
import com.lansavik.general.device.StorageMemory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.TimeUnit;

import java.io.File;

/** Job: the background checks (CleanGarbageService triggers, WorkService notices). */
@RunWith(RobolectricTestRunner.class)
public class BackgroundChecksTest {

    /**
     * Each of these two strings is used three ways: as the notification tag, as the action sent to
     * WorkService, and as the action of the notification's open intent.
     */
    private static final String MEMORY_NOTICE = "Xqrk4ev9/sD01NTX3qKumbC7tLzN";
    private static final String GARBAGE_NOTICE = "Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWR9dzh0SVdAXlNUbA==";

    @Before
    public void setUp() {
        // The remote notice cap is read from the config server, which surefire points at a closed
        // port, so the stored cap (1 a day) applies.
        GarbageTestSupport.reset();
    }

    @org.junit.After
    public void tearDownHosts() {
        // Resetting after each test too destroys the service hosts this test created, so none
        // leaks into the next test's application.
        GarbageTestSupport.reset();
    }

    /**
     * Booleans are stored as booleans and every other value as its string form, so numeric limits
     * such as "80" are written as strings. commit writes synchronously, so the service sees the
     * value at once.
     */
    private static void settings(String key, Object value) {
        android.content.SharedPreferences.Editor e = CleanerSettings.getInstance(app()).getEditor();
        if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else {
            e.putString(key, String.valueOf(value));
        }
        e.commit();
    }

    /** Used memory at {@code percent} of the machine's total, as the app reads it. */
    private static void memoryUse(int percent) {
        long total = StorageMemory.readTotalMemory();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // availMem is what remains after percent of total is used, rounded down by integer
        // division; with a total of 4000 MB and percent 90, it is 4000 - 3600 = 400 MB.
        info.availMem = total - total * percent / 100;
        info.totalMem = total;
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setMemoryInfo(info);
    }

    private static void send(String action) {
        // The intent goes through MockServiceManager and sits in the started-service queue;
        // runStartedServices then hands it to the host service and idles the loopers.
        MockServiceManager.startService(app(), new Intent(app(), WorkService.class).setAction(action));
        GarbageTestSupport.runStartedServices();
    }

    private static ShadowNotificationManager notices() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The notice posted under {@code tag} (the app uses the tag's hash as the id), or null. */
    private static Notification notice(String tag) {
        // The id is derived from the tag, so the lookup needs no separate id constant.
        return notices().getNotification(tag, tag.hashCode());
    }

    @Test
    public void memoryNoticeOpensSpeedUpOnceADayAboveTheThreshold() throws Exception {
        settings("auto_clean_toogle", true);
        settings("stiming_scan", "1");
        settings("timing_scan_limit", "80");

        // 70 % is below the 80 % limit set above, so the first pass must stay quiet.
        memoryUse(70);
        send(WorkService.memoryScanAction);
        assertNull(notice(MEMORY_NOTICE));

        // At 90 % the limit is exceeded and the notice appears.
        memoryUse(90);
        send(WorkService.memoryScanAction);
        Notification n = notice(MEMORY_NOTICE);
        assertNotNull(n);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.mirilio.ui.MainActivity", open.getComponent().getClassName());
        // The open intent reuses the tag as its action, so the receiving screen can tell which
        // notice was tapped.
        assertEquals(MEMORY_NOTICE, open.getAction());

        // The cap of one notice a day holds for the next pass.
        ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // cancelAll removes the posted notice, so a null here means no new notice was posted, not
        // that the old one is still showing.
        send(WorkService.memoryScanAction);
        assertNull(notice(MEMORY_NOTICE));
    }

    /** The next intent the app sent to a mock service, skipping others; null if none. */
    private static Intent nextWork(String action) {
        Intent started;
        // Drains the started-service queue in order. Intents with another action are run on their
        // hosts, so their own effects happen, and may queue more intents. The matching one is
        // returned without being run.
        while ((started = shadowOf(app()).getNextStartedService()) != null) {
            if (action.equals(started.getAction())) {
                return started;
            }
            GarbageTestSupport.run(started);
        }
        return null;
    }

    @Test
    public void screenOffSchedulesTheLockScanAndInstallsAddTheirRules() throws Exception {
        settings("auto_clean_toogle", true);
        // "1" turns on the lock-screen scan.
        settings("auto_clean_lockscreen", "1");
        // CleanGarbageService was started by the module's init; its host creates it.
        GarbageTestSupport.runStartedServices();

        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        // Right after the screen turns off no scan is queued yet; the intents drained here are
        // run, not dropped.
        assertNull(nextWork(WorkService.garbageScanAction));
        // The lock-screen scan starts after the set delay (1 minute).
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        Intent scan = nextWork(WorkService.garbageScanAction);
        assertNotNull(scan);
        // The scan is routed through a host service, and the extra names WorkService as the real
        // target.
        assertEquals(WorkService.class.getName(), scan.getStringExtra("targetMockService"));

        // A package-added broadcast for an arbitrary package name; the resulting work intent must
        // carry that name from the data URI.
        app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.tencent.mm")));
        ShadowLooper.idleMainLooper();
        // The apkadd intent is expected from the add broadcast.
        Intent added = nextWork("com.mirilio.action.apkadd");
        assertNotNull(added);
        assertEquals("com.tencent.mm", added.getStringExtra("changed_pkg"));
    }

    @Test
    public void junkNoticeNeedsTheSizeThreshold() throws Exception {
        settings("auto_clean_toogle", true);
        // 5 MB threshold; a 12 MB video is found by the background scan.
        settings("auto_clean_garbage", "5");
        File video = GarbageTestSupport.sparse("Movies/trip.mp4", 12L << 20);
        // The background scan needs the unpacked rule databases, so this waits for them before
        // sending the check.
        GarbageTestSupport.awaitRuleData();

        // The garbage notice action is sent directly, not through the periodic pass.
        send(GARBAGE_NOTICE);
        Notification n = notice(GARBAGE_NOTICE);
        assertNotNull(n);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(GARBAGE_NOTICE, open.getAction());
        // 5L << 20 is 5,242,880 bytes, below the video's 12L << 20 = 12,582,912 bytes, which is
        // why the notice is posted.
        assertEquals(5L << 20, open.getLongExtra("limit", 0));
        // A notice only: nothing is deleted.
        assertTrue(video.exists());
    }

    @Test
    public void junkNoticeStaysQuietBelowTheThreshold() throws Exception {
        settings("auto_clean_toogle", true);
        // A 300 MB threshold is far above the 12 MB file, so no notice may be posted.
        settings("auto_clean_garbage", "300");
        GarbageTestSupport.sparse("Movies/trip.mp4", 12L << 20);
        GarbageTestSupport.awaitRuleData();

        send(GARBAGE_NOTICE);
        assertNull(notice(GARBAGE_NOTICE));
    }
    @Test
    public void periodicPassSendsTheThreeChecksWhoseSettingsAreOn() throws Exception {
        settings("auto_clean_toogle", true);
        settings("stiming_scan", "1");
        settings("auto_clean_garbage", "300");
        settings("timing_scan_limit", "80");
        // The last runs lie beyond each check's interval (1 h, 12 h, 10 min).
        long now = System.currentTimeMillis();
        // Each stamp lies just past its interval: 2 h against 1 h, 13 h against 12 h, 11 min
        // against 10 min, so every check is due on the first pass.
        FlagPrefs.putLong("t_timing_scan", now - TimeUnit.HOURS.toMillis(2));
        FlagPrefs.putLong("t_garbage_scan", now - TimeUnit.HOURS.toMillis(13));
        FlagPrefs.putLong("t_memery_free_scan", now - TimeUnit.MINUTES.toMillis(11));
        // Starts the host of the service that owns the periodic runner.
        GarbageTestSupport.runStartedServices();

        // The service's runner makes its first pass 5 s after the start.
        final java.util.Set<String> sent = new java.util.HashSet<>();
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        // Waits in wall-clock time with 100 ms sleeps rather than by idling loopers, and stops
        // after 15 s or once three distinct actions are seen. Intents aimed at anything other than
        // WorkService are drained and neither run nor counted.
        while (sent.size() < 3 && System.nanoTime() < end) {
            Intent started;
            while ((started = shadowOf(app()).getNextStartedService()) != null) {
                if (WorkService.class.getName().equals(started.getStringExtra("targetMockService"))) {
                    sent.add(started.getAction());
                }
            }
            Thread.sleep(100);
        }
        // The set only shows that each action was sent at least once, not how many times or in
        // what order.
        assertTrue(sent.contains(MEMORY_NOTICE));
        assertTrue(sent.contains(GARBAGE_NOTICE));
        assertTrue(sent.contains(WorkService.memoryScanAction));
    }
}
