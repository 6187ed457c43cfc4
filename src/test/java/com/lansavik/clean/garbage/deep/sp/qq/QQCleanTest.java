/*
 * Covers the chat app's clean page. It installs the package, creates one cached image and one
 * received PDF, opens QQCleanFragment inside MajorCommonActivity and finds its cards by type. The
 * page total in cleanInfo.size is checked before and after one tap on the cache card. Next, the
 * received-files card starts QQReceiverDetailActivity, whose tab adapters fill in the background
 * and are inspected once tab 1 exists. Both reset calls keep GarbageTestSupport state from
 * crossing test boundaries.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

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
import com.lansavik.clean.garbage.deep.sp.BaseDeepDetailPage;
import com.lansavik.clean.garbage.deep.sp.DeepFileItem;
import com.lansavik.clean.module.res.ViewIds;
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

/** Jobs: QQ clean on folders laid out as QQ keeps them, and the received-files tabs. */
@RunWith(RobolectricTestRunner.class)
public class QQCleanTest {

    @Before
    public void setUp() {
        GarbageTestSupport.reset();
    }

    @org.junit.After
    public void tearDownHosts() {
        GarbageTestSupport.reset();
    }

    /**
     * Builds MajorCommonActivity for the given fragment class name and runs it through setup.
     * Callers then find the fragment under the tag main.
     */
    private static MajorCommonActivity open(String fragment) {
        return Robolectric.buildActivity(MajorCommonActivity.class,
                MajorCommonActivity.createIntent(app(), fragment, null)).setup().get();
    }

    /**
     * Depth-first search for a TextView whose text matches the given string. It clicks the first
     * one found and reports whether any matched.
     */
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

    /**
     * Returns the first card that is an instance of the given type, or null when there is none. A
     * missing card therefore fails on its first use.
     */
    private static <T> T card(List<?> cards, Class<T> type) {
        for (Object card : cards) {
            if (type.isInstance(card)) {
                return type.cast(card);
            }
        }
        return null;
    }

    /**
     * Every card's button has the id ViewIds.action, so the lookup is scoped to that card's own
     * view.
     */
    private static View action(com.lansavik.clean.garbage.adapter.AbstractCard card) {
        return card.getView().findViewById(ViewIds.action);
    }

    @Test
    public void qqCacheCardCleansInOneTapAndReceivedFilesOpenTheirTabs() throws Exception {
        GarbageTestSupport.install("com.tencent.mobileqq", "QQ");
        final File image = EngineTestSupport.file("tencent/QQ_Images/chat.jpg", 4096);
        // A 40 KiB file in the received folder. It counts toward the page total, but the cache
        // card does not remove it.
        final File doc = EngineTestSupport.file("tencent/QQfile_recv/report.pdf", 40 * 1024);

        GarbageTestSupport.awaitRuleData();
        MajorCommonActivity page = open(QQCleanFragment.class.getName());
        final QQCleanFragment qq = (QQCleanFragment) page.getSupportFragmentManager().findFragmentByTag("main");
        final List<?> cards = qq.garbageItems;
        final QQCacheItem cache =
                card(cards, QQCacheItem.class);
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the scan to fill displayedFiles and for the cache card's action button
                // to become enabled.
                return cache.displayedFiles != null && action(cache).isEnabled();
            }
        });
        // The total is 4096 + 40 × 1024 = 45,056 bytes: the cached image plus the received PDF.
        assertEquals(4096 + 40 * 1024, qq.cleanInfo.size);

        action(cache).performClick();
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After the clean, only the PDF's 40,960 bytes remain in the total, that is 45,056
                // − 4,096.
                return !image.exists() && qq.cleanInfo.size == 40 * 1024;
            }
        });
        assertTrue(doc.exists());

        BaseDeepDetailPage received = (BaseDeepDetailPage) card(cards,
                QQReceiverItem.class);
        // This card's action does not delete anything. It starts the detail activity, which the
        // next started intent confirms.
        action(received).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(QQReceiverDetailActivity.class.getName(), next.getComponent().getClassName());
        final QQReceiverDetailActivity tabs = Robolectric.buildActivity(QQReceiverDetailActivity.class, next)
                .setup().get();
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only tab 1 is waited on. Tabs 0 and 4 are read after it appears.
                return tabs.tabAdapters[1] != null;
            }
        });
        // Tab 1 (documents) holds the PDF; the picture tab (4) holds nothing.
        assertEquals(1, tabs.tabAdapters[1].getChildren().size());
        DeepFileItem pdf = tabs.tabAdapters[1].getChildren().iterator().next();
        assertEquals(doc.getAbsolutePath(), pdf.file.getAbsolutePath());
        // Tab 0 also holds exactly one entry.
        assertEquals(1, tabs.tabAdapters[0].getChildren().size());
        assertTrue(tabs.tabAdapters[4].isEmpty());
    }
}
