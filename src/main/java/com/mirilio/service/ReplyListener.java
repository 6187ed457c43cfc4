/*
 * Feedback callback that WorkService.registerReplyListener registers. Method a does nothing.
 * Method b turns a non-empty list into a call to showReplyNotification with the
 * notice_reply_content string, and prints any exception that call throws.
 */
package com.mirilio.service;

import com.lansavik.mirilio.R;
import com.umeng.fb.c_2;
import com.umeng.fb.d.m;

import java.util.List;

class ReplyListener implements c_2 {
    final WorkService service;

    ReplyListener(WorkService service) {
        this.service = service;
    }

    @Override
    public void a(List<m> devReplyList) {
    }

    @Override
    public void b(List<m> replyList) {
        if (null == replyList || replyList.size() < 1) {
            return;
        }

        String appName = service.getApplication().getString(R.string.notice_reply_content);
        try {
            service.showReplyNotification(appName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
