package com.lansavik.clean.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the open conversation when a "feed_back_reply" broadcast says a reply arrived.
 */
class ReplyReceiver extends BroadcastReceiver {

    private final MgFeedbackActivity activity;

    ReplyReceiver(MgFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshReplies();
    }
}
