package com.lansavik.clean.ui;

import static com.lansavik.clean.setting.ServiceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.checklist.CheckableItemList;
import com.lansavik.clean.checklist.ScanItem;
import com.lansavik.clean.module.R;
import com.lansavik.clean.scan.EngineTestSupport;
import com.lansavik.majorui.MajorCommonActivity;
import com.mirilio.IModuleProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * The privacy cleaner, opened through the module the app registers, scans the call log into its
 * manual-clear group, and its clean button clears the app traces a user ticks.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyScanUiTest {

    /** Opens the screen through the "clean_privacy" module. */
    private static ActivityController<MajorCommonActivity> open() {
        IModuleProvider module = ModuleOperator.getModule("clean_privacy", IModuleProvider.class);
        assertNotNull(module);
        Activity host = Robolectric.buildActivity(Activity.class).create().visible().start().postCreate(null).resume().get();
        assertTrue(module.open(host));
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(MajorCommonActivity.class, started).create().visible().start().postCreate(null).resume();
    }

    /** The screen's page once its scan has set the result groups. */
    private static ClearPrivacyFragment scanned(ActivityController<MajorCommonActivity> controller) throws Exception {
        final ClearPrivacyFragment page = (ClearPrivacyFragment) controller.get().getSupportFragmentManager().findFragmentByTag("main");
        assertNotNull(page);
        waitFor(new com.lansavik.clean.setting.ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return page.state == ClearState.SCAN_FINISH && page.groupAdapter != null;
            }
        });
        return page;
    }

    @Test
    public void scansThroughTheModule() throws Exception {
        FakeProviders.contacts();
        FakeProviders.Calls calls = FakeProviders.calls();
        calls.add("_id", 1L, "number", "5551", "type", 1, "name", null, "duration", 10L, "date", 1000L);
        ActivityController<MajorCommonActivity> controller = open();
        ClearPrivacyFragment page = scanned(controller);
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

    @Test
    @Config(qualifiers = "h1000dp") // tall enough for every row of the result list to be laid out
    public void cleanButtonClearsTheTickedTraces() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File qqFile = EngineTestSupport.file("tencent/QQfile_recv/photos/a.jpg", 100);
        ClipboardManager clipboard = (ClipboardManager) EngineTestSupport.app().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText("card 1234 5678");
        ActivityController<MajorCommonActivity> controller = open();
        final ClearPrivacyFragment page = scanned(controller);
        // Only a browser item comes ticked, and there is no browser provider on API 35: the user
        // ticks the QQ-file and clipboard rows, then presses clean.
        int ticked = 0;
        for (int i = 0; i < page.expandableList.getChildCount(); i++) {
            View box = page.expandableList.getChildAt(i).findViewById(R.id.app_checkbox);
            if (box != null && box.getVisibility() == View.VISIBLE) {
                box.performClick();
                ticked++;
            }
        }
        assertEquals(2, ticked);
        page.onekeyCleanButton.performClick();
        waitFor(new com.lansavik.clean.setting.ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return page.state == ClearState.CLEAN_FINISH;
            }
        });
        assertFalse(qqFile.exists());
        assertTrue(TextUtils.isEmpty(clipboard.getText()));
        assertEquals(page.getString(R.string.btn_finish), page.onekeyCleanButton.getText().toString());
        assertEquals(page.getString(R.string.privacy_clear_total, 2), page.scanLogText.getText().toString());
        controller.pause().stop().destroy();
    }
}
