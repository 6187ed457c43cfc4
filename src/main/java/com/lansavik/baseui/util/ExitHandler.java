/*
 * Implements double-press exit: the first request shows a toast and schedules a count reset after
 * 2000 ms, and a second request before that reset finishes the owner's activity. For example,
 * requests at 0 ms and 1500 ms exit, while requests at 0 ms and 2500 ms only show the toast again.
 */
package com.lansavik.baseui.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lansavik.baseui.view.TextToast;
import com.lansavik.module.base.R;

/**
 * 带退出确认的处理器
 */
class ExitHandler extends Handler {

    // 主体类
    final ExitHelper owner;
    // 连续点击的次数
    private int clickCount = 0;

    ExitHandler(ExitHelper owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case ExitMessages.MSG_REQUEST_EXIT:
                // Dropping the pending reset stops an earlier timer from clearing the count set by
                // this request.
                removeMessages(ExitMessages.MSG_RESET_CLICK);
                clickCount++;
                if (clickCount > 1) {
                    resetClickCount();
                    owner.finishActivity();
                    break;
                }
                if (owner.activity != null) {
                    TextToast.buildToast(owner.activity,
                            R.string.tip_double_click_exit, Toast.LENGTH_SHORT).show();
                }
                sendEmptyMessageDelayed(ExitMessages.MSG_RESET_CLICK, 2000);
                break;
            case ExitMessages.MSG_RESET_CLICK:
                resetClickCount();
                break;
        }
    }

    private void resetClickCount() {
        clickCount = 0;
    }
}
