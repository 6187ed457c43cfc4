/*
 * Checks that StatsReporter events show up in MobclickAgent's records with the event name and its
 * parameter. last reads the newest record, so each check sees only the event just reported; it
 * throws if there are no records.
 */
package com.lansavik.clean.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Usage events reach the analytics stand-in, under the names the screens call. */
@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {

    private static String last() {
        List<String> records = MobclickAgent.getRecords();
        return records.get(records.size() - 1);
    }

    @Test
    public void eventsAreRecordedWithTheirParameters() {
        StatsReporter.getInstance().reportOpen();
        assertEquals("event:overall_open", last());

        StatsReporter.getInstance().reportAppDisableYes("com.example.news");
        // Only the start and the end are checked, so the parameter key between the braces can be
        // anything.
        assertTrue(last(), last().startsWith("event:app_disable_y{"));
        assertTrue(last(), last().endsWith("=com.example.news}"));

        StatsReporter.getInstance().reportMainItemClick(3);
        assertTrue(last(), last().startsWith("event:main_item{"));
        assertTrue(last(), last().endsWith("=3}"));
    }
}
