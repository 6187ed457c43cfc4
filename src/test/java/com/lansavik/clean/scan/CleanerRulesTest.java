/*
 * FinishedScan is an AbstractCleanTask created already in FINISHED state; it returns a chosen type
 * and result and does nothing when executed. One test feeds one such scan per type number to
 * CleanerFactory and checks the class of the cleaner it returns. The other test gives a
 * CompositeCleaner three of these scans as its children and checks the total size it sums across
 * them.
 */
package com.lansavik.clean.scan;

import static com.lansavik.clean.scan.EngineTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.CleanFileInfo;
import com.lansavik.clean.CleanTask;
import com.lansavik.clean.TaskState;
import com.mirilio.model.NamedItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Which cleaner a finished scan gets, and how a composite scan sums its items. */
@RunWith(RobolectricTestRunner.class)
public class CleanerRulesTest {

    /** A finished scan of a given type holding a given result. */
    static class FinishedScan extends AbstractCleanTask {
        /**
         * Type and result are fixed at construction and returned unchanged.
         */
        private final int type;
        private final Object result;

        FinishedScan(int type, Object result) {
            super(app());
            this.type = type;
            this.result = result;
            // The state is set in the constructor, so the factory and the composite see a finished
            // scan without execute ever running.
            setState(TaskState.FINISHED);
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public Object getResult() {
            return result;
        }

        /**
         * Nothing runs here, because the result already exists.
         */
        @Override
        public void execute(boolean cancelable) {
        }
    }

    /**
     * Each scan carries an empty result list. The method returns null when the factory gives no
     * cleaner for the type.
     */
    private static Class<?> cleanerFor(int type) {
        CleanTask cleaner = CleanerFactory.createCleaner(app(), new FinishedScan(type, new ArrayList<Object>()),
                CleanMode.simpleclean);
        return cleaner == null ? null : cleaner.getClass();
    }

    @Test
    public void eachScanTypeGetsItsOwnCleaner() {
        assertSame(CleanSelectedTask.class, cleanerFor(1));
        assertSame(DeleteEntriesTask.class, cleanerFor(2));
        assertSame(FileDeleteTask1003.class, cleanerFor(3));
        assertSame(DeleteFilesTask.class, cleanerFor(6));
        assertSame(ApkFileCleaner.class, cleanerFor(7));
        assertSame(BookmarkCleaner.class, cleanerFor(9));
        assertSame(FileCleanTask.class, cleanerFor(10));
        assertSame(FileDeleteTask.class, cleanerFor(12));
        assertSame(ClipboardCleaner.class, cleanerFor(15));
        assertSame(FileDeleteTask1020.class, cleanerFor(20));
        assertSame(AdvCleanTask.class, cleanerFor(21));
        assertSame(DeleteSelectedTask.class, cleanerFor(22));
        assertSame(SystemCacheCleanTask.class, cleanerFor(23));
        assertSame(ItemSelectTask.class, cleanerFor(49));
        // Type 16 gets no cleaner at all.
        assertNull(cleanerFor(16));
    }

    @Test
    public void compositeTotalCountsEveryFinishedItemSelectedOrNot() {
        // The apk is checked, the movie is not, and the ad info is checked, so the total below
        // covers a mix of checked and unchecked items.
        final NamedItem apk = new NamedItem("/sdcard/a.apk", 3000);
        apk.setChecked(true);
        final NamedItem big = new NamedItem("/sdcard/movie.mkv", 5000);
        final CleanFileInfo ad = new CleanFileInfo();
        ad.setSize(700);
        ad.setChecked(true);
        final List<CleanTask> children = Arrays.<CleanTask>asList(
                new FinishedScan(6, Arrays.asList(apk)),
                new FinishedScan(7, Arrays.asList(big)),
                new FinishedScan(21, Arrays.asList(ad)));
        // getCleaners is overridden so the composite sums exactly these three children.
        CompositeCleaner composite = new CompositeCleaner(app()) {
            @Override
            public Collection<CleanTask> getCleaners() {
                return children;
            }
        };

        // Worked example: 3000 + 5000 + 700 = 8700, so the unchecked 5000-byte movie counts as
        // well.
        assertEquals(8700, composite.getTotalSize());
    }
}
