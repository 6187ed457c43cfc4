/*
 * Tests run the floating-window module inside Robolectric and drive it the way the app would.
 * startFloatWindow writes the preferences that turn the window on, registers the setting and
 * float-view modules, and starts the host services. It then waits until the small view is visible
 * and finds that view among the views the shadow window manager holds. Tests feed the view
 * synthetic touch events and fake ActivityManager memory and process data. Because the window is
 * shown, hidden and refreshed by a monitor rather than on the test thread, every check polls
 * through ServiceTestSupport.waitFor. The host and windowOn fields carry a test's state into
 * stopHost, which switches the window off before destroying the service.
 */
package com.lansavik.clean.module.floatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.framework.service.LansavikService;
import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.model.task.FloatViewSettingsChangedEvent;
import com.lansavik.clean.module.floatview.plugin.ModuleFloatViewRegister;
import com.lansavik.clean.module.floatview.ui.FloatWindowManager;
import com.lansavik.clean.module.floatview.ui.FloatWindowSmallView;
import com.lansavik.clean.module.floatview.ui.QuickCleanActivity;
import com.lansavik.clean.scan.EngineTestSupport;
import com.lansavik.clean.setting.ServiceTestSupport;
import com.lansavik.clean.setting.plugin.ModuleSettingRegister;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.StorageMemory;
import com.mirilio.IModuleService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;

