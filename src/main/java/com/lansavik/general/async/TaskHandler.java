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
        // obj is always a TaskMessage from BackgroundTask. MESSAGE_POST_RESULT carries a result and
        // MESSAGE_POST_PROGRESS carries progress; any other code is ignored.
        TaskMessage result = (TaskMessage) msg.obj;
        switch (msg.what) {
            case BackgroundTask.MESSAGE_POST_RESULT:
                // There is only one result
                result.task.finishTask(result.data[0]);
                break;
            case BackgroundTask.MESSAGE_POST_PROGRESS:
                result.task.onProgressUpdate(result.data);
                break;
        }
    }
}
