/*
 * Runnable the activity posts on its handler after sending or receiving replies; it rebinds every
 * row, then scrolls to the last entry so the newest reply is visible.
 */
package com.lansavik.clean.feedback;

class FeedbackRefresher implements Runnable {
    final MgFeedbackActivity activity;

    FeedbackRefresher(MgFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adapter.notifyItemRangeChanged(0, activity.adapter.getItemCount());
        activity.layoutManager.scrollToPosition(activity.adapter.getItemCount() - 1);
    }
}
