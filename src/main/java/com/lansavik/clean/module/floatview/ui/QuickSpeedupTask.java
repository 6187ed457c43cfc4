/*
 * Runs the boost for the quick speedup fragment. It shows progress, then runs a CleanSelectedTask
 * over the fragment's selected items in the background. If the fragment's view is still usable
 * afterwards, it clears the items, resets the size to zero, shows the done status, posts a
 * SpeedupFinishedEvent and closes the activity a second later.
 */
package com.lansavik.clean.module.floatview.ui;

import android.view.View;

import com.lansavik.clean.module.floatview.FloatStrings;
import com.lansavik.clean.scan.CleanSelectedTask;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.device.BusHolder;

class QuickSpeedupTask extends SimpleTask<Void> {
    final QuickSpeedupFragment fragment;

    QuickSpeedupTask(QuickSpeedupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        fragment.actionButton.startProgress(fragment.getString(FloatStrings.quick_boosting));
    }

    @Override
    protected Void computeResult() {
        new CleanSelectedTask(fragment.getActivity(), fragment.items).execute(true);
        return null;
    }

    @Override
    protected void onPostExecuteWithException(Void result, Exception ex) {
        super.onPostExecuteWithException(result, ex);
        // Skips every update when the view is unavailable, so nothing touches a fragment that has
        // lost its view.
        if(!fragment.isViewUnavailable()) {
            // The items were just boosted, so the list is emptied and the size display drops to
            // zero.
            fragment.items.clear();
            fragment.updateSize(0);
            fragment.panelHelper.showView();
            fragment.panelHelper.showText(
                    fragment.getString(FloatStrings.quick_boost_done),
                    fragment.getString(FloatStrings.quick_boost_done_hint));

            BusHolder.getBus().post(new SpeedupFinishedEvent());

            final View root = fragment.getContentView();
            if (null != root) {
                root.postDelayed(new BoostDoneRunnable(this), 1000);
            }
        }
    }
}
