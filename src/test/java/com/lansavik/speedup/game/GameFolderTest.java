/*
 * Lists one game, opens the game folder through the "gamespeedup" module from a plain activity,
 * and builds the started FolderActivity. The test checks the grid's two cells, clicks the add
 * cell, and checks the picker intent it starts.
 */
package com.lansavik.speedup.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.speedup.SpeedupTestSupport;
import com.lansavik.speedup.game.plugin.ModuleGameSpeedupRegister;
import com.mirilio.IModuleChecker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game folder window: one cell per listed game, then an "add" cell that opens the game picker.
 */
@RunWith(RobolectricTestRunner.class)
public class GameFolderTest {

    @Test
    public void showsTheListedGamesAndAnAddCell() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpeedupTestSupport.install(app, "com.example.kart", "Kart");
        // State 0 makes Kart a listed game, which gives the folder its single game cell.
        CleanDatabase.getInstance(app).updatePackageState("com.example.kart", 0);

        ModuleOperator.registerWith(new ModuleGameSpeedupRegister());
        IModuleChecker module = ModuleOperator.getModule("gamespeedup", IModuleChecker.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(module.openGameFolder(host));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), started.getComponent().getClassName());
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class, started).setup().get();
        // One 50 ms run of the looper lets the grid's adapter fill before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        GridView grid = (GridView) folder.findViewById(android.R.id.list);
        assertNotNull(grid);
        // One listed game plus the add cell gives 2.
        assertEquals(2, grid.getAdapter().getCount());
        FolderAppInfo game = (FolderAppInfo) grid.getAdapter().getItem(0);
        assertEquals("Kart", game.label);
        FolderAppInfo add = (FolderAppInfo) grid.getAdapter().getItem(1);
        // The add cell is the one without package info.
        assertNull(add.packageInfo);

        // Clicking position 1, the add cell, must start the picker fragment with the game type.
        folder.onItemClick(grid, null, 1, 1);
        Intent picker = shadowOf(folder).getNextStartedActivity();
        assertEquals(UpSpeedPacListFragment.class.getName(), picker.getStringExtra("fragmentName"));
        assertEquals(ClearGameUpspeedFragment.TYPE_GAME, picker.getIntExtra("type", -1));
    }
}
