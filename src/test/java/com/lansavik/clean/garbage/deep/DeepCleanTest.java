/*
 * Drives the deep-clean page end to end: the APK card, the large-file card and the per-app card.
 * Each test creates files on the emulated external storage, unpacks the rule data, then opens
 * ClearDeepFragment in MajorCommonActivity and keeps it in page. From the page, cards reads the
 * items of the list's adapter. Each test then waits for its card to fill, clicks through to the
 * detail screen the card starts, checks and deletes items, confirms the dialog, and waits until
 * the file is gone and the card has changed. Waits go through GarbageTestSupport.waitUntil, which
 * idles the main looper and fails after about 10 s.
 */
package com.lansavik.clean.garbage.deep;

import static com.lansavik.clean.scan.EngineTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lansavik.clean.scan.EngineTestSupport;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansavik.clean.garbage.GarbageTestSupport;
import com.lansavik.clean.garbage.adapter.AbstractCard;
import com.lansavik.clean.garbage.adapter.ExpandableGarbageAdapter;
import com.lansavik.clean.garbage.ui.ClearDeepFragment;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;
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

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

/** Jobs: the deep clean page and its cards, the APK list and the large-file list. */
@RunWith(RobolectricTestRunner.class)
public class DeepCleanTest {

    /**
     * Set by openDeepPage; cards and card read from it, so each test must call openDeepPage before
     * looking up a card.
     */
    private MajorCommonActivity page;

    @Before
    public void setUp() {
        GarbageTestSupport.reset();
    }

    @org.junit.After
    public void tearDownHosts() {
        GarbageTestSupport.reset();
    }

    private List<AbstractCard> cards() {
        // The list is a loading-state wrapper; the RecyclerView is its data view, and the
        // adapter's items are the cards in display order.
        SimpleViewWithLoadingState list = (SimpleViewWithLoadingState) page.findViewById(ViewIds.list);
        RecyclerView rv = (RecyclerView) list.getDataView();
        return ((ExpandableGarbageAdapter) rv.getAdapter()).items;
    }

    @SuppressWarnings("unchecked")
    private <T extends AbstractCard> T card(Class<T> type) {
        for (AbstractCard card : cards()) {
            if (type.isInstance(card)) {
                return (T) card;
            }
        }
        return null;
    }

    private static MajorCommonActivity open(Intent intent) {
        return Robolectric.buildActivity(MajorCommonActivity.class, intent).setup().get();
    }

    /**
     * Checks that the next started activity shows the given fragment, then builds that activity.
     */
    private static MajorCommonActivity nextScreen(String fragment) {
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(fragment, next.getStringExtra("fragmentName"));
        return open(next);
    }

    /**
     * Depth-first search of the view tree; it clicks the first TextView whose text equals text and
     * returns that click's result, or false when none matches.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Confirms the latest dialog with the button showing {@code labelRes}. */
    private static void confirm(int labelRes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The button is found by its visible label, so this depends on the dialog text and the
        // app's string resources.
        assertTrue(clickText(dialog.getWindow().getDecorView(), app().getString(labelRes)));
    }

    private void openDeepPage() throws Exception {
        // The rule data must be ready before the page opens, because the page starts its scans as
        // it is created.
        GarbageTestSupport.awaitRuleData();
        page = open(MajorCommonActivity.createIntent(app(), ClearDeepFragment.class.getName(), null));
    }

