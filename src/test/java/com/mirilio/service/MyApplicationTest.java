/*
 * Checks the module registry as it stands after Robolectric starts MyApplication. Each module name
 * must resolve through ModuleOperator.getModule to an object of the expected contract type. The
 * first test covers every name listed, including firewall, which resolves to two different objects
 * for IModuleFireWall and IModuleNavigator. The second test checks that
 * ModuleRegistrar.registerModule returns false for the given registrar name. It also checks that
 * IntentController's shared instance starts settings, the about module and feedback from a plain
 * host activity, the last of them as MajorCommonActivity.
 */
package com.mirilio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lansavik.baseui.framework.Module;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.modules.callback.BundleHandler;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.modules.loading.LoadingHost;
import com.lansavik.modules.recommend.RecommendModule;
import com.mirilio.IModuleAppScanner;
import com.mirilio.IModuleBase;
import com.mirilio.IModuleCallback;
import com.mirilio.IModuleChecker;
import com.mirilio.IModuleFileExplor;
import com.mirilio.IModuleFireWall;
import com.mirilio.IModuleHost;
import com.mirilio.IModuleJunkCleaner;
import com.mirilio.IModuleLauncher;
import com.mirilio.IModuleNavigator;
import com.mirilio.IModuleProvider;
import com.mirilio.IModuleService;
import com.mirilio.IModuleSetting;
import com.mirilio.IModuleStateChecker;
import com.mirilio.IModuleStatus;
import com.mirilio.ui.controller.IntentController;
import com.mirilio.ui.controller.ModuleNavigatorImpl;

import com.mirilio.ThisMachine;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @BeforeClass
    public static void serversOnThisMachine() {
        ThisMachine.pointServers();
    }

    private static void assertRegistered(String name, Class<? extends Module> type) {
        // The failure message names the module and the expected type, for example "cads as
        // EntryProvider".
        assertNotNull(name + " as " + type.getSimpleName(), ModuleOperator.getModule(name, type));
    }

    @Test
    public void everyRegistrarOfTheTreeIsRegisteredAtStart() {
        // Robolectric creates the manifest's application before each test; this fails first if
        // that application is not MyApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertRegistered("cads", EntryProvider.class);
        assertRegistered("virus_scan", IModuleCallback.class);
        assertRegistered("autoStart", IModuleAppScanner.class);
        assertRegistered("app_manager", IModuleBase.class);
        assertRegistered("clean_privacy", IModuleProvider.class);
        assertRegistered("gamespeedup", IModuleChecker.class);
        assertRegistered("traffic", IModuleHost.class);
        assertRegistered("phonespeedup", IModuleStatus.class);
        assertRegistered("setting", IModuleSetting.class);
        assertRegistered("clean_garbage", IModuleJunkCleaner.class);
        assertRegistered("module_floatview", IModuleService.class);
        assertRegistered("clean_about", IModuleStateChecker.class);
        assertRegistered("file_explor", IModuleFileExplor.class);
        assertRegistered("shortcut", IModuleLauncher.class);
        assertRegistered("phoneinfo", BundleHandler.class);
        assertRegistered("download", LoadingHost.class);
        assertRegistered("recommend", RecommendModule.class);
        // One name, two contracts: the firewall module and the app's navigator.
        assertRegistered("firewall", IModuleFireWall.class);
        // Under the same name, the navigator contract must resolve to ModuleNavigatorImpl.
        assertTrue(ModuleOperator.getModule("firewall", IModuleNavigator.class) instanceof ModuleNavigatorImpl);
        // The two contracts must resolve to distinct objects, not one object serving both.
        assertNotSame(ModuleOperator.getModule("firewall", IModuleFireWall.class),
                ModuleOperator.getModule("firewall", IModuleNavigator.class));
    }

    @Test
    public void absentRegistrarIsSkippedAndInjectedControllerOpensModules() {
        assertFalse(ModuleRegistrar.registerModule("com.lansavik.ga.plugin.ModuleGaRegister"));

        // A bare Activity is enough as host; each getNextStartedActivity call takes the next
        // recorded intent, so the three checks consume them in order.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IntentController.getInstance().startSettings(host));
        assertNotNull(shadowOf(host).getNextStartedActivity());
        assertTrue(IntentController.getInstance().openAboutModule(host));
        assertNotNull(shadowOf(host).getNextStartedActivity());
        assertTrue(IntentController.getInstance().startFeedback(host));
        // Feedback must open through MajorCommonActivity, checked by the component's class name.
        assertEquals(MajorCommonActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
