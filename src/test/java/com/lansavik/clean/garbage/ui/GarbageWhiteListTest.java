/*
 * Seeds CleanDatabase with two ignored entries of different types, opens GarbageWhiteListFragment
 * and waits for its adapter to list them as headers plus entries. It then lays out the
 * RecyclerView so that view holders exist, taps the remove button on one entry and waits for both
 * the list and the database to shrink. getInstance hands back the store the page uses, so the test
 * reads its results through that same database.
 */
package com.lansavik.clean.garbage.ui;

import static com.lansavik.clean.scan.EngineTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.c.model.CleanInfo;
import com.lansavik.clean.garbage.GarbageTestSupport;
import com.lansavik.clean.module.R;
import com.lansavik.majorui.MajorCommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

/** Job: the junk white list screen lists the ignored entries by kind and removes one. */
@RunWith(RobolectricTestRunner.class)
public class GarbageWhiteListTest {

    /**
     * Builds a CleanInfo from the given type, package, path and title and stores it through
     * addGarbage. The package may be null, as it is for the standalone file below.
     */
    private static void ignore(CleanDatabase db, int type, String pkg, String path, String title) {
        CleanInfo info = new CleanInfo();
        info.type = type;
        info.pkg = pkg;
        info.path = path;
        info.title = title;
        db.addGarbage(info);
    }

    @Test
    public void ignoredEntriesAreListedUnderTheirKindAndOneIsRemoved() throws Exception {
        CleanDatabase db = CleanDatabase.getInstance(app());
        // The two type codes land under different headers on the screen.
        ignore(db, 7, null, "/sdcard/movies/film.mkv", "film.mkv");
        ignore(db, 10, "com.tencent.mobileqq", "/sdcard/tencent/MobileQQ/diskcache", "QQ - disk cache");

        MajorCommonActivity activity = Robolectric.buildActivity(MajorCommonActivity.class,
                MajorCommonActivity.createIntent(app(), GarbageWhiteListFragment.class.getName(), null))
                .setup().get();
        final GarbageWhiteListFragment page = (GarbageWhiteListFragment)
                activity.getSupportFragmentManager().findFragmentByTag("main");
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Four rows: one header and one entry for each of the two kinds.
                return page.adapter.getItemCount() == 4;
            }
        });
        // Groups in the screen's order: cache before big files, each under its header.
        assertEquals(app().getText(R.string.cache), item(page, 0).title);
        assertEquals("QQ - disk cache", item(page, 1).title);
        assertEquals(app().getText(R.string.big_file), item(page, 2).title);
        assertEquals("film.mkv", item(page, 3).title);

        android.support.v7.widget.RecyclerView list =
                (android.support.v7.widget.RecyclerView) page.emptyLoadingView.getDataView();
        // A RecyclerView binds no holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null before then.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        ((WhiteListViewHolder) list.findViewHolderForAdapterPosition(3)).removeButton.performClick();
        GarbageTestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Removing the only entry of its kind also takes its header away: 4 − 2 = 2 rows,
                // with one record left in the database.
                return page.adapter.getItemCount() == 2 && CleanDatabase.getInstance(app()).listGarbage().size() == 1;
            }
        });
        List<CleanInfo> left = db.listGarbage();
        assertEquals("/sdcard/tencent/MobileQQ/diskcache", left.get(0).path);
        // Position 0 is now the cache header, which carries no CleanInfo.
        assertNull(item(page, 0).info);
    }

    private static GarbageWhiteListItem item(GarbageWhiteListFragment page, int position) {
        return (GarbageWhiteListItem) page.adapter.getItem(position);
    }
}
