/*
 * Tests the firewall's two parts against SuProcess, which records the commands it is given;
 * setRootGranted decides whether root is available. ToggleHelper turns a package's blocked state
 * on one network into iptables and ip6tables commands for its uid. RuleStore keeps one rule per
 * package.
 */
package com.lansavik.clean.firewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lansavik.clean.firewall.control.ToggleHelper;
import com.lansavik.clean.firewall.model.AppRuleItem;
import com.lansavik.clean.firewall.store.RuleStore;
import com.lansavik.clean.firewall.ui.NetworkType;
import com.lansavik.clean.scan.EngineTestSupport;
import com.lansavik.shell.ShellManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.shell.SuProcess;

/** Firewall switches: iptables rules by uid through root, and the stored choice. */
@RunWith(RobolectricTestRunner.class)
public class FirewallTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        EngineTestSupport.resetSingletons(RuleStore.class);
        // ShellManager's static shell field is cleared by reflection so no shell from an earlier
        // test is reused.
        java.lang.reflect.Field shell = ShellManager.class.getDeclaredField("shell");
        shell.setAccessible(true);
        shell.set(null, null);
        SuProcess.clearCommands();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Root is withdrawn after each test so the next one starts without it.
        SuProcess.setRootGranted(false);
    }

    private static AppRuleItem app(String pkg, int uid) {
        AppRuleItem item = new AppRuleItem();
        item.packageName = pkg;
        item.appName = pkg;
        item.uid = uid;
        return item;
    }

    @Test
    public void blockingNeedsRootAndThenSendsTheUidRules() {
        AppRuleItem video = app("com.example.video", 10123);

        // Without root the toggle fails and no command is sent.
        assertFalse(ToggleHelper.toggle(context, NetworkType.TYPE_DATA_NET, video));
        assertTrue(SuProcess.getCommands().isEmpty());

        SuProcess.setRootGranted(true);
        assertTrue(ToggleHelper.toggle(context, NetworkType.TYPE_DATA_NET, video));
        // The item is not yet blocked on data, so the toggle appends (-A) REJECT rules for uid
        // 10123 on rmnet+ interfaces, once for IPv4 and once for IPv6.
        assertEquals(Arrays.asList(
                "iptables -A OUTPUT -o rmnet+ -m owner --uid-owner 10123 -j REJECT",
                "ip6tables -A OUTPUT -o rmnet+ -m owner --uid-owner 10123 -j REJECT"),
                SuProcess.getCommands());

        SuProcess.clearCommands();
        video.wifiBlocked = true;
        assertTrue(ToggleHelper.toggle(context, NetworkType.TYPE_WIFI, video));
        // With wifiBlocked already true, the toggle deletes (-D) the wlan+ rule instead, which
        // unblocks Wi-Fi.
        assertEquals("iptables -D OUTPUT -o wlan+ -m owner --uid-owner 10123 -j REJECT",
                SuProcess.getCommands().get(0));
    }

    @Test
    public void theChoiceIsStoredPerPackage() {
        RuleStore store = RuleStore.getInstance(context);
        AppRuleItem video = app("com.example.video", 10123);
        video.dataBlocked = true;
        assertTrue(store.saveRule(video));
        AppRuleItem mail = app("com.example.mail", 10124);
        assertTrue(store.saveRule(mail));
        mail.wifiBlocked = true;
        // Saving mail again after setting wifiBlocked replaces its stored rule, as the lookup
        // below returns the new flags.
        assertTrue(store.saveRule(mail));

        AppRuleItem found = store.findRule("com.example.mail");
        assertFalse(found.dataBlocked);
        assertTrue(found.wifiBlocked);

        store.removeRule("com.example.video");
        // After removeRule the package has no stored rule, and findRule returns null.
        assertEquals(null, store.findRule("com.example.video"));
    }
}
