/*
 * Builds a header view with LayoutManager.LayoutParams, measures it to exactly 320 by 48 pixels,
 * and reads the sizes ChildMetrics takes from it. The first reading is as an inline header; the
 * second adds the overlay flag to the same params.
 */
package com.lansavik.clean.recyclerlayout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Header geometry: an inline header takes its height; an overlay header takes none. */
@RunWith(RobolectricTestRunner.class)
public class ChildMetricsTest {

    @Test
    public void inlineHeaderTakesItsHeightOverlayHeaderNone() {
        LayoutManager layoutManager = new LayoutManager(RuntimeEnvironment.application);
        View header = new View(RuntimeEnvironment.application);
        LayoutManager.LayoutParams params = new LayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // isHeader together with HEADER_INLINE makes the view an inline header.
        params.isHeader = true;
        params.headerDisplay = LayoutManager.LayoutParams.HEADER_INLINE;
        header.setLayoutParams(params);
        // EXACTLY specs force a measured height of 48, even though the params ask for
        // WRAP_CONTENT.
        header.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));

        ChildMetrics inline = new ChildMetrics(layoutManager, header);
        // When inline, both the decorated height and the measured size equal the 48 pixels
        // measured.
        assertEquals(48, inline.decoratedHeight);
        assertEquals(48, inline.measuredSize);

        // params is the same object the view holds, so changing the flags changes the header
        // without setting the params again. The flags combine with a bitwise or.
        params.headerDisplay = LayoutManager.LayoutParams.HEADER_INLINE | LayoutManager.LayoutParams.HEADER_OVERLAY;
        assertEquals(0, new ChildMetrics(layoutManager, header).measuredSize);
    }
}
