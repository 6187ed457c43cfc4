/*
 * Runs the simple junk flow in CleanSimpleGarbageFragment. The test creates a cached file and an
 * ad file, starts the activity step by step so the window is visible before resume, and polls
 * page.state until SCAN_FINISH. It finds top-level groups in resultAdapter by display title,
 * checks their sizes and the one-key button's total, taps the button, and polls for CLEAN_FINISH
 * before checking that the files are gone and reading the result tip. A second test builds a
 * GarbageTreeAdapter row that has no list position and clicks it.
 */
package com.lansavik.clean.garbage.ui;

import static com.lansavik.clean.scan.EngineTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lansavik.clean.scan.EngineTestSupport;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansavik.clean.garbage.GarbageTestSupport;
import com.lansavik.clean.garbage.adapter.GarbageTreeAdapter;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.majorui.MajorCommonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Job: the simple junk scan and one-tap clean (CleanSimpleGarbageFragment). */
@RunWith(RobolectricTestRunner.class)
public class SimpleCleanTest {

    @Before
    public void setUp() {
        GarbageTestSupport.reset();
    }

    @org.junit.After
    public void tearDownHosts() {
        GarbageTestSupport.reset();
    }

    /**
     * Walks every adapter row and returns the first node with no parent whose display name
     * matches, or null. Child rows are skipped by the parent check.
     */
    private static CleanNode group(CleanSimpleGarbageFragment page, String title) {
        for (int i = 0; i < page.resultAdapter.getItemCount(); i++) {
            CleanNode node = (CleanNode) page.resultAdapter.getItem(i);
            if (node.getParent() == null && title.equals(node.getDisplayName(false))) {
                return node;
            }
        }
        return null;
    }

    @Test
    public void scanShowsTheFoundTreeAndOneTapCleansTheCheckedFiles() throws Exception {
        GarbageTestSupport.install("com.tencent.mobileqq", "QQ");
        File qqCache = EngineTestSupport.file("tencent/MobileQQ/diskcache/thumb.bin", 4096);
        File ad = EngineTestSupport.file("youmicache/banner.dat", 8192);

        GarbageTestSupport.awaitRuleData();
        // The window is shown before the page starts (and scans), as on a device, where the scan
        // takes far longer than showing the window; the page drops progress while it has none.
        MajorCommonActivity activity = Robolectric.buildActivity(MajorCommonActivity.class,
                MajorCommonActivity.createIntent(app(), CleanSimpleGarbageFragment.class.getName(), null))
                .create().visible().start().postCreate(null).resume().get();
        final CleanSimpleGarbageFragment page = (CleanSimpleGarbageFragment)
                activity.getSupportFragmentManager().findFragmentByTag("main");
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The scan runs off the test thread, so the page's state field is polled instead
                // of asserted at once.
                return page.state == ScanState.SCAN_FINISH;
            }
        });

        CleanNode cache = group(page, app().getString(StringRes2.app_cache_title));
        assertNotNull(cache);
        // Only the 4096-byte file falls in the cache group, so its checked size is 4096 and it has
        // one child.
        assertEquals(4096, cache.getChildSize());
        assertEquals(1, cache.getChildCount());
        CleanNode ads = group(page, app().getString(StringRes2.app_ad_garbage_title));
        assertNotNull(ads);
        assertEquals(8192, ads.getChildSize());
        // The button offers the checked total.
        long checked = page.resultAdapter.getTotalSize();
        // Both groups are fully checked: 4096 + 8192 = 12,288 bytes.
        assertEquals(4096 + 8192, checked);
        TextView button = (TextView) activity.findViewById(ViewIds.scan_result_one_key_small);
        // Only the digits 12 are required, so the exact size formatting on the button does not
        // matter.
        assertTrue(button.getText().toString().contains("12"));

        button.performClick();
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.state == ScanState.CLEAN_FINISH;
            }
        });
        assertFalse(qqCache.exists());
        assertFalse(ad.exists());
        TextView tip = (TextView) activity.findViewById(ViewIds.clean_result_tip);
        // The tip shows the same freed amount, and tv_more becomes visible once cleaning ends.
        assertTrue(tip.getText().toString().contains("12"));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.tv_more).getVisibility());
    }

    @Test
    public void tappingARowThatHasLeftTheListDoesNothing() {
        // An empty node list, so the holder created below is bound to no row.
        GarbageTreeAdapter adapter = new GarbageTreeAdapter(app(), new ArrayList<CleanNode>());
        // A holder whose row is gone (or not laid out yet) has no adapter position.
        View row = adapter.onCreateViewHolder(new FrameLayout(app()), 0).itemView;
        // performClick returns true because the row has a click listener. The test passes as long
        // as the click with no position does not throw.
        assertTrue(row.performClick());
    }
}
