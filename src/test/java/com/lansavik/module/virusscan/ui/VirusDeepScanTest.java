/*
 * Tests the deep scan that is opened from the quick scan's result screen, working on files instead
 * of installed apps. It writes two files into the Download folder of the emulated storage: one
 * holds the whole test pattern and the other only part of it. It then runs the quick scan through
 * VirusTestSupport, follows the second button to the deep scan, and runs that scan to its result
 * screen. Finally it deletes the single flagged file through the confirmation dialog and checks
 * the disk and the list.
 */
package com.lansavik.module.virusscan.ui;

import static com.lansavik.module.virusscan.ui.VirusTestSupport.PATTERN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.ui.ResultActivity;
import com.cyroza.engine.ui.dialog.DeleteAppDialog;
import com.lansavik.mirilio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Deep virus scan, opened by the quick scan's result screen: the engine checks the files on the storage; the
 * result screen lists the infected file, and its delete button removes it from disk and list.
 */
@RunWith(RobolectricTestRunner.class)
public class VirusDeepScanTest {
    @Test
    public void deepScanFlagsTheInfectedFileAndDeleteRemovesIt() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        // The folder may already exist in the sandbox; if it neither exists nor can be made, the
        // test stops here instead of failing later on the write.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File infected = VirusTestSupport.write(new File(dir, "game.apk"), "PK header " + PATTERN + " tail");
        // This file holds only the pattern's first 20 characters, so a partial match would flag it
        // and break the count of one below.
        File clean = VirusTestSupport.write(new File(dir, "notes.txt"), "nothing to see " + PATTERN.substring(0, 20));

        // The quick scan's result screen opens the deep scan: the scan screen without the "tools_from" extra.
        ResultActivity quick = VirusTestSupport.quickScanFromMoreTools().get();
        // The quick scan's intent carries "tools_from", as VirusTestSupport asserts, so the
        // missing extra is what marks this intent as the deep scan.
        quick.findViewById(R.id.scalable_btn_two).performClick();
        Intent deep = shadowOf(quick).getNextStartedActivity();
        assertNull(deep.getStringExtra("tools_from"));

        ResultActivity result = VirusTestSupport.scanToResult(deep).get();
        ExpandableListView list = (ExpandableListView) result.findViewById(R.id.result_listview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        assertEquals(1, adapter.getChildrenCount(0));
        AvAppInfo flagged = (AvAppInfo) adapter.getChild(0, 0);
        assertTrue(flagged.isFile());
        assertEquals(infected.getAbsolutePath(), flagged.getFilePath());
        assertEquals("EICAR-Test-File", flagged.getVirusName());

        // The row comes fresh from getChildView rather than from the list on screen; its delete
        // button still acts on the adapter's data.
        adapter.getChildView(0, 0, true, null, list).findViewById(R.id.uninstall_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof DeleteAppDialog);
        confirm.findViewById(R.id.delapp_btn).performClick();
        // Runs the work posted by the dialog, so the file deletion and the list update have
        // happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("infected file still on disk", infected.exists());
        // The deletion must touch only the flagged path: the partial-pattern file stays.
        assertTrue(clean.exists());
        assertEquals(0, adapter.getGroupCount());
    }
}
