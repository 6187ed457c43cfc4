/*
 * Drives the rule database update against a LocalServer whose URL is put in the
 * clean.server.products system property, with Wi-Fi shown as connected. The first test serves an
 * update answer and a zipped SQLite database and starts the check. It polls until db_clean.cfg
 * appears, then checks the request, the saved config and the new rule. The second test parses an
 * answer whose hash belongs to other data and expects nothing to be installed.
 */
package com.lansavik.clean.dbupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.lansavik.clean.cache2.CleanCacheDb;
import com.lansavik.clean.helper.AppSettings;
import com.lansavik.clean.scan.EngineTestSupport;
import com.lansavik.clean.scan.LocalServer;
import com.mirilio.model.ItemInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import z.hol.util.crypto.Md5Utils;

/** The rule-DB update: checks a local server, downloads the new rules, puts them in place. */
@RunWith(RobolectricTestRunner.class)
public class RuleDbUpdateTest {

    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Both singletons are reset so the manager and cache database of each test start from this
        // test's application.
        EngineTestSupport.resetSingletons(CleanDbManager.class, CleanCacheDb.class);
        app = RuntimeEnvironment.getApplication();
        server = new LocalServer();
        System.setProperty("clean.server.products", server.url());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connectivity shadow reports a connected Wi-Fi network as the active one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty("clean.server.products");
    }

    /**
     * Builds a one-row cache_data SQLite database in the cache folder and returns it zipped as the
     * single entry clean_data.db.
     */
    private byte[] zippedRules() throws Exception {
        File db = new File(app.getCacheDir(), "served.db");
        SQLiteDatabase sql = SQLiteDatabase.openOrCreateDatabase(db, null);
        sql.execSQL("CREATE TABLE cache_data (_id INTEGER PRIMARY KEY, pkgname TEXT, pathtype INTEGER,"
                + " pathstring TEXT, cleantype INTEGER, cleanoperation INTEGER, contenttype INTEGER,"
                + " privacytype INTEGER, needcheck INTEGER, cleanmediaflag INTEGER, strallshowinfo TEXT)");
        // Only some columns are filled; the row maps package com.example.newapp to the relative
        // path newapp/cache.
        sql.execSQL("INSERT INTO cache_data (pkgname, pathtype, pathstring, cleantype, contenttype, strallshowinfo)"
                + " VALUES (?, 1, ?, 1, 1, ?)", new Object[] {"com.example.newapp", "newapp/cache", "New app cache"});
        sql.close();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("clean_data.db"));
            zip.write(Files.readAllBytes(db.toPath()));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    @Test
    public void aNewerRuleDatabaseIsDownloadedAndUsed() throws Exception {
        CleanDbManager manager = CleanDbManager.getInstance();
        manager.init(app);
        JSONObject data = new JSONObject();
        data.put(UpdateKeys.stateFlagKey, true);
        data.put(UpdateKeys.versionCodeKey, 7);
        data.put("DownUrl", server.url() + "/rules/clean_data.db.zip");
        byte[] zip = zippedRules();
        // The Hash sent is the MD5 of the exact zip bytes served, so the downloaded archive
        // matches it.
        data.put("Hash", Md5Utils.md5(zip));
        server.answer("/api/checkupdate", new JSONObject().put("data", data).toString());
        server.answer("/rules/clean_data.db.zip", zip);

        manager.startUpdateCheck();
        File config = new File(app.getFilesDir(), "db_clean.cfg");
        // The update finishes on its own schedule. The loop idles the main looper every 50 ms
        // until the config file exists or 20 seconds pass.
        long end = System.currentTimeMillis() + 20000;
        while (!config.exists() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        assertTrue(server.requests.get(0).contains("productCode=cleandata"));
        assertTrue(config.exists());
        JSONObject saved = new JSONObject(new String(Files.readAllBytes(config.toPath()), "UTF-8"));
        // The saved config keeps the version from the answer under b (7) and the database file
        // name under a.
        assertEquals(7, saved.getInt("b"));
        assertEquals("clean_data.db", saved.getString("a"));
        AppSettings.getInstance().setNotifyEnabled(true);
        List<ItemInfo> rules = CleanCacheDb.getInstance(app).findItems("com.example.newapp");
        assertEquals(1, rules.size());
        // The rule's key is the relative path joined onto external storage, so newapp/cache
        // becomes that folder under the storage root.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "newapp/cache").getAbsolutePath(),
                rules.get(0).key);
    }

    @Test
    public void rulesWhoseHashDoesNotMatchAreNotInstalled() throws Exception {
        CleanDbManager manager = CleanDbManager.getInstance();
        manager.init(app);
        server.answer("/rules/clean_data.db.zip", zippedRules());
        JSONObject data = new JSONObject().put("DownUrl", server.url() + "/rules/clean_data.db.zip")
                .put("Hash", Md5Utils.md5("another archive"));
        UpdateResult result = UpdateResult.parse(app, new JSONObject().put("data", data).toString());

        // downloadAndApply returns false, and neither the database nor the config file is written
        // to the files folder.
        assertFalse(new DbDownloadTask(manager, result).downloadAndApply());
        assertFalse(new File(app.getFilesDir(), "clean_data.db").exists());
        assertFalse(new File(app.getFilesDir(), "db_clean.cfg").exists());
    }
}
