package com.lansavik.module.virusscan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.cyroza.engine.ui.ResultActivity;
import com.lansavik.mirilio.R;
import com.mirilio.ui.MoreToolsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** What the virus-scan tests share: the test pattern, an installed app that carries it, a scan run to its end. */
final class VirusTestSupport {
    /** The standard anti-virus test pattern, kept in two halves so this source file does not carry it whole. */
    static final String PATTERN = new StringBuilder("X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-")
            .append("ANTIVIRUS-TEST-FILE!$H+H*").toString();
    static final String PKG = "com.example.infected";

    private VirusTestSupport() {
    }

    static File write(File file, String content) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        out.write(content.getBytes("ISO-8859-1"));
        out.close();
        return file;
    }

    static void install(String pkg, String label, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Taps "Virus scan" in More tools: the quick scan runs to its end, then its result screen shows. */
    static ActivityController<ResultActivity> quickScanFromMoreTools() throws InterruptedException {
        MoreToolsActivity tools = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
        ((ViewGroup) tools.findViewById(R.id.feature_panel)).getChildAt(0).performClick();
        Intent scan = shadowOf(tools).getNextStartedActivity();
        assertEquals("tools_from", scan.getStringExtra("tools_from"));
        return scanToResult(scan);
    }

    /** Runs the scan screen until the engine's end closes it. */
    static VirusScanActivity scanToEnd(Intent intent) throws InterruptedException {
        assertEquals(VirusScanActivity.class.getName(), intent.getComponent().getClassName());
        VirusScanActivity scan = Robolectric.buildActivity(VirusScanActivity.class, intent).setup().get();
        for (int i = 0; i < 500 && !scan.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("scan did not finish", scan.isFinishing());
        return scan;
    }

    /** Runs the scan screen to its end and shows the result screen the engine opens then. */
    static ActivityController<ResultActivity> scanToResult(Intent scan) throws InterruptedException {
        scanToEnd(scan);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return controller;
    }

    /** Installs PKG with an APK that carries the pattern and scans from More tools to the result screen. */
    static ActivityController<ResultActivity> scanInfectedApp(File dir) throws Exception {
        install(PKG, "Infected", write(new File(dir, "infected.apk"), "PK header " + PATTERN + " tail"));
        return quickScanFromMoreTools();
    }

    /** The one flagged row of the result list. */
    static View row(ExpandableListView list) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(1, adapter.getChildrenCount(0));
        return adapter.getChildView(0, 0, true, null, list);
    }

    /** Taps the flagged row and returns its detail dialog. */
    static Dialog openDetail(ResultActivity result) {
        row((ExpandableListView) result.findViewById(R.id.result_listview))
                .findViewById(R.id.scan_result_item_layout).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks an item of the detail dialog's "more" menu. */
    static void detailMenu(Dialog detail, int item) {
        detail.findViewById(R.id.more_btn).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(item).performClick();
    }

    /** Ignores the flagged app from its detail dialog; the result list is then empty. */
    static void ignore(ResultActivity result) {
        detailMenu(openDetail(result), R.id.popup_top_text);
        ShadowDialog.getLatestDialog().findViewById(R.id.ignore_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView list = (ExpandableListView) result.findViewById(R.id.result_listview);
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());
    }
}
