/*
 * Builds MajorCommonActivity around ListPage, named by class in createIntent, and checks two
 * things the activity offers its pages. One test drops the network, sends the connectivity
 * broadcast and counts calls to a registered ActivityListener. The other checks the pinned layout
 * and string ids, finds the hosted fragment by the tag 'main', then shows a BottomSlideDialog in
 * the activity's bottom dialog and clicks its OK button.
 */
package com.lansavik.majorui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * MajorCommonActivity hosts a fragment by class name; the fragment's layout and the bottom sheet
 * are found through the numeric ids the code holds, so a drifted pin fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class MajorCommonActivityTest {

    /** A page whose layout is given by its numeric id, as the project's fragments do. */
    public static class ListPage extends MajorFragment {
        /**
         * Returns a numeric layout id, whose pinned value the second test checks.
         */
        @Override
        protected int getLayoutResId() {
            return LayoutRes.inc_list_empty;
        }

        /**
         * Called once the content view exists, so empty_tip can be found in it; the text is set
         * from a string id, not a literal.
         */
        @Override
        protected void initViews() {
            ((TextView) getContentView().findViewById(ResIds.empty_tip)).setText(ResourceIds.global_dialog_title);
        }
    }

    @Test
    public void losingEveryNetworkTellsTheActivityListeners() {
        Context app = RuntimeEnvironment.getApplication();
        MajorCommonActivity activity = Robolectric.buildActivity(MajorCommonActivity.class,
                MajorCommonActivity.createIntent(app, ListPage.class.getName(), null)).setup().get();
        // An array lets the anonymous listener count; one broadcast must give exactly one call.
        final int[] told = {0};
        activity.addListener(new com.lansavik.baseui.app.ActivityListener() {
            @Override
            public void onEvent() {
                told[0]++;
            }
        });
        // With no active network at all, every connection is lost, which is the case the listeners
        // hear about.
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the queued receiver so the listener has been called before the count is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, told[0]);
    }

    @Test
    public void hostsFragmentAndShowsBottomSlideDialog() {
        // Fails if the generated layout id has moved away from the value the code holds.
        assertEquals(0x7f030062, LayoutRes.inc_list_empty);
        MajorCommonActivity activity = Robolectric.buildActivity(MajorCommonActivity.class,
                MajorCommonActivity.createIntent(RuntimeEnvironment.getApplication(), ListPage.class.getName(), null))
                .setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("main");
        assertTrue(page instanceof ListPage);
        TextView tip = (TextView) page.getView().findViewById(ResIds.empty_tip);
        assertEquals("Tip", tip.getText().toString());
        // The pinned string id must resolve to the same text ListPage set.
        assertEquals("Tip", activity.getString(0x7f0701e2));

        BottomSlideDialog dialog = new BottomSlideDialog(activity, activity.getBottomDialog());
        dialog.setTitle("Update");
        final boolean[] clicked = {false};
        dialog.setOkButton("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked[0] = true;
            }
        });
        dialog.show();
        assertTrue(activity.getBottomDialog().isShowing());
        TextView title = (TextView) activity.getBottomDialog().getSlideView().findViewById(ResIds.title);
        assertNotNull(title);
        assertEquals("Update", title.getText().toString());

        // The click is handled through the looper; after idling, the listener has run and the
        // dialog is dismissed.
        activity.getBottomDialog().getSlideView().findViewById(ResIds.ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(clicked[0]);
        assertFalse(activity.getBottomDialog().isShowing());
    }
}
