/*
 * Turns any message, whatever its what code, into a notifyDataSetChanged call on the fragment's
 * adapter, run on this handler's thread.
 */
package com.lansavik.umeng.fb;

import android.os.Handler;
import android.os.Message;

class FeedbackHandler extends Handler {
    final MgFeedbackFragment fragment;

    FeedbackHandler(MgFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.adapter.notifyDataSetChanged();
    }
}
