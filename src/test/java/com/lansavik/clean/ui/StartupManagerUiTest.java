/*
 * Tests the startup manager reached through the "autoStart" module. The tests fake boot receivers
 * in the package manager, answer HTTP requests from a local server with an empty JSON array, and
 * read root commands from the list SuProcess records. setUp resets cached static singletons,
 * clears the recorded commands, starts the server, publishes its address in a system property and
 * registers the modules. tearDown stops the server, clears the property and revokes root. The
 * checks cover the list of boot apps, the pm disable and enable commands sent by a row's switch,
 * and that disabling boot receivers issues commands only once root is granted.
 */
package com.lansavik.clean.ui;

import static com.lansavik.clean.setting.ServiceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.helper.ReceiverManager;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.plugin.ModuleUiAdditionRegister;
import com.lansavik.modules.config.AppConfig;
import com.mirilio.IModuleAppScanner;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;

import app.shell.SuProcess;

/**
 * The startup manager: opened through its module, it lists the apps that start at boot, with the
 * users' disable rates from a local server; disabling an app's boot receivers needs root.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupManagerUiTest {
    /**
     * The code finds this server through the clean.server.vendor.api property. It binds to port 0
     * so the system picks a free port each run.
     */
    private HttpServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears every static, non-final field typed as ReceiverManager, ShellManager or
        // ScreenCapController. Each test then starts without singletons built by an earlier test,
        // whose root state may have differed.
        for (Class<?> c : new Class<?>[] {ReceiverManager.class, com.lansavik.shell.ShellManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())
                        && !java.lang.reflect.Modifier.isFinal(f.getModifiers())
                        && (f.getType() == c || f.getType() == app.shell.ScreenCapController.class)) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // Drops commands recorded by earlier tests, so index 0 is this test's first command.
        SuProcess.clearCommands();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Every path answers 200 with an empty JSON array, so the list gets no server
                // data.
                byte[] body = "[]".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        // Set before any page opens, so code reading this property during loading reaches the
        // local server.
        System.setProperty("clean.server.vendor.api", "http://127.0.0.1:" + server.getAddress().getPort());
        // After this registration, getModule("autoStart") finds the startup manager.
        ModuleOperator.registerWith(new ModuleUiAdditionRegister());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("clean.server.vendor.api");
        // Some tests grant root, so revoking it here makes the next test start without root.
        SuProcess.setRootGranted(false);
    }

    /**
     * Adds a BOOT_COMPLETED receiver labelled with its package name, so a query for boot receivers
     * returns it as an app that starts at boot.
     */
    private void bootReceiver(String pkg, String cls) {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = cls;
        ri.activityInfo.applicationInfo = new ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = pkg;
        ri.activityInfo.applicationInfo.nonLocalizedLabel = pkg;
        ri.nonLocalizedLabel = pkg;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_BOOT_COMPLETED), ri);
    }

    /** Opens the startup manager through its module and waits for the normal apps' list. */
    private NormalStartupManagerFragment openList() throws Exception {
        // module.open starts an activity on the application. Robolectric records that intent, and
        // it is then replayed into a StartupTabActivity built here.
        IModuleAppScanner module = ModuleOperator.getModule("autoStart", IModuleAppScanner.class);
        assertTrue(module.open(app));
        Intent started = shadowOf(app).getNextStartedActivity();
        StartupTabActivity activity = Robolectric.buildActivity(StartupTabActivity.class, started).create().visible().start().postCreate(null).resume().get();
        NormalStartupManagerFragment normal = null;
        // The tab activity can hold several fragments. The last NormalStartupManagerFragment found
        // is used, and the assert fails if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NormalStartupManagerFragment) {
                normal = (NormalStartupManagerFragment) f;
            }
        }
        assertNotNull(normal);
        final NormalStartupManagerFragment page = normal;
        // The adapter is set only after the list has loaded, so the test polls for it.
        waitFor(new com.lansavik.clean.setting.ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return page.adapter != null;
            }
        });
        return page;
    }

    @Test
    public void listsTheAppsThatStartAtBoot() throws Exception {
        bootReceiver("com.example.news", "com.example.news.BootReceiver");
        bootReceiver("com.example.mail", "com.example.mail.OnBoot");
        // Two packages with one boot receiver each give two rows.
        assertEquals(2, openList().adapter.getCount());
    }

    @Test
    public void theSwitchTurnsAnAppOffWithPmDisableAndOnWithPmEnable() throws Exception {
        bootReceiver("com.example.mail", "com.example.mail.OnBoot");
        SuProcess.setRootGranted(true);
        // ShellManager was reset in setUp, so it is initialised fresh here, after root is granted.
        com.lansavik.shell.ShellManager.get().init();
        NormalStartupManagerFragment page = openList();

        // Switching an enabled app off asks first; the dialog's "disable" goes ahead.
        page.adapter.getView(0, null, null).findViewById(ResourceIds.btn_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lansavik.mirilio.R.id.button1).performClick();
        // The item's state changes only after the click has been handled, so the test polls until
        // item 0 reports disabled.
        waitFor(() -> !page.adapter.getItem(0).isEnabled());
        // The command is the disable prefix followed by package/receiver class.
        assertEquals(AppConfig.CMD_PM_DISALBE + "com.example.mail/com.example.mail.OnBoot", SuProcess.getCommands().get(0));

        // Switching it back on goes straight ahead.
        page.adapter.getView(0, null, null).findViewById(ResourceIds.btn_action).performClick();
        // No dialog appears this time, so the second recorded command is the enable one.
        waitFor(() -> SuProcess.getCommands().size() == 2);
        assertEquals(AppConfig.CMD_PM_ENABLE + "com.example.mail/com.example.mail.OnBoot", SuProcess.getCommands().get(1));
    }

    @Test
    public void disableBootReceiversActsOnlyWithRoot() throws Exception {
        bootReceiver("com.example.news", "com.example.news.BootReceiver");
        IModuleAppScanner module = ModuleOperator.getModule("autoStart", IModuleAppScanner.class);

        // Without root, nothing is recorded.
        module.disableBootReceivers(app.getPackageManager(), "com.example.news");
        assertTrue(SuProcess.getCommands().isEmpty());

        SuProcess.setRootGranted(true);
        com.lansavik.shell.ShellManager.get().init();
        module.disableBootReceivers(app.getPackageManager(), "com.example.news");
        // With root, exactly one command is recorded for the package's single boot receiver,
        // naming it as package/class.
        assertEquals(1, SuProcess.getCommands().size());
        assertTrue(SuProcess.getCommands().get(0).endsWith("com.example.news/com.example.news.BootReceiver"));
    }
}
