package com.lansavik.module.virusscan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.ui.ResultActivity;
import com.cyroza.engine.ui.WhiteListActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The last step of the virus scan: on the result list a flagged app is ignored (it moves to the white
 * list) or deleted (the system uninstall screen opens for it).
 */
@RunWith(RobolectricTestRunner.class)
public class VirusResultActionsTest {
    private static final String PATTERN = new StringBuilder("X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-")
            .append("ANTIVIRUS-TEST-FILE!$H+H*").toString();
    private static final String PKG = "com.example.infected";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void ignoreMovesTheAppToTheWhiteList() throws Exception {
        ResultActivity result = scanAndShowResult();
        ExpandableListView list = (ExpandableListView) result.findViewById(R.id.result_listview);
        row(list).findViewById(R.id.scan_result_item_layout).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.more_btn).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.popup_top_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ignore_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());

        WhiteListActivity white = Robolectric.buildActivity(WhiteListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ListView ignored = (ListView) white.findViewById(R.id.ignore_listview);
        assertEquals(1, ignored.getAdapter().getCount());
        assertEquals(PKG, ((AvAppInfo) ignored.getAdapter().getItem(0)).getPackageName());
    }

    @Test
    public void deleteOpensTheUninstallScreenForTheApp() throws Exception {
        ResultActivity result = scanAndShowResult();
        ExpandableListView list = (ExpandableListView) result.findViewById(R.id.result_listview);
        row(list).findViewById(R.id.uninstall_btn).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertNotNull("no uninstall intent", next);
        assertEquals(Intent.ACTION_DELETE, next.getAction());
        assertEquals("package:" + PKG, next.getDataString());
    }

    private static View row(ExpandableListView list) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(1, adapter.getChildrenCount(0));
        return adapter.getChildView(0, 0, true, null, list);
    }

    private ResultActivity scanAndShowResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = tmp.newFile("infected.apk");
        FileOutputStream out = new FileOutputStream(apk);
        out.write(("PK header " + PATTERN + " tail").getBytes("ISO-8859-1"));
        out.close();
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        info.applicationInfo.nonLocalizedLabel = "Infected";
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);

        ModuleOperator.registerWith(new ModuleVirusScanRegister());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IModuleCallback module = ModuleOperator.getModule("virus_scan", IModuleCallback.class);
        assertTrue(module.open(host));
        Intent started = shadowOf(host).getNextStartedActivity();
        VirusScanActivity scan = Robolectric.buildActivity(VirusScanActivity.class, started).setup().get();
        for (int i = 0; i < 500 && !scan.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("scan did not finish", scan.isFinishing());

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return result;
    }
}
