/*
 * Checks that the 'shortcut' module turns install and uninstall calls into launcher broadcasts,
 * read back from Robolectric's record of sent broadcasts. The install is checked field by field on
 * the last recorded broadcast; an uninstall may send several, so each broadcast sent after the
 * install is checked.
 */
package com.lansavik.module.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.mirilio.R;
import com.lansavik.module.shortcut.plugin.ModuleShortCutRegister;
import com.mirilio.IModuleLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The "shortcut" module sends the launcher's install and uninstall broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutModuleTest {

    @Test
    public void installsAndRemovesShortcutsByBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleOperator.registerWith(new ModuleShortCutRegister());
        IModuleLauncher launcher = ModuleOperator.getModule("shortcut", IModuleLauncher.class);
        assertNotNull(launcher);
        // init has to report success before the shortcut calls below.
        assertTrue(launcher.init(app));

        Intent target = new Intent("com.lansavik.test.OPEN_BOOST");
        launcher.installShortcut("Boost", R.drawable.icon, false, target);

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The install is the last broadcast recorded, after any that init sent.
        Intent install = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        assertEquals("Boost", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        // The default given is true, so this passes only if the extra is present and false.
        assertFalse(install.getBooleanExtra("duplicate", true));
        Intent opened = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("com.lansavik.test.OPEN_BOOST", opened.getAction());
        Intent.ShortcutIconResource icon = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        // The icon is given as a resource of this app's package, not as a bitmap.
        assertEquals(app.getPackageName(), icon.packageName);

        // Everything recorded from this index on was sent by the uninstall call.
        int before = sent.size();
        launcher.uninstallShortcut(R.string.app_name, target);
        List<Intent> removes = new ArrayList<Intent>(shadowOf(app).getBroadcastIntents().subList(before,
                shadowOf(app).getBroadcastIntents().size()));
        assertFalse(removes.isEmpty());
        for (Intent remove : removes) {
            assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", remove.getAction());
            // Here the name comes from a string id; each remove must carry a non-empty name.
            assertFalse(remove.getStringExtra(Intent.EXTRA_SHORTCUT_NAME).isEmpty());
        }
    }
}
