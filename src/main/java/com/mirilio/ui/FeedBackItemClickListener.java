/*
 * Handles taps in the feedback-type list. Each tap is counted by position in StatsReporter, and
 * the tapped FeedbackTypeItem's label is put into a Bundle under error_msg.
 * MgFeedbackActivity.start then opens with FAQActivity.class and that Bundle.
 */
package com.mirilio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lansavik.clean.about.ui.FAQActivity;
import com.lansavik.clean.feedback.MgFeedbackActivity;
import com.lansavik.clean.settings.StatsReporter;
import com.mirilio.ui.adapter.FeedbackTypeAdapter;

class FeedBackItemClickListener implements AdapterView.OnItemClickListener {
    final FeedBackTypeFragment fragment;

    FeedBackItemClickListener(FeedBackTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FeedbackTypeAdapter adapter = (FeedbackTypeAdapter) parent.getAdapter();
        // A list with no adapter ignores the tap. The item itself is read from the fragment's
        // adapter, so that adapter must hold a FeedbackTypeItem at the tapped position or the cast
        // below throws.
        if (adapter != null) {
            StatsReporter.getInstance().reportFeedbackClick(position);
            Bundle arg = new Bundle();
            Object item = fragment.adapter.getItem(position);
            FeedbackTypeItem typeItem = (FeedbackTypeItem) item;
            arg.putString("error_msg", typeItem.label);
            MgFeedbackActivity.start(fragment.getActivity(), FAQActivity.class, arg);
        }
    }
}
