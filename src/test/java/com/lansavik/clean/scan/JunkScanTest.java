/*
 * Scans a storage tree built in setUp with the loaded rule data, and checks which folders the
 * scanners report, their sizes, and what cleaning removes. setUp resets the cache and database
 * singletons, installs two packages and writes four files, then loads the rules. The scan helper
 * runs a GarbageScanner and maps each result name to its size. With the second argument true the
 * scanner is expected to report two folders, and with false three. A whitelisted package empties
 * the quick result, the ad task of a FullCacheTaskGroup is read on its own, and the cleaner
 * deletes only the checked folders.
 */
package com.lansavik.clean.scan;

import static com.lansavik.clean.scan.EngineTestSupport.app;
import static com.lansavik.clean.scan.EngineTestSupport.file;
import static com.lansavik.clean.scan.EngineTestSupport.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.lansavik.clean.CleanFileInfo;
import com.lansavik.clean.CleanTask;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.c.model.CleanInfo;
import com.lansavik.clean.cache2.AdvFolderDao;
import com.lansavik.clean.cache2.CleanCacheDb;
import com.lansavik.clean.cache2.FileCacheDao;
import com.lansavik.clean.cache2.LocaleTableResolver;
import com.lansavik.clean.helper.AppInfoCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Junk scans over a storage tree the test makes, with the shipped rule data. */
@RunWith(RobolectricTestRunner.class)
public class JunkScanTest {

    private String root;

    @Before
    public void setUp() throws Exception {
        // Each listed class keeps process-wide state, so dropping them makes every test start from
        // empty caches and databases rather than from what an earlier test left.
        EngineTestSupport.resetSingletons(CleanCacheDb.class, CleanDatabase.class, AdvFolderDao.class,
                FileCacheDao.class, LocaleTableResolver.class, AppInfoCache.class);
        AppInfoCache.getInstance().init(app());
        // Result names are absolute paths under this root, so the expected keys are built from it.
        root = Environment.getExternalStorageDirectory().getAbsolutePath();
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        // Each folder holds a single file, so a reported folder size equals that file's size:
        // 4096, 2048, 1024 and 3072 bytes.
        file("tencent/MicroMsg/CheckResUpdate/res.bin", 4096);
        file("tencent/MicroMsg/xlog/today.xlog", 2048);
        // The Download file is never expected in any result, so it shows that cleaning leaves
        // unreported files alone.
        file("tencent/MicroMsg/Download/keep.jpg", 1024);
        file("tencent/MobileQQ/123456/ptt/voice.amr", 3072);
        EngineTestSupport.loadRuleData();
    }

