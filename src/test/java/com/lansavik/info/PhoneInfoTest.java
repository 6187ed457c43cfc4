/*
 * Launches the phone-info page with no active network and checks the short list against the
 * device's own values. Memory info is set with 512 MiB available, the page is launched through the
 * registered module, and the test waits for its items. The expected memory text is rebuilt from
 * StorageMemory's sizes: used, a slash, then total. valueOf reads a row's shown value by its
 * title.
 */
package com.lansavik.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.StorageMemory;
import com.lansavik.info.items.BaseInfoItem;
import com.lansavik.info.items.PhoneInfoItem;
import com.lansavik.info.plugin.ModulePhoneInfoRegister;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.modules.callback.BundleHandler;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Phone info from the "phoneinfo" module, offline: the short list shows the device's brand and
 * model and its memory figure (used over total, from the activity manager and /proc/meminfo).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneInfoTest {

    @Test
    public void offlineListShowsDeviceAndMemoryFigures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network sends the page down its offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 512 shifted left by 20 is 536,870,912 bytes, 512 MiB; the same figure is subtracted
        // below.
        memory.availMem = 512L << 20;
        shadowOf(am).setMemoryInfo(memory);

        ModuleOperator.registerWith(new ModulePhoneInfoRegister());
        BundleHandler module = ModuleOperator.getModule("phoneinfo", BundleHandler.class);
        assertTrue(module.launch(app));
        MajorCommonActivity activity = Robolectric.buildActivity(MajorCommonActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        PhoneInfoFragment page = (PhoneInfoFragment) activity.getSupportFragmentManager().findFragmentByTag("main");
        assertNotNull(page);
        // Items are built off the main thread; each pass delivers 50 ms of posted main-looper work
        // and sleeps 10 ms for the worker, for up to 300 passes.
        for (int i = 0; i < 300 && page.infoItems == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertNotNull(page.infoItems);

        // sizes[1] is taken as the total: a total of 2048 MiB would give a used figure of 1536 MiB
        // before the slash and 2048 MiB after it.
        long[] sizes = StorageMemory.getMemorySizes(app);
        String expectedMemory = FileSizeFormatter.formatFileSize(sizes[1] - (512L << 20), false, null) + "/"
                + FileSizeFormatter.formatFileSize(sizes[1], true, null);
        assertEquals(Build.BRAND, valueOf(page, page.getString(R.string.phone_brand)));
        assertEquals(Build.MODEL, valueOf(page, page.getString(R.string.phone_device)));
        assertEquals(expectedMemory, valueOf(page, page.getString(R.string.phone_main_memery)));
    }

    /**
     * Returns the IdRes2.value text of the first PhoneInfoItem titled title, inflated into a spare
     * FrameLayout; fails the test if none matches.
     */
    private static String valueOf(PhoneInfoFragment page, String title) {
        for (BaseInfoItem item : page.infoItems) {
            if (item instanceof PhoneInfoItem && title.equals(String.valueOf(item.getTitle()))) {
                View row = item.getItemView(null, new FrameLayout(page.getActivity()));
                return ((TextView) row.findViewById(IdRes2.value)).getText().toString();
            }
        }
        throw new AssertionError("no row " + title);
    }
}
