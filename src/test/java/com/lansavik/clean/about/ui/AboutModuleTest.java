/*
 * Runs the about module end to end. It finds the module through ModuleOperator and asks it to open
 * the cooler FAQ from a host activity. It then builds the captured intent as a real FAQActivity
 * and compares the activity's list with the help_cooler string array.
 */
package com.lansavik.clean.about.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListAdapter;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.about.AboutArrayRes;
import com.lansavik.clean.about.ViewIdRes;
import com.mirilio.IModuleStateChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

/** The "clean_about" module opens the FAQ, which lists the question/answer pairs of its topic. */
@RunWith(RobolectricTestRunner.class)
public class AboutModuleTest {

    @Test
    public void coolerFaqListsTheCoolerQuestions() {
        Application app = RuntimeEnvironment.getApplication();
        IModuleStateChecker about = ModuleOperator.getModule("clean_about", IModuleStateChecker.class);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // openFaqFrom returns true and starts an activity from host. Robolectric records that
        // intent instead of launching it, so the intent is read back here and launched by hand.
        assertTrue(about.openFaqFrom(host, "phoneCool"));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(FAQActivity.class.getName(), started.getComponent().getClassName());

        FAQActivity activity = Robolectric.buildActivity(FAQActivity.class, started).setup().get();
        SimpleAdapterViewWithLoadingState list = (SimpleAdapterViewWithLoadingState) activity
                .findViewById(ViewIdRes.zlist);
        ListAdapter adapter = list.getDataView().getAdapter();
        // help_cooler stores questions and answers alternately, so six entries make three FAQ
        // items, and item 0 comes from entries 0 and 1.
        String[] pairs = app.getResources().getStringArray(AboutArrayRes.help_cooler);
        assertEquals(pairs.length / 2, adapter.getCount());
        FaqItem first = (FaqItem) adapter.getItem(0);
        assertEquals(pairs[0], first.question);
        assertEquals(pairs[1], first.answer);
    }
}
