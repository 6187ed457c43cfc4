package com.lansavik.clean.ui;

import static com.lansavik.clean.ui.FakeProviders.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.checklist.CheckableItemList;
import com.lansavik.clean.checklist.ScanItem;
import com.lansavik.clean.module.R;
import com.lansavik.majorui.MajorCommonActivity;
import com.mirilio.IModuleProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The privacy cleaner, opened through the module the app registers, scans the call log into its
 * manual-clear group.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyScanUiTest {

    @Test
    public void scansThroughTheModule() throws Exception {
        FakeProviders.contacts();
        FakeProviders.Calls calls = FakeProviders.calls();
        calls.add("_id", 1L, "number", "5551", "type", 1, "name", null, "duration", 10L, "date", 1000L);
        IModuleProvider module = ModuleOperator.getModule("clean_privacy", IModuleProvider.class);
        assertNotNull(module);
        Activity host = Robolectric.buildActivity(Activity.class).create().visible().start().postCreate(null).resume().get();
        assertTrue(module.open(host));
        Intent started = shadowOf(host).getNextStartedActivity();
        ActivityController<MajorCommonActivity> controller = Robolectric.buildActivity(MajorCommonActivity.class, started).create().visible().start().postCreate(null).resume();
        MajorCommonActivity activity = controller.get();
        final ClearPrivacyFragment page = (ClearPrivacyFragment) activity.getSupportFragmentManager().findFragmentByTag("main");
        assertNotNull(page);
        waitFor(new FakeProviders.Condition() {
            @Override
            public boolean met() {
                return page.state == ClearState.SCAN_FINISH && page.groupAdapter != null;
            }
        });
        // The manual-clear group lists the call log (category 17) with its one call.
        ScanItem callLog = null;
        for (CheckableItemList group : page.groupAdapter.getGroups()) {
            if (group.getOwner().getTitleRes() == R.string.privacy_title_handle_clear_cache && group.getItems() != null) {
                for (ScanItem item : group.getItems()) {
                    if (item.getCategory() == 17) {
                        callLog = item;
                    }
                }
            }
        }
        assertNotNull(callLog);
        assertEquals(1, callLog.getCount());
        // Closing the screen stops its scan tasks, so they don't hold the shared task pool.
        controller.pause().stop().destroy();
    }
}
