/*
 * Checks ReceiverManager against boot receivers registered with Robolectric's package manager, and
 * against the SuProcess command log. setUp clears the static singleton fields of CleanDatabase,
 * ReceiverManager and ShellManager so that each test builds fresh instances, and it empties the
 * recorded commands. tearDown takes root away again. The test lists the receivers, then disables
 * one app twice: first without root, then after granting root and starting the shell again.
 */
package com.lansavik.clean.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.model.AutoStartItem;
import com.lansavik.modules.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import app.shell.SuProcess;

/** Startup manager engine: apps with boot receivers, switched off through the root shell. */
@RunWith(RobolectricTestRunner.class)
public class StartupManagerTest {

    @Before
    public void setUp() throws Exception {
        // Only static, non-final, non-primitive fields whose type is the class itself or
        // ScreenCapController are set to null. Constants and primitive fields keep their values.
        for (Class<?> c : new Class<?>[] {CleanDatabase.class, ReceiverManager.class, com.lansavik.shell.ShellManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())
                        && !java.lang.reflect.Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()
                        && (f.getType() == c || f.getType() == app.shell.ScreenCapController.class)) {
                    // setAccessible lets the reflective write reach private fields.
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        SuProcess.clearCommands();
    }

    @After
    public void tearDown() {
        SuProcess.setRootGranted(false);
    }

    /**
     * Registers a ResolveInfo that answers ACTION_BOOT_COMPLETED for the given package and class.
     * Its labels are plain strings equal to the package name.
     */
    private static void bootReceiver(String pkg, String cls) {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = cls;
        ri.activityInfo.applicationInfo = new ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = pkg;
        ri.activityInfo.applicationInfo.nonLocalizedLabel = pkg;
        ri.nonLocalizedLabel = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_BOOT_COMPLETED), ri);
    }

    @Test
    public void listsBootReceiversAndDisablesThemThroughRoot() throws Exception {
        bootReceiver("com.example.news", "com.example.news.BootReceiver");
        // The second receiver shares the first package, so the list should fold them into one
        // item.
        bootReceiver("com.example.news", "com.example.news.PushStarter");
        bootReceiver("com.example.mail", "com.example.mail.OnBoot");

        List<AutoStartItem> items = ReceiverManager.getInstance(RuntimeEnvironment.getApplication()).loadEnabledReceivers();

        // Three receivers across two packages give two items.
        assertEquals(2, items.size());
        AutoStartItem news = null;
        for (AutoStartItem item : items) {
            assertTrue(item.isEnabled());
            if ("com.example.news".equals(item.packageName)) {
                news = item;
            }
        }
        assertTrue(news.hasMultipleReceivers());

        // The startup screen's root check opens the shell first (RootController / RootTask).
        com.lansavik.shell.ShellManager.get().init();
        // The shell is open but root is not granted, so disabling records no command.
        ReceiverManager.disableReceiver(news);
        assertTrue(SuProcess.getCommands().isEmpty());

        SuProcess.setRootGranted(true);
        // init runs again after root is granted, and only then does disabling send commands.
        com.lansavik.shell.ShellManager.get().init();
        ReceiverManager.disableReceiver(news);
        // Two commands, one for each receiver of the first package. The first is the disable
        // command for BootReceiver.
        assertEquals(2, SuProcess.getCommands().size());
        assertEquals(AppConfig.CMD_PM_DISALBE + "com.example.news/com.example.news.BootReceiver",
                SuProcess.getCommands().get(0));
    }
}
