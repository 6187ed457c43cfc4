/*
 * Tests ShellController's root check and the shell's command execution against SuProcess, whose
 * granted flag and command log are static. check runs a fresh controller and waits for its result.
 * First, with root refused, the result must be false and execute must run nothing. After root is
 * granted, the result must be true and the commands must reach SuProcess in order. The @After
 * method resets the flag and the log so other tests start without root.
 */
package com.lansavik.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.shell.ScreenCapController;
import app.shell.SuProcess;

/** The root check reports no root until su grants it; then the shell's commands reach su. */
@RunWith(RobolectricTestRunner.class)
public class ShellControllerTest {

    @After
    public void revokeRoot() {
        SuProcess.setRootGranted(false);
        SuProcess.clearCommands();
    }

    /**
     * Returns null if onResult never arrives within 5 s. onStarted must already have fired when
     * start returns.
     */
    private static Boolean check(ScreenCapController shell) throws InterruptedException {
        final Boolean[] result = new Boolean[1];
        final boolean[] started = new boolean[1];
        ShellController controller = new ShellController(shell);
        controller.setListener(new ShellListener() {
            @Override
            public void onStarted() {
                started[0] = true;
            }

            @Override
            public void onResult(boolean hasRoot) {
                result[0] = hasRoot;
            }
        });
        controller.start();
        assertTrue(started[0]);
        long deadline = System.currentTimeMillis() + 5000;
        // Idles the main looper between sleeps so a result posted there is delivered.
        while (result[0] == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void refusesWithoutRootAndRunsCommandsOnceGranted() throws Exception {
        ScreenCapController shell = ShellManager.get();

        assertEquals(Boolean.FALSE, check(shell));
        assertFalse(shell.isRootAvailable());
        // Without root, execute reports failure, and nothing reaches the command log.
        assertFalse(shell.execute(false, "am force-stop com.example"));
        assertTrue(SuProcess.getCommands().isEmpty());

        SuProcess.setRootGranted(true);
        assertEquals(Boolean.TRUE, check(shell));
        assertTrue(shell.isReady());
        assertTrue(shell.execute(false, "pm disable com.example"));
        assertTrue(shell.execute(false, "input roll 0 250"));
        // Only the two commands run after the grant are logged, in the order they were run.
        assertEquals(Arrays.asList("pm disable com.example", "input roll 0 250"), SuProcess.getCommands());
    }
}
