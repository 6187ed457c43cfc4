package com.lansavik.speedup.game;

import static com.lansavik.speedup.SpeedupTestSupport.install;
import static com.lansavik.speedup.SpeedupTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.framework.service.LansavikService;
import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.model.UpspeedRecord;
import com.lansavik.clean.setting.ServiceTestSupport;
import com.lansavik.speedup.game.plugin.ModuleGameSpeedupRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

/**
 * Game boost in the background: the "gamespeedup" module starts GameSpeedupService; when a listed
 * game comes to the front, the other running apps are killed, the boost is counted for the game
 * and a toast tells the result.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSpeedupServiceTest {
    private static final String GAME = "com.example.racer";
    private static final String OTHER = "com.example.chat";

    @Test
    public void boostsAListedGameWhenItComesToTheFront() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, GAME, "Racer");
        install(app, OTHER, "Chat");
        run(app, GAME, OTHER);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        CleanDatabase db = CleanDatabase.getInstance(app);
        db.updatePackageState(GAME, 0);

        // Only this module's service runs in the host.
        ServiceTestSupport.resetInstance(MockServiceManager.class);
        ModuleOperator.registerWith(new ModuleGameSpeedupRegister());
        assertTrue(new ModuleGameSpeedupRegister().init(app));
        Intent start = null;
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (GameSpeedupService.class.getName().equals(next.getStringExtra("targetMockService"))) {
                start = next;
            }
        }
        assertNotNull(start);
        assertEquals(LansavikService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(LansavikService.class, start).create().startCommand(0, 1);
        // The game comes to the front once the start check has found it listed and turned the
        // foreground watch on; the event is repeated until then (a repeat of the same package is
        // no new change).
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        UpspeedRecord record = null;
        for (int i = 0; i < 150 && (record == null || record.getUpspeedCount() == 0); i++) {
            if (i % 10 == 0) {
                shadowOf(usm).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                        .setPackage(GAME).setClass(GAME + ".Main")
                        .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND)
                        .setTimeStamp(System.currentTimeMillis()).build());
            }
            idle(20);
            for (UpspeedRecord r : db.listUpspeedPackages()) {
                if (GAME.equals(r.getPackageName())) {
                    record = r;
                }
            }
        }
        assertNotNull(record);
        assertEquals(1, record.getUpspeedCount());
        assertTrue(record.getTotalPercent() >= 10);
        // The other app is killed, the game is kept.
        assertEquals(OTHER, shadowOf(am).getBackgroundPackage());
        assertNotNull(ShadowToast.getLatestToast());
    }

    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }
}
