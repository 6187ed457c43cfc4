/*
 * Checks that RatePrompter asks for a rating after the fifth recorded cleanup and not before, and
 * that showing the dialog clears that state. Before each test the prompter is reset, and it is
 * given a resumed, visible activity as the host for its dialog.
 */
package com.lansavik.clean.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.lansavik.clean.setting.service.RatePrompter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The rating prompt comes after five cleanups, and showing it starts the count again.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {

    @Before
    public void setUp() {
        ServiceTestSupport.resetSettings();
        ServiceTestSupport.resetInstance(RatePrompter.class);
    }

    @Test
    public void promptsAfterFiveCleanupsThenCountsAgain() {
        Activity host = Robolectric.buildActivity(Activity.class).create().visible().start().postCreate(null).resume().get();
        RatePrompter prompter = RatePrompter.getInstance();
        prompter.setHost(host);
        for (int i = 0; i < 4; i++) {
            // Each cleanup records 10 << 20 bytes, that is 10 MiB; the first four leave the prompt
            // off.
            prompter.recordCleanup(10L << 20);
            assertFalse(prompter.shouldShowRating());
        }
        prompter.recordCleanup(10L << 20);
        assertTrue(prompter.shouldShowRating());

        prompter.showRatingDialog();
        // Runs what the dialog posted to the main looper before the prompt state is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompter.shouldShowRating());
    }
}
