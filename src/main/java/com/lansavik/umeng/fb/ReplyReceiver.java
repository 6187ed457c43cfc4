package com.lansavik.umeng.fb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On the "feed_back_reply" broadcast (a new developer reply), syncs the feedback screen's conversation.
 */
class ReplyReceiver extends BroadcastReceiver {

    private final MgFeedbackFragment fragment;

    ReplyReceiver(MgFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.syncReplies();
    }
}