    /**
     * Takes a full File so it can write under a root other than this test's. The parents are made
     * first because FileOutputStream does not create them, and the file is filled with size zero
     * bytes.
     */
    private static void write(File f, int size) throws java.io.IOException {
        f.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            out.write(new byte[size]);
        }
    }

    /**
     * Items that share a name keep only the last size put.
     */
    private static Map<String, Long> scan(GarbageScanner scanner) {
        scanner.execute(true);
        Map<String, Long> found = new HashMap<String, Long>();
        for (PackageCleanItem item : scanner.getScanResult()) {
            found.put(item.getName(), item.getSize());
        }
        return found;
    }

    @Test
    public void quickScanFindsTheSafeRuleFoldersWithTheirSizes() {
        Map<String, Long> found = scan(new GarbageScanner(app(), true));

        // Exactly two entries: the ptt folder and the Download folder are not in the quick result.
        assertEquals(2, found.size());
        assertEquals(Long.valueOf(4096), found.get(root + "/tencent/MicroMsg/CheckResUpdate"));
        assertEquals(Long.valueOf(2048), found.get(root + "/tencent/MicroMsg/xlog"));
    }

    @Test
    public void deepScanAlsoResolvesPatternRules() {
        Map<String, Long> found = scan(new GarbageScanner(app(), false));

        // The ptt folder sits under the numeric folder 123456. It appears only in this scan, which
        // makes three entries together with the two quick-scan folders.
        assertEquals(Long.valueOf(3072), found.get(root + "/tencent/MobileQQ/123456/ptt"));
        assertEquals(3, found.size());
    }

    @Test
    public void aWhitelistedPackageIsLeftOut() throws Exception {
        CleanInfo keep = new CleanInfo();
        keep.pkg = "com.tencent.mm";
        assertTrue(CleanDatabase.getInstance(app()).addGarbage(keep));
        AppInfoCache.getInstance().refresh(true);
        // The refresh completes on another thread, so this polls isMatch every 20 ms for up to 5
        // s. If the deadline passes, the loop simply ends and the empty-result assertion decides.
        long end = System.currentTimeMillis() + 5000;
        while (!AppInfoCache.getInstance().isMatch("com.tencent.mm", null) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        Map<String, Long> found = scan(new GarbageScanner(app(), true));

        assertTrue(found.isEmpty());
    }

    @Test
    public void quickScanGroupFindsAdFoldersBySaltedName() throws Exception {
        // The ad scan walks the storage root it read once when its class was loaded.
        String adRoot = SdcardScanTask.externalStoragePath;
        // These files go under SdcardScanTask's own root, which is not necessarily root.
        write(new File(adRoot, "youmicache/ad1.dat"), 2048);
        write(new File(adRoot, "tencent/ams/banner.png"), 1024);
        final FullCacheTaskGroup group = new FullCacheTaskGroup(app());

        // The app runs the group off the main thread: the system cache sizes answer on the main looper.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                group.execute(true);
            }
        });
        // A daemon thread, so a worker still running after the deadline does not keep the JVM
        // alive.
        worker.setDaemon(true);
        worker.start();
        // Idles the main looper every 20 ms until the worker ends, for up to 20 s. After the
        // deadline the test goes on with whatever the tasks hold.
        long end = System.currentTimeMillis() + 20000;
        while (worker.isAlive() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            worker.join(20);
        }

        List<CleanFileInfo> ads = null;
        for (CleanTask task : group.getTasks()) {
            // Only the task of type 21 is read, cast to SdcardScanTask. If no task has that type,
            // ads stays null and the loop below throws.
            if (task.getType() == 21) {
                ads = ((SdcardScanTask) task).getScannedFiles();
            }
        }
        Map<String, Long> found = new HashMap<String, Long>();
        for (CleanFileInfo info : ads) {
            found.put(info.getPath(), info.getSize());
        }
        assertEquals(Long.valueOf(2048), found.get(adRoot + "/youmicache"));
        assertEquals(Long.valueOf(1024), found.get(adRoot + "/tencent/ams"));
        // The folder from setUp that holds CheckResUpdate and xlog must not be reported as an ad
        // folder.
        assertFalse(found.containsKey(adRoot + "/tencent/MicroMsg"));
    }

    @Test
    public void cleaningDeletesTheCheckedFoldersOnly() {
        GarbageScanner scanner = new GarbageScanner(app(), false);
        scanner.execute(true);
        for (PackageCleanItem item : scanner.getScanResult()) {
            // Every item except the xlog folder is checked, so xlog must survive the clean.
            item.setChecked(!item.getName().endsWith("/xlog"));
        }

        CleanTask cleaner = CleanerFactory.createCleaner(app(), scanner, CleanMode.deapclean);
        cleaner.execute(true);

        assertTrue(cleaner instanceof FileCleanTask);
        assertFalse(new File(root, "tencent/MicroMsg/CheckResUpdate").exists());
        assertFalse(new File(root, "tencent/MobileQQ/123456/ptt").exists());
        // The two checked folders are gone while the xlog file remains. The Download file was
        // never in the result.
        assertTrue(new File(root, "tencent/MicroMsg/xlog/today.xlog").exists());
        assertTrue(new File(root, "tencent/MicroMsg/Download/keep.jpg").exists());
    }
}
