/*
 * Lists one game, registers the navigator and shortcut modules, and initialises the shortcut
 * launcher. The test then opens the game folder screen and clicks its add button. It polls the
 * application's sent broadcasts for the launcher's install-shortcut action, then checks that
 * broadcast's name, its icon size against the folder background, and the intent it would open.
 */
package com.lansavik.speedup.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.speedup.SpeedupTestSupport;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.mirilio.R;
import com.lansavik.module.shortcut.plugin.ModuleShortCutRegister;
import com.mirilio.IModuleLauncher;
import com.mirilio.ui.BridgeActivity;
import com.mirilio.ui.controller.ModuleNavigatorRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The game folder shortcut maker: with a listed game, its button sends the launcher's install
 * broadcast with the folder icon, the "Games" name and an intent that opens the game folder.
 */
@RunWith(RobolectricTestRunner.class)
public class GameFolderShortcutTest {

    @Test
    public void sendsTheGameFolderShortcut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpeedupTestSupport.install(app, "com.example.kart", "Kart");
        // Stores Kart with state 0, as a listed game, so the folder has something to hold.
        CleanDatabase.getInstance(app).updatePackageState("com.example.kart", 0);

        ModuleOperator.registerWith(new ModuleNavigatorRegister());
        ModuleOperator.registerWith(new ModuleShortCutRegister());
        IModuleLauncher launcher = ModuleOperator.getModule("shortcut", IModuleLauncher.class);
        // The launcher module needs the application before it can send shortcut broadcasts.
        launcher.init(app);

        // Starts the screen by fragment class name; the intent is recorded and built by hand
        // below.
        MajorCommonActivity.start(app, GameFolederFragment.class.getName());
        MajorCommonActivity screen = Robolectric.buildActivity(MajorCommonActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("main"));
        screen.findViewById(IdRes2.add).performClick();

        Intent install = null;
        // Polls up to 250 rounds, rescanning every sent broadcast each round, and keeps the last
        // one with the install action.
        for (int i = 0; i < 250 && install == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction())) {
                    install = sent;
                }
            }
        }
        assertNotNull(install);
        assertEquals(app.getString(R.string.shortcut_name_game), install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Bitmap icon = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        Drawable bg = app.getResources().getDrawable(DrawableIds.folder_bg);
        // The icon bitmap must have the folder background's intrinsic size, e.g. a background 96
        // wide gives an icon 96 wide.
        assertEquals(bg.getIntrinsicWidth(), icon.getWidth());
        assertEquals(bg.getIntrinsicHeight(), icon.getHeight());
        Intent opens = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(BridgeActivity.class.getName(), opens.getComponent().getClassName());
        // BridgeActivity must receive "gamefolder" under toDst to route to the game folder.
        assertEquals("gamefolder", opens.getStringExtra("toDst"));
    }
}
