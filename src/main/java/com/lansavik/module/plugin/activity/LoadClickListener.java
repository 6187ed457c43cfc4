/*
 * Retry click handler for the load screen: it asks the activity's load controller to load its
 * plugin again, then swaps the retry view for the progress text.
 */
package com.lansavik.module.plugin.activity;

import android.view.View;

import com.lansavik.module.plugin.StringIds;

class LoadClickListener implements View.OnClickListener {

    final LoadActivity activity;

    LoadClickListener(LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadController.load(activity.pluginKey);
        // No percentage is shown here; the text has only the try_load string and an ellipsis.
        activity.progressText.setText(activity.getResources().getString(StringIds.try_load) + " ...");
        activity.retryView.setVisibility(View.INVISIBLE);
        activity.progressText.setVisibility(View.VISIBLE);
    }

}
