/*
 * Runs the SMS session scan and then the call log scan as one group reporting type 11. execute
 * skips when already RUNNING and runs both children with no cancellation check between them. It
 * then finishes unless cancelled and sends one progress event, logging first when debug logging is
 * on. Event listeners reach the children; progress listeners and cancel are not forwarded.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.CleanTask;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.TaskState;
import com.lansavik.general.storage.DebugLog;

import java.util.ArrayList;
import java.util.Collection;

public class PrivacyTaskGroup extends AbstractCleanTask {
    private Collection<CleanTask> tasks = new ArrayList<CleanTask>();

    @Override
    public Object getResult() {
        return getTasks();
    }

    public PrivacyTaskGroup(Context context) {
        super(context);
        addTasks(context, tasks);
    }

    protected void addTasks(Context context, Collection<CleanTask> tasks) {
        tasks.add(new SmsSessionScanTask(context));
        tasks.add(new CallLogScanner(context));
    }

    @Override
    public void execute(boolean isFastTask) {
        if (getState() != TaskState.RUNNING) {
            runTasks(isFastTask);
            // Progress is sent only after finishIfNotCancelled, so the listener fires once per
            // group run rather than once per child.
            finishIfNotCancelled();

            if (canNotifyProgress()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.getLogger().debug("finish PrivacyMana" + getType());
                }
                getProgressListener().onProgress(getType());
            }
        }
    }

    private void runTasks(boolean isFastTask) {
        for (CleanTask task : tasks) {
            task.execute(isFastTask);
        }
    }

    @Override
    public int getType() {
        return 11;
    }

    public int getTaskCount() {
        return 0;
    }

    public Collection<CleanTask> getTasks() {
        return tasks;
    }

    @Override
    public void setEventListener(TaskEventListener eventListener) {
        super.setEventListener(eventListener);
        for (CleanTask task : tasks) {
            task.setEventListener(eventListener);
        }
    }

}
