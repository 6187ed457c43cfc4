/*
 * Callback passed to conversation.a by syncReplies. Method a ignores its list, while b posts an
 * empty Message to the fragment's handler, refreshing the adapter, but only for a non-null,
 * non-empty list.
 */
package com.lansavik.umeng.fb;

import android.os.Message;

import com.umeng.fb.c_2;
import com.umeng.fb.d.m;

import java.util.List;

class ReplyListener implements c_2 {
    final MgFeedbackFragment fragment;

    ReplyListener(MgFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(List<m> list) {
    }

    @Override
    public void b(List<m> replies) {
        if (replies!=null && replies.size()>=1) {
            fragment.handler.sendMessage(new Message());
        }
    }
}
