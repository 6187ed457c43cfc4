/*
 * Builds files on mounted external storage, sets clipboard text, runs a CleanTaskGroup and passes
 * it to PrivacyScanner. The first test finds the app-trace group by its title resource and counts
 * items per category. It then deletes one category with a privacyclean cleaner. The second test
 * checks that voice files under two QQ account folders are counted together.
 */
package com.lansavik.clean.checklist;

import static com.lansavik.clean.scan.EngineTestSupport.app;
import static com.lansavik.clean.scan.EngineTestSupport.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;

import com.lansavik.clean.CleanTask;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.scan.CleanMode;
import com.lansavik.clean.scan.CleanTaskGroup;
import com.lansavik.clean.scan.CleanerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Privacy scan of app traces (QQ / WeChat folders, clipboard) and the clean of one of them. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyScanTest {

    @Test
    public void appTracesAreGroupedAndCleaned() throws Exception {
        // Storage is marked mounted before any file is made or scanned.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = file("tencent/QQfile_recv/photos/a.jpg", 100);
        File photo2 = file("tencent/QQfile_recv/photos/b.jpg", 100);
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE))
                .setText("card 1234 5678");
        // The task group is executed before PrivacyScanner.scan takes it as input.
        CleanTaskGroup group = new CleanTaskGroup(app());
        group.execute(true);

        PrivacyScanner scanner = new PrivacyScanner(app());
        List<CheckableItemList> groups = scanner.scan(group);

        CheckableItemList traces = null;
        for (CheckableItemList list : groups) {
            if (list.getOwner().getTitleRes() == ResourceIds2.privacy_title_app_cache) {
                traces = list;
            }
        }
        assertNotNull(traces);
        Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
        for (ScanItem item : traces.getItems()) {
            counts.put(item.getCategory(), item.getCount());
        }
        // Category 13 counts the two QQ received photos and category 15 has one entry. The owner's
        // count is their sum, 2 + 1 = 3.
        assertEquals(Integer.valueOf(2), counts.get(13));
        assertEquals(Integer.valueOf(1), counts.get(15));
        assertEquals(3, traces.getOwner().getCount());

        // findItem(group, 13) returns the task for the QQ photo category. A cleaner built in
        // privacyclean mode removes it, and both photos must be gone afterwards.
        CleanTask qqFiles = scanner.findItem(group, 13);
        CleanTask cleaner = CleanerFactory.createCleaner(app(), qqFiles, CleanMode.privacyclean);
        cleaner.execute(true);
        assertFalse(photo.exists());
        assertFalse(photo2.exists());
    }

    @Test
    public void qqVoiceOfEveryAccountIsFound() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The two amr files sit under different numeric account folders, yet category 12 reports
        // 2, so each account's ptt folder is searched.
        file("tencent/MobileQQ/111111/ptt/a.amr", 100);
        file("tencent/MobileQQ/222222/ptt/b.amr", 100);
        CleanTaskGroup group = new CleanTaskGroup(app());
        group.execute(true);

        Integer voices = null;
        for (CheckableItemList list : new PrivacyScanner(app()).scan(group)) {
            for (ScanItem item : list.getItems()) {
                if (item.getCategory() == 12) {
                    voices = item.getCount();
                }
            }
        }
        assertEquals(Integer.valueOf(2), voices);
    }
}
