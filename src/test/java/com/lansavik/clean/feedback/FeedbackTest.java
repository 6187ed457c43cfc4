/*
 * Opens MgFeedbackActivity and checks that the reply list starts with one item of view type 0. It
 * then types text, taps send, and checks that a second item of view type 1 is appended and the
 * input is emptied.
 */
package com.lansavik.clean.feedback;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lansavik.mirilio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The feedback conversation: a welcome message, then what the user sends, kept in order. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sentTextJoinsTheConversationAfterTheWelcome() {
        MgFeedbackActivity activity = Robolectric.buildActivity(MgFeedbackActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.fb_reply_list);
        assertEquals(1, list.getAdapter().getItemCount());
        // View type 0 is the welcome entry; type 1, checked below, is the user's own message.
        assertEquals(0, list.getAdapter().getItemViewType(0));

        ((EditText) activity.findViewById(R.id.fb_reply_content)).setText("The deep clean stops at 80%");
        activity.findViewById(R.id.fb_send).performClick();
        // The main looper is idled so work that the send posts there has run before the list is
        // counted.
        ShadowLooper.idleMainLooper();

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(1));
        assertEquals("", ((EditText) activity.findViewById(R.id.fb_reply_content)).getText().toString());
    }
}
