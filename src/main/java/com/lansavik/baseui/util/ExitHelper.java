/*
 * Public wrapper that forwards exit requests to an ExitHandler and lets it finish the held
 * activity.
 */
package com.lansavik.baseui.util;

import android.app.Activity;
import android.os.Handler;

/**
 * 退出帮助
 * <p>管理Activity的带确认的退出</p>
 */
public class ExitHelper {

    Activity activity;
    private Handler handler;

    /**
     * 取得带确认的退出实际功能类实例
     */
    public ExitHelper(Activity activity){
        this.activity = activity;
        // The no-argument Handler constructor binds to the current thread's Looper, so this must
        // be constructed on a thread that has one, such as the UI thread.
        handler = new ExitHandler(this);
    }

    /**
     * 提交带确认的退出请求
     */
    public void requestExit() {
        handler.sendEmptyMessage(ExitMessages.MSG_REQUEST_EXIT);
    }

    final void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }
}
