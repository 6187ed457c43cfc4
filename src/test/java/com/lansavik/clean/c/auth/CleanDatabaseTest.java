package com.lansavik.clean.c.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lansavik.clean.c.model.CleanFlag;
import com.lansavik.clean.c.model.CleanInfo;
import com.lansavik.clean.scan.EngineTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** White lists in auth.db: added, listed under the names the screens read, removed. */
@RunWith(RobolectricTestRunner.class)
public class CleanDatabaseTest {

    private CleanDatabase db;

    @Before
    public void setUp() throws Exception {
        EngineTestSupport.resetSingletons(CleanDatabase.class);
        db = CleanDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void processWhiteListAddListRemove() {
        db.addToWhiteList("com.example.chat", 0);
        db.setProcessClean("com.example.game", 1);

        List<CleanFlag> flags = db.listProcessClean();
        assertEquals(2, flags.size());
        assertEquals(0, db.getProcessCleanType("com.example.chat"));

        db.removeProcessClean("com.example.chat");
        flags = db.listProcessClean();
        assertEquals(1, flags.size());
        assertEquals("com.example.game", flags.get(0).name);
        assertEquals(1, flags.get(0).type);
    }

    @Test
    public void garbageWhiteListRowsCarryTheirIdAndTime() {
        CleanInfo info = new CleanInfo();
        info.type = 3;
        info.pkg = "com.example.news";
        info.path = "/sdcard/news/cache";
        long before = System.currentTimeMillis();
        assertTrue(db.addGarbage(info));

        List<CleanInfo> rows = db.listGarbage();
        assertEquals(1, rows.size());
        CleanInfo row = rows.get(0);
        assertEquals("com.example.news", row.pkg);
        assertEquals("/sdcard/news/cache", row.path);
        assertTrue(row.time >= before);

        assertTrue(db.removeGarbage(row.id));
        assertTrue(db.listGarbage() == null || db.listGarbage().isEmpty());
    }
}
