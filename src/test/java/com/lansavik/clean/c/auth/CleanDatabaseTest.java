/*
 * Adds two packages to CleanDatabase's process clean list through two different calls, reads both
 * back, then removes one and checks only the other stays with its type.
 */
package com.lansavik.clean.c.auth;

import static org.junit.Assert.assertEquals;

import com.lansavik.clean.c.model.CleanFlag;
import com.lansavik.clean.scan.EngineTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The process white list in auth.db: added, listed under the names the screens read, removed. */
@RunWith(RobolectricTestRunner.class)
public class CleanDatabaseTest {

    private CleanDatabase db;

    @Before
    public void setUp() throws Exception {
        // The CleanDatabase singleton is reset first, so getInstance below creates it again for
        // this test's application.
        EngineTestSupport.resetSingletons(CleanDatabase.class);
        db = CleanDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void processWhiteListAddListRemove() {
        db.addToWhiteList("com.example.chat", 0);
        db.setProcessClean("com.example.game", 1);

        List<CleanFlag> flags = db.listProcessClean();
        assertEquals(2, flags.size());
        // addToWhiteList with 0 shows up as type 0 in the same list that setProcessClean writes
        // to.
        assertEquals(0, db.getProcessCleanType("com.example.chat"));

        db.removeProcessClean("com.example.chat");
        flags = db.listProcessClean();
        assertEquals(1, flags.size());
        assertEquals("com.example.game", flags.get(0).name);
        assertEquals(1, flags.get(0).type);
    }
}
