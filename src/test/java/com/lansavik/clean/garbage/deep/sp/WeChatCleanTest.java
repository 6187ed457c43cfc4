/*
 * Drives the chat-app clean end to end. It installs the package through GarbageTestSupport, lays
 * out real files under the MicroMsg folder tree, opens the main screen's fourth tile and reads the
 * four cards on the page that tile starts. Scans run in the background, so waitUntil polls the
 * cards' result fields before any assertion. The test then cleans the cache and friends cards,
 * opens the pictures detail page and deletes one checked file through the confirm dialog, then
 * waits for the files to disappear. Both setUp and tearDown call reset, so shared support state
 * does not carry over from one test to another.
 */
package com.lansavik.clean.garbage.deep.sp;

import static com.lansavik.clean.scan.EngineTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lansavik.clean.scan.EngineTestSupport;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.garbage.GarbageTestSupport;
import com.lansavik.clean.garbage.deep.sp.mm.MMCacheItem;
import com.lansavik.clean.garbage.deep.sp.mm.MMFavoriteItem;
import com.lansavik.clean.garbage.deep.sp.mm.MMFriendsItem;
import com.lansavik.clean.garbage.deep.sp.mm.MMVideoItem;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.mirilio.R;
import com.mirilio.ui.MainActivity;
import com.mirilio.ui.MainItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** Job: WeChat clean from the main screen's tile, on folders laid out as WeChat keeps them. */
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

    /**
     * Depth-first search of the view tree for a TextView whose text matches the given string
     * character for character. It clicks the first match and returns the click result. A true
     * result stops the loop at once, and the method returns false when nothing matches.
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
     * Reaches through the loading-state wrapper to its RecyclerView and returns the adapter's
     * backing items, which are the card objects themselves. The test can then read scan results
     * without scrolling the list.
     */
    private static List<?> cards(MajorCommonActivity page) {
        z.hol.loadingstate.view.SimpleViewWithLoadingState list = (z.hol.loadingstate.view.SimpleViewWithLoadingState)
                page.findViewById(ViewIds.list);
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) list.getDataView();
        return ((com.lansavik.clean.garbage.adapter.ExpandableGarbageAdapter) rv.getAdapter()).items;
    }

    /**
     * Collects each item's File in list order, so comparing the result with a list checks both
     * content and order.
     */
    private static List<File> files(List<DeepFileItem> items) {
        List<File> files = new ArrayList<>();
        for (DeepFileItem item : items) {
            files.add(item.file);
        }
        return files;
    }

    @Test
    public void weChatTileListsEachFolderOnItsCardAndCleansIt() throws Exception {
        GarbageTestSupport.install("com.tencent.mm", "WeChat");
        // A per-account folder. The sns and favorite folders are created under it, while
        // CheckResUpdate, WeiXin and video sit directly under MicroMsg.
        String account = "tencent/MicroMsg/0123456789abcdef0123456789abcdef/";
        final File update = EngineTestSupport.file("tencent/MicroMsg/CheckResUpdate/res.bin", 4096);
        final File moment = EngineTestSupport.file(account + "sns/moment.jpg", 8192);
        final File saved = EngineTestSupport.file("tencent/MicroMsg/WeiXin/saved.jpg", 16384);
        File favorite = EngineTestSupport.file(account + "favorite/fav.jpg", 2048);
        File video = EngineTestSupport.file("tencent/MicroMsg/video/clip.mp4", 32768);

        // Waits for rule data before any page is built, so the scan that the page starts runs
        // after that data is in place.
        GarbageTestSupport.awaitRuleData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears activities started while the main screen was set up. The next
        // getNextStartedActivity call then returns the one started by the tile click.
        shadowOf(app()).clearNextStartedActivities();
        GridView tiles = (GridView) main.findViewById(android.R.id.list);
        // Checks the tile at position 3 by its icon before clicking it, so a reordered grid fails
        // here instead of opening a different page.
        assertEquals(R.drawable.ic_tool_weixin, ((MainItem) tiles.getAdapter().getItem(3)).iconRes);
        tiles.performItemClick(null, 3, 3);
        MajorCommonActivity page = Robolectric.buildActivity(MajorCommonActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        // Cards are cast by position: cache, friends, pictures, videos. Any other order throws
        // ClassCastException on these lines.
        List<?> cards = cards(page);
        final MMCacheItem cache = (MMCacheItem) cards.get(0);
        MMFriendsItem friends = (MMFriendsItem) cards.get(1);
        final MMFavoriteItem pictures = (MMFavoriteItem) cards.get(2);
        final MMVideoItem videos = (MMVideoItem) cards.get(3);
        // The cache card reports through displayedFiles, while the pictures and videos cards
        // report through scannedItems. The friends card is read once these three are ready.
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cache.displayedFiles != null && pictures.scannedItems != null
                        && videos.scannedItems != null;
            }
        });
        // The rule folders the matcher leaves alone go to the cache card, the moments folder to
        // the friends card, saved pictures and favorites to the pictures card.
        assertEquals(1, cache.displayedFiles.size());
        assertEquals(update.getParent(), ((PackageCleanItem) cache.displayedFiles.get(0)).getName());
        assertEquals(1, friends.displayedFiles.size());
        assertEquals(moment.getParent(), ((PackageCleanItem) friends.displayedFiles.get(0)).getName());
        // Order matters here: the saved picture under WeiXin comes before the favorite under the
        // account folder.
        assertEquals(Arrays.asList(saved, favorite), files(pictures.scannedItems));
        assertTrue(files(videos.scannedItems).contains(video));
        // The saved picture shows up on the pictures card only, not among the videos.
        assertFalse(files(videos.scannedItems).contains(saved));

        // The cache and friends cards clean from their own action buttons. The pictures card
        // instead starts a new activity that holds SpDeepDetailFragment under the tag main.
        cache.getView().findViewById(ViewIds.action).performClick();
        friends.getView().findViewById(ViewIds.action).performClick();
        pictures.onClick(null);
        MajorCommonActivity detail = Robolectric.buildActivity(MajorCommonActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        SpDeepDetailFragment files = (SpDeepDetailFragment)
                detail.getSupportFragmentManager().findFragmentByTag("main");
        // Only the saved picture is checked, so the favorite on the same card has to survive the
        // delete.
        for (DeepFileItem item : files.scanResult.getChildren()) {
            item.checked = item.file.equals(saved);
        }
        // The checks were set straight on the items, so the button is refreshed by hand before it
        // is clicked.
        files.updateDeleteButton();
        files.deleteButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms by clicking the dialog's OK text. assertTrue fails if no view in the dialog
        // carries that text.
        assertTrue(clickText(dialog.getWindow().getDecorView(), app().getString(StringRes2.global_ok)));
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until all three cleaned files are gone: the two from the one-tap cards and
                // the checked picture.
                return !update.exists() && !moment.exists() && !saved.exists();
            }
        });
        // The favorite was on the pictures card but left unchecked, and the video belongs to a
        // card that was never cleaned.
        assertTrue(favorite.exists());
        assertTrue(video.exists());
    }
}