/**
 * The floating window follows its settings: shown everywhere when "only on the home screen" is
 * off, hidden when the window is switched off. It shows the used memory, a tap opens the quick
 * panel and a drop on the rocket pad boosts memory.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    /**
     * Controller returned by startHostServices. It stays null until startFloatWindow runs, and a
     * test that destroys the service itself sets it back to null so stopHost does not destroy it
     * twice.
     */
    private ServiceController<LansavikService> host;
    /**
     * True from startFloatWindow until switchOff succeeds or a test destroys the service itself.
     * stopHost reads it to decide whether the window still has to be switched off.
     */
    private boolean windowOn;

    @Before
    public void resetSettings() {
        // Preferences written by an earlier test would otherwise decide whether the window starts
        // shown and where.
        ServiceTestSupport.resetSettings();
    }

    @After
    public void stopHost() throws Exception {
        // Only a test that left the window on needs this step. switchOff itself waits until the
        // view is hidden before it clears the flag.
        if (windowOn) {
            // Leave the monitor thread asleep with the window off, so it shows nothing in the
            // next test.
            waitForSmallView(true);
            switchOff();
        }
        // host is null when no window was started or when the test already destroyed the service.
        if (host != null) {
            host.destroy();
        }
        // The next test's application starts with a fresh service manager, as a new process would.
        ServiceTestSupport.resetInstance(MockServiceManager.class);
    }

    @Test
    public void showsAndHidesWithTheSettings() throws Exception {
        startFloatWindow();
        // startFloatWindow turned "only on the home screen" off, so the view must be visible even
        // though no launcher is in front.
        assertTrue(FloatWindowManager.isSmallViewVisible());

        switchOff();
        assertFalse(FloatWindowManager.isSmallViewVisible());
    }

    @Test
    public void staysHiddenOnceTheServiceIsDestroyed() throws Exception {
        startFloatWindow();
        // The service is destroyed here, and host and windowOn are cleared, so stopHost neither
        // destroys it again nor tries to switch off a window that should stay gone.
        host.destroy();
        host = null;
        windowOn = false;
        // The monitor checks once a second: give it a few rounds to show the window again.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            // Idling the main looper runs whatever was posted to it, so a request to show the
            // window again would take effect before the check. The 20 ms sleep leaves the monitor
            // time between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // After about three seconds of polling, the view must still be hidden.
        assertFalse(FloatWindowManager.isSmallViewVisible());
    }

    @Test
    public void showsAndRefreshesTheUsedMemoryPercentage() throws Exception {
        // Worked example: with available memory set to a quarter of the total, used memory is 1 −
        // 1/4 = 75 percent, so the digits must read "75". Half available gives "50".
        long total = StorageMemory.readTotalMemory();
        setAvailableMemory(total / 4);
        // The digits view is looked up on the small view that startFloatWindow returns once the
        // window shows.
        final TextView digits = (TextView) startFloatWindow().findViewById(ViewIds.tv_dig);
        waitForText(digits, "75");

        // A second memory reading must reach the same view, which proves the figure is refreshed
        // and not just set once.
        setAvailableMemory(total / 2);
        waitForText(digits, "50");
    }

    @Test
    public void tapOpensTheQuickPanel() throws Exception {
        FloatWindowSmallView view = startFloatWindow();
        // A down followed by an up at the same point, with no move between them, is a tap rather
        // than a drag.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_UP, 10, 10);

        // The shadow application records started intents, so the check compares the component's
        // class name with QuickCleanActivity.
        assertEquals(QuickCleanActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dropOnTheRocketPadBoostsMemoryAndTheViewComesBack() throws Exception {
        // A fresh CleanDatabase keeps state saved by another test from changing which apps the
        // boost stops.
        ServiceTestSupport.resetInstance(CleanDatabase.class);
        EngineTestSupport.install("com.example.game");
        // The installed game runs as the only process, with background importance, so it is the
        // one package the boost can stop.
        ActivityManager.RunningAppProcessInfo proc = new ActivityManager.RunningAppProcessInfo(
                "com.example.game", 1000, new String[] {"com.example.game"});
        proc.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(proc));
        FloatWindowSmallView view = startFloatWindow();

        // The screen size in pixels is what locates the pad at the bottom centre.
        int width = app().getResources().getDisplayMetrics().widthPixels;
        int height = app().getResources().getDisplayMetrics().heightPixels;
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        // The first move turns the view into the rocket and shows the pad at the bottom centre.
        touch(view, MotionEvent.ACTION_MOVE, width / 2, height / 2);
        // x is half the screen width minus half the view width. For example, a 480-pixel screen
        // and a 100-pixel view give 240 − 50 = 190.
        int x = width / 2 - view.getParams().width / 2;
        // height − 1 is the last pixel row, where the pad is shown.
        touch(view, MotionEvent.ACTION_MOVE, x, height - 1);
        // Releasing over the pad starts the boost.
        touch(view, MotionEvent.ACTION_UP, x, height - 1);

        // The checks below only hold once the small view reports it is no longer busy with the
        // drop.
        ServiceTestSupport.waitFor(new ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return !FloatWindowManager.isSmallViewBusy();
            }
        });
        // The shadow's getBackgroundPackage returns the package last passed to
        // killBackgroundProcesses, which shows the game was stopped.
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
        // After the boost, the normal layout is back and the rocket image is gone.
        assertEquals(View.VISIBLE, view.findViewById(ViewIds.small_window_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(ViewIds.rocket_img).getVisibility());
        assertTrue(FloatWindowManager.isSmallViewVisible());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the window as the app does and returns the small view once it shows. */
    private FloatWindowSmallView startFloatWindow() throws Exception {
        // Both flags are written before any module starts, so the first read of the settings
        // already shows the window everywhere. commit writes synchronously, unlike apply.
        app().getSharedPreferences("mirilio_setting", Context.MODE_PRIVATE).edit()
                .putBoolean("use_float_view", true).putBoolean("show_only_in_launcher", false).commit();
        // The setting module is registered before the float-view module, and the float-view
        // module's init follows both registrations.
        ModuleOperator.registerWith(new ModuleSettingRegister());
        ModuleOperator.registerWith(new ModuleFloatViewRegister());
        ((IModuleService) ModuleOperator.getModule("module_floatview", IModuleService.class)).init(app());
        // Host services start after init. Their controller is kept in host for teardown.
        host = ServiceTestSupport.startHostServices(app());
        // windowOn is set before the wait, so stopHost still switches the window off if the wait
        // fails.
        windowOn = true;
        waitForSmallView(true);
        // The shadow window manager lists every view added to it. The small view is the one of
        // type FloatWindowSmallView.
        ShadowWindowManagerImpl windows = Shadow.extract(FloatWindowManager.getWindowManager(app()));
        for (View v : windows.getViews()) {
            if (v instanceof FloatWindowSmallView) {
                return (FloatWindowSmallView) v;
            }
        }
        // Reached only if isSmallViewVisible reported true but no FloatWindowSmallView was added.
        throw new AssertionError("no small view");
    }

    private void switchOff() throws Exception {
        // Only use_float_view changes. show_only_in_launcher keeps the value startFloatWindow
        // wrote.
        app().getSharedPreferences("mirilio_setting", Context.MODE_PRIVATE).edit()
                .putBoolean("use_float_view", false).commit();
        // What the settings screen posts after the switch.
        BusHolder.getBus().post(new FloatViewSettingsChangedEvent());
        // The event tells the module to reread the preference. The wait returns once the view is
        // hidden.
        waitForSmallView(false);
        // The flag is cleared only after the view is gone, so a failed wait still leaves teardown
        // to switch the window off.
        windowOn = false;
    }

    /**
     * Polls until the view's visibility equals the given value. How long it waits, and what a
     * timeout does, is decided in ServiceTestSupport.waitFor.
     */
    private static void waitForSmallView(final boolean visible) throws Exception {
        ServiceTestSupport.waitFor(new ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return FloatWindowManager.isSmallViewVisible() == visible;
            }
        });
    }

    private static void waitForText(final TextView text, final String value) throws Exception {
        ServiceTestSupport.waitFor(new ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                // contentEquals compares against the CharSequence a TextView holds, which need not
                // be a String.
                return value.contentEquals(text.getText());
            }
        });
    }

    /**
     * Only availMem is set in the MemoryInfo handed to the shadow. Every other field keeps its
     * default.
     */
    private static void setAvailableMemory(long bytes) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = bytes;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    /**
     * Down time and event time are both the current uptime, with meta state 0.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // MotionEvent.obtain takes the event from a pool, so it is recycled once dispatch returns.
        event.recycle();
    }
}
