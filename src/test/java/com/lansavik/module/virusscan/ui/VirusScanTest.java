package com.lansavik.module.virusscan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.ui.ResultActivity;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.mirilio.R;
import com.lansavik.module.virusscan.plugin.ModuleVirusScanRegister;
import com.mirilio.IModuleCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Virus scan from the "virus_scan" module: the engine checks each installed app's APK against its
 * signature list; the antivirus result screen then lists the flagged app only.
 */
@RunWith(RobolectricTestRunner.class)
public class VirusScanTest {
    /** The standard anti-virus test pattern, kept in two halves so this source file does not carry it whole. */
    private static final String PATTERN = new StringBuilder("X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-")
            .append("ANTIVIRUS-TEST-FILE!$H+H*").toString();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void fastScanFlagsTheMatchingAppAndResultScreenListsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.infected", "Infected", write("infected.apk", "PK header " + PATTERN + " tail"));
        // The pattern split across two places does not match.
        install(app, "com.example.clean", "Clean", write("clean.apk", "PK " + PATTERN.substring(0, 20) + " x "
                + PATTERN.substring(20)));

        ModuleOperator.registerWith(new ModuleVirusScanRegister());
        IModuleCallback module = ModuleOperator.getModule("virus_scan", IModuleCallback.class);
        // The main screen opens it from an activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(module.open(host));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VirusScanActivity.class.getName(), started.getComponent().getClassName());

        VirusScanActivity scan = Robolectric.buildActivity(VirusScanActivity.class, started).setup().get();
        for (int i = 0; i < 500 && !scan.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("scan did not finish", scan.isFinishing());
        assertEquals(Boolean.TRUE, scan.scanStates.get("com.example.infected"));
        assertEquals(Boolean.TRUE, scan.scanStates.get("com.example.clean"));

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ExpandableListView list = (ExpandableListView) result.findViewById(R.id.result_listview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertNotNull(adapter);
        assertEquals(1, adapter.getGroupCount());
        assertEquals(1, adapter.getChildrenCount(0));
        AvAppInfo flagged = (AvAppInfo) adapter.getChild(0, 0);
        assertEquals("com.example.infected", flagged.getPackageName());
        assertEquals("EICAR-Test-File", flagged.getVirusName());
    }

    private File write(String name, String content) throws IOException {
        File file = tmp.newFile(name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(content.getBytes("ISO-8859-1"));
        out.close();
        return file;
    }

    private static void install(Application app, String pkg, String label, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