    @Test
    public void apkCardListsTheFilesAndDeletingThemEmptiesTheCard() throws Exception {
        final File apk = EngineTestSupport.file("Download/old-game.apk", 4096);
        openDeepPage();
        final ApkFileCard apkCard = card(ApkFileCard.class);
        assertNotNull(apkCard);
        // The card fills asynchronously: its tree needs at least one root, and the action button
        // must be enabled before clicking.
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TreeModel<CleanListItem> tree = apkCard.produceSelectEvent().graph;
                return tree != null && !tree.getRoots().isEmpty() && apkCard.actionButton.isEnabled();
            }
        });
        // An archive that is not an installed app goes to the "not installed" group, unchecked.
        CleanListItem root = apkCard.produceSelectEvent().graph.getRoots().get(0);
        // The archive is not an installed app, so it falls in the not-installed group; the group's
        // size equals the 4096-byte file.
        assertEquals(app().getString(StringRes2.state_uninsatlled), root.title.toString());
        assertEquals(4096, root.size);

        apkCard.actionButton.performClick();
        MajorCommonActivity list = nextScreen(ApkFileFragment.class.getName());
        final ApkFileFragment files = (ApkFileFragment)
                list.getSupportFragmentManager().findFragmentByTag("main");
        // The first child of the first root is the single APK file found.
        CleanListItem child = files.treeData.getChildren(files.treeData.getRoots().get(0)).get(0);
        assertEquals(apk.getAbsolutePath(), child.item.name);
        // Nothing is checked yet, so delete starts disabled.
        assertFalse(files.deleteButton.isEnabled());

        child.item.setChecked(true);
        // Checking the item directly does not refresh the button; updateDeleteButton must run
        // before the click.
        files.updateDeleteButton();
        files.deleteButton.performClick();
        confirm(StringRes2.global_delete);
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Done only when the file is deleted and the APK card has left the page's list,
                // since it has no files left.
                return !apk.exists() && !cards().contains(apkCard);
            }
        });
    }

    @Test
    public void largeFileCardOpensTheListWhereCheckedFilesAreDeleted() throws Exception {
        final File video = GarbageTestSupport.sparse("Movies/trip.mp4", 12L << 20);
        // Two sparse files of 12 MiB and 20 MiB; the card must list both before the test goes on.
        final File backup = GarbageTestSupport.sparse("backup/disk.img", 20L << 20);
        openDeepPage();
        final BigFileCard bigCard = card(BigFileCard.class);
        assertNotNull(bigCard);
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bigCard.items != null && bigCard.items.size() == 2 && bigCard.actionButton.isEnabled();
            }
        });

        bigCard.actionButton.performClick();
        MajorCommonActivity list = nextScreen(BigFileFragment.class.getName());
        BigFileFragment files = (BigFileFragment) list.getSupportFragmentManager().findFragmentByTag("main");
        List<com.mirilio.model.NamedItem> shown = files.getAllItems();
        assertEquals(2, shown.size());
        for (com.mirilio.model.NamedItem item : shown) {
            // Checks only the backup image and unchecks the video.
            item.setChecked(item.name.equals(backup.getAbsolutePath()));
        }
        files.updateDeleteButton();
        files.deleteButton.performClick();
        confirm(StringRes2.global_delete);
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After deleting 20 MiB of the 32 MiB, the card's total must drop to exactly 12L
                // << 20 = 12,582,912 bytes.
                return !backup.exists() && bigCard.totalSize == (12L << 20);
            }
        });
        assertTrue(video.exists());
        // Only the unchecked video is left, so the file count falls from 2 to 1.
        assertEquals(1, bigCard.fileCount);
    }
    @Test
    public void appRowOpensThePerAppCleanAndDeletingShrinksTheCard() throws Exception {
        // Installs a package with the label "Maps" and a 64 KiB file under its cache folder, so
        // the app-garbage card finds one app.
        GarbageTestSupport.install("com.baidu.BaiduMap", "Maps");
        final File tiles = EngineTestSupport.file("BaiduMap/cache/tiles.bin", 64 * 1024);
        openDeepPage();
        // The per-app garbage section is one of the page's cards, looked up like the others.
        final AppGarbageFragment apps = card(AppGarbageFragment.class);
        assertNotNull(apps);
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the card has expanded and its adapter holds exactly one app.
                return apps.expanded && apps.adapter != null && apps.adapter.getCount() == 1;
            }
        });
        AppGarbageInfo info = (AppGarbageInfo) apps.adapter.getItem(0);
        assertEquals("com.baidu.BaiduMap", info.packageName);
        // The app's size equals the one 65,536-byte cache file.
        assertEquals(64 * 1024, info.size);

        ViewGroup rows = (ViewGroup) apps.getView().findViewById(ViewIds.apps_panel);
        // The first row of the apps panel opens that app's deep-clean screen.
        rows.getChildAt(0).performClick();
        MajorCommonActivity perApp = nextScreen(AppDeepCleanFragment.class.getName());
        AppDeepCleanFragment clean = (AppDeepCleanFragment)
                perApp.getSupportFragmentManager().findFragmentByTag("main");
        assertEquals(1, clean.cleanInfo.items.size());
        clean.cleanInfo.items.get(0).setChecked(true);
        clean.updateDeleteButton();
        // Checking the only item and refreshing the button must enable delete.
        assertTrue(clean.deleteButton.isEnabled());
        clean.deleteButton.performClick();
        confirm(StringRes2.global_delete);
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Done only when the cache file is deleted and the app card has left the page's
                // list.
                return !tiles.exists() && !cards().contains(apps);
            }
        });
    }
}
