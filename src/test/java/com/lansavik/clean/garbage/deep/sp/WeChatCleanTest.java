package com.lansavik.clean.garbage.deep.sp;

import static com.lansavik.clean.scan.EngineTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lansavik.clean.scan.EngineTestSupport;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansavik.clean.garbage.GarbageTestSupport;
import com.lansavik.clean.garbage.deep.sp.mm.MMCleanFragment;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.majorui.MajorCommonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

/** Jobs: WeChat clean on folders laid out as WeChat keeps them, and the picture/video detail page. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCleanTest {

    @Before
    public void setUp() {
        GarbageTestSupport.reset();
    }

    @org.junit.After
    public void tearDownHosts() {
        GarbageTestSupport.reset();
    }

    private static MajorCommonActivity open(String fragment) {
        return Robolectric.buildActivity(MajorCommonActivity.class,
                MajorCommonActivity.createIntent(app(), fragment, null)).setup().get();
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <T> T card(List<?> cards, Class<T> type) {
        for (Object card : cards) {
            if (type.isInstance(card)) {
                return type.cast(card);
            }
        }
        return null;
    }

    private static List<?> cards(MajorCommonActivity page) {
        z.hol.loadingstate.view.SimpleViewWithLoadingState list = (z.hol.loadingstate.view.SimpleViewWithLoadingState)
                page.findViewById(com.lansavik.clean.module.res.ViewIds.list);
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) list.getDataView();
        return ((com.lansavik.clean.garbage.adapter.ExpandableGarbageAdapter) rv.getAdapter()).items;
    }

    @Test
    public void weChatVideosOpenTheDetailPageWhereCheckedFilesAreDeleted() throws Exception {
        GarbageTestSupport.install("com.tencent.mm", "WeChat");
        final File video = EngineTestSupport.file("tencent/MicroMsg/video/clip.mp4", 64 * 1024);
        File old = EngineTestSupport.file("tencent/MicroMsg/video/old.mp4", 32 * 1024);
        old.setLastModified(System.currentTimeMillis() - 400L * 24 * 60 * 60 * 1000);

        GarbageTestSupport.awaitRuleData();
        MajorCommonActivity page = open(MMCleanFragment.class.getName());
        final com.lansavik.clean.garbage.deep.sp.mm.MMVideoItem videos =
                card(cards(page), com.lansavik.clean.garbage.deep.sp.mm.MMVideoItem.class);
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return videos.scannedItems != null && videos.scannedItems.size() == 2;
            }
        });

        videos.onClick(null);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SpDeepDetailFragment.class.getName(), next.getStringExtra("fragmentName"));
        MajorCommonActivity detail = Robolectric.buildActivity(MajorCommonActivity.class, next).setup().get();
        SpDeepDetailFragment files = (SpDeepDetailFragment)
                detail.getSupportFragmentManager().findFragmentByTag("main");
        // One video is days old, the other over a year: two age groups.
        assertEquals(2, files.scanResult.getParents().size());
        assertFalse(files.deleteButton.isEnabled());
        for (DeepFileItem item : files.scanResult.getChildren()) {
            item.checked = item.file.equals(video);
        }
        files.updateDeleteButton();
        files.deleteButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(clickText(dialog.getWindow().getDecorView(), app().getString(StringRes2.global_ok)));
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !video.exists() && videos.scannedItems.size() == 1;
            }
        });
        assertTrue(old.exists());
    }
}
