/*
 * Broadcast receiver that, for the close-all action, asks its MajorActivity to finish when the
 * intent's level is reached. It holds that activity only through a weak reference.
 */
package com.lansavik.majorui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

class CloseAllReceiver extends BroadcastReceiver {

    /**
     * Weak, so a receiver that is still registered does not keep its activity alive; get() returns
     * null once it is collected.
     */
    private WeakReference<MajorActivity> activityRef;

    CloseAllReceiver(MajorActivity act) {
        activityRef = new WeakReference<MajorActivity>(act);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MajorActivity activity = activityRef.get();
        // Broadcasts that arrive after the activity has been collected are ignored.
        if (intent == null || activity == null) {
            return;
        }

        String action = intent.getAction();
        if ("com.lansavik.launcher.wp8.CLOSE_ALL_ACTIVITY".equals(action)) {
            // Both closeLevel and requestCode fall back to 0 when the intent lacks them.
            int closeLevel = intent.getIntExtra("closeLevel", 0);
            activity.finishIfLevelReached(intent.getIntExtra("requestCode", 0), closeLevel);
        }
    }
}
