/*
 * Callback that refreshReplies passes to the feedback agent; only b reacts, scheduling the
 * activity's scroll task when its list is non-empty.
 */
package com.lansavik.clean.feedback;

import com.umeng.fb.c_2;
import com.umeng.fb.d.m;

import java.util.List;

/*package */class FeedbackListener implements c_2 {
    final MgFeedbackActivity activity;

    FeedbackListener(MgFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<m> list) {
        // do nothing
    }

    @Override
    public void b(List<m> list) {
        // A null or empty list schedules nothing; otherwise the task runs on the activity's
        // handler after 100 ms.
        if (list != null && list.size() >= 1) {
            activity.handler.postDelayed(activity.scrollTask, 100);
        }
    }
}
