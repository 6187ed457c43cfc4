/*
 * Checks how DateGrouper puts DeepFileItem entries into buckets by how long ago each file changed.
 * The helper aged creates a real file through EngineTestSupport, sets its modification time back
 * by whole days and wraps it in a DeepFileItem with the given size. Each test reads the groups
 * back out of the ParentChildList and compares their titles with the app's string resources, not
 * with fixed text.
 */
package com.lansavik.clean.garbage.deep.sp;

import static com.lansavik.clean.scan.EngineTestSupport.app;
import static org.junit.Assert.assertEquals;

import com.lansavik.clean.scan.EngineTestSupport;
import com.lansavik.clean.garbage.GarbageTestSupport;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.util2.ParentChildList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Rule: files are grouped by the age of their last change. */
@RunWith(RobolectricTestRunner.class)
public class AgeGroupsTest {

    /**
     * Milliseconds in one day, 86,400,000. The days argument is a long, so 900 days back comes to
     * 77,760,000,000 ms and is computed in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static DeepFileItem aged(String name, long days, int size) throws Exception {
        File f = EngineTestSupport.file("ages/" + name, size);
        // Each age is measured back from the clock at creation time. A 2-day file therefore sits
        // days away from any boundary the assertions depend on.
        f.setLastModified(System.currentTimeMillis() - days * DAY);
        // Both constructor arguments are null. Only file and size are filled in below, and the
        // grouped sizes asserted later come from this size field.
        DeepFileItem item = new DeepFileItem(null, null);
        item.file = f;
        item.size = size;
        return item;
    }

    /**
     * Resolves a string resource through the test application, so the expected titles are the same
     * text the grouper gets from the app.
     */
    private static String label(int res) {
        return app().getString(res);
    }

    @Test
    public void expiryGroupsTakeEachFileOnceAndDropEmptyBuckets() throws Exception {
        List<DeepFileItem> files = new ArrayList<>();
        files.add(aged("new.jpg", 2, 10));
        files.add(aged("week.jpg", 20, 20));
        files.add(aged("spring.jpg", 100, 40));
        files.add(aged("old.jpg", 800, 80));
        files.add(aged("older.jpg", 900, 160));

        // groupByExpiry returns one flat list that mixes group headers and files. The loop below
        // keeps only the headers, in the order they appear.
        ParentChildList<DeepGroup, DeepFileItem> groups = new DateGrouper(app()).groupByExpiry(files);
        List<DeepGroup> heads = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            if (groups.isGroupAt(i)) {
                heads.add(groups.getGroup(i));
            }
        }
        // Oldest first. No file is between half a year and a year old, so that bucket is left out.
        assertEquals(3, heads.size());
        assertEquals(label(StringRes2.sp_date_out_a_year), heads.get(0).getTitle());
        // Worked sums: the out-of-a-year group holds old (80) and older (160), so 240. The
        // half-year group holds spring (40). The 30-day group holds new (10) and week (20), so 30.
        assertEquals(240, heads.get(0).getSize());
        assertEquals(label(StringRes2.sp_date_in_half_year), heads.get(1).getTitle());
        assertEquals(40, heads.get(1).getSize());
        assertEquals(label(StringRes2.sp_date_in_30days), heads.get(2).getTitle());
        assertEquals(30, heads.get(2).getSize());
        // The newest group, last on the page, is the one shown open.
        assertEquals(2, heads.get(2).getExpandState());
        // The oldest group, first in the list, is not the one shown open.
        assertEquals(1, heads.get(0).getExpandState());
        // getChildren counts the files across all groups. Five inputs give five children, so no
        // file is dropped or counted twice.
        assertEquals(5, groups.getChildren().size());
    }

    @Test
    public void ageGroupsStartWithTodayAndTheWeek() throws Exception {
        List<DeepFileItem> files = new ArrayList<>();
        files.add(aged("now.jpg", 0, 1));
        files.add(aged("three.jpg", 3, 2));
        files.add(aged("year.jpg", 400, 4));

        // groupByAge uses finer buckets than groupByExpiry. A 0-day file goes under the in-a-day
        // title and a 3-day file under the 7-day title, while the 400-day file still gets the
        // out-of-a-year title.
        ParentChildList<DeepGroup, DeepFileItem> groups = new DateGrouper(app()).groupByAge(files);
        List<String> titles = new ArrayList<>();
        for (DeepGroup g : groups.getParents()) {
            titles.add(g.getTitle());
        }
        // Only membership is checked, so this test does not fix the order of the age groups.
        assertEquals(3, titles.size());
        assertEquals(true, titles.contains(label(StringRes2.sp_date_in_day)));
        assertEquals(true, titles.contains(label(StringRes2.sp_date_in_7days)));
        assertEquals(true, titles.contains(label(StringRes2.sp_date_out_a_year)));
    }
}
