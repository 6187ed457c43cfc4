/*
 * Moves progress values from a worker thread to the thread that built this object. onProgress
 * wraps the value in a ProgressMessage and sends it through ProgressHandler with code 287. The
 * handler then calls dispatchProgress on its own thread.
 */
package com.lansavik.clean.garbage.handler;

import android.os.Handler;
import android.os.Message;

import com.lansavik.clean.ProgressListener;

/**
 * 将信息从后台线程传递到前台的进度分发基类
 */
public abstract class ProgressDispatcher implements ProgressListener {
    /**
     * Handler() binds to the Looper of the constructing thread, so instances must be built on a
     * thread that has one.
     */
    private Handler handler = new ProgressHandler(this);

    @Override
    public void onProgress(int value) {
        ProgressMessage msg = new ProgressMessage(value);
        Handler current = getHandler();
        if (current != null) {
            Message message = current.obtainMessage();
            message.what = 287;
            message.obj = msg;
            message.sendToTarget();
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public abstract void dispatchProgress(int value);
}
