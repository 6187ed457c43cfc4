/*
 * Scans folders on external storage and the clipboard by running five child tasks in sequence,
 * then finishes unless cancelled and sends one progress event with type 24. The storage root is
 * resolved once when the object is built and is shared by the four path-based children. Event
 * listeners are forwarded to the children, but setProgressListener and cancel are not overridden
 * here, so neither reaches them.
 */
package com.lansavik.clean.scan;

import android.content.Context;
import android.os.Environment;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.CleanTask;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.TaskState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExternalStorageTaskGroup extends AbstractCleanTask {
    /**
     * Field initializers run before the constructor body, so externalRoot is already set when
     * addTasks passes it to the children; it is the empty string when storage is not mounted.
     */
    private String externalRoot = getExternalRoot();
    private Collection<CleanTask> tasks = new ArrayList<CleanTask>();
    private List<Object> items = new ArrayList<Object>();

    @Override
    public Object getResult() {
        return getTasks();
    }

    public ExternalStorageTaskGroup(Context context) {
        super(context);
        addTasks(context, tasks);
    }

    public String getExternalRoot() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory()
                .toString() : "";
    }

    protected void addTasks(Context context, Collection<CleanTask> tasks) {
        tasks.add(new QQMsgScanTask(context, externalRoot));
        tasks.add(new QQFileRecvScanTask(context, externalRoot));
        tasks.add(new WxImageScanTask(context, externalRoot));
        tasks.add(new WxVoiceScanTask(context, externalRoot));
        tasks.add(new ClipboardScanner(context));

    }

    @Override
    public void execute(boolean isFastTask) {
        // The whole run is skipped while state is RUNNING, and the children then run with no
        // cancellation check between them.
        if (getState() != TaskState.RUNNING) {
            runTasks(isFastTask);

            finishIfNotCancelled();

            if (canNotifyProgress()) {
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
        return 24;
    }

    public int getItemCount() {
        return items != null ? items.size() : 0;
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
