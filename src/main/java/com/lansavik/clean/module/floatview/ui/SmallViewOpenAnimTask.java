/*
 * Plays the rocket launch on the small float view. onPrepare switches to the launch image and
 * centres the view horizontally. The background loop then raises it 20 pixels every 8 ms while y
 * is positive, publishing progress so onUpdateProgress relayouts each step. At the end it stops
 * the cloud animation, updates the rocket mode and snaps the view to an edge.
 */
package com.lansavik.clean.module.floatview.ui;

import com.lansavik.clean.module.floatview.DrawableIds;
import com.lansavik.general.async.SafeTask;

class SmallViewOpenAnimTask extends SafeTask<Void, Void, Void> {
    final FloatWindowSmallView view;

    SmallViewOpenAnimTask(FloatWindowSmallView view) {
        this.view = view;
    }

    @Override
    protected void onPrepare() {
        view.postProgressUpdate();
        view.rocketImage.setImageResource(DrawableIds.desktop_rocket_launch_high);
        // Example: a screenWidth of 1080 and a width of 200 give x = 440, which centres the view.
        view.layoutParams.x = view.screenWidth / 2 - view.layoutParams.width / 2;
        view.updateLayout();
    }

    @Override
    protected Void runInBackground(Void... params) {
        // Starting from y = 90, the loop takes five steps and ends at -10, not exactly zero.
        while (view.layoutParams.y > 0) {
            view.layoutParams.y -= 20;
            publishProgress();
            try {
                Thread.sleep(8);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    protected void onUpdateProgress(Void... params) {
        view.updateLayout();
    }

    @Override
    protected void onPostExecuteWithException(Void result, Exception ex) {
        FloatWindowManager.stopCloudAnimation();
        view.updateRocketMode();
        view.snapToEdgeWithProgress();
    }
}
