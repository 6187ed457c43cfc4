package com.lansavik.general.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TaskHandler extends Handler {
    public TaskHandler() {
    }

    public TaskHandler(Looper looper) {
        super(looper);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        // obj is always a TaskMessage from BackgroundTask. A what of 1 carries a result and 2
        // carries progress; any other code is ignored.
        TaskMessage result = (TaskMessage) msg.obj;
        switch (msg.what) {
            case 1: // result posted
                // There is only one result
                result.task.finishTask(result.data[0]);
                break;
            case 2: // progress posted
                result.task.onProgressUpdate(result.data);
                break;
        }
    }
}
