/*
 * Updates the load screen from load messages. Messages with what 0 and 1 show a percentage in the
 * progress text, and what 2 ends the load. On success the handler launches the plugin once, as a
 * fragment or an activity, and finishes the screen. On failure it hides the progress text and
 * shows the retry view, which LoadClickListener hides again when clicked.
 */
package com.lansavik.module.plugin.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lansavik.module.plugin.StringIds;

class LoadHandler extends Handler {

    final LoadActivity activity;

    LoadHandler(LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // load started
            case 0:
                int progress;
                progress = 1;
                activity.progressText.setText(activity.getResources().getString(StringIds.try_load) + " " + progress + "% ...");
                break;
            // load progress
            case 1:
                // arg1 carries the percentage, so arg1 = 40 shows the try_load text followed by "
                // 40% ...".
                progress = msg.arg1;
                activity.progressText.setText(activity.getResources().getString(StringIds.try_load) + " " + progress + "% ...");
                break;
            // load finished, arg1 == 1 means success
            case 2:
                if (msg.arg1 == 1) {
                    // The launched flag stops a repeated success message from launching the plugin
                    // twice.
                    if (!activity.launched) {
                        activity.launched = true;
                        if (activity.isFragment) {
                            activity.launcher.launchFragment(activity.pluginKey, activity.launchData);
                        } else {
                            activity.launcher.launchActivity(activity.pluginKey, activity.launchData);
                        }
                        activity.finish();
                    }
                } else {
                    activity.progressText.setVisibility(View.INVISIBLE);
                    activity.retryView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

}
