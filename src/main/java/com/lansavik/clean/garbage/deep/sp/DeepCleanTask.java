/*
 * Deletes a list of clean items in the background by passing them to a FileCleanTask in the
 * deapclean mode, together with the progress and event listeners. computeResult only marks
 * completion, because cleanFiles returns null. cancelClean stops both this task and the inner
 * cleaner.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.content.Context;

import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.scan.CleanMode;
import com.lansavik.clean.scan.FileCleanTask;
import com.lansavik.general.async.SimpleTask;

import java.util.List;

/**
 * 专清任务
 */
public class DeepCleanTask extends SimpleTask {
    private final ProgressListener progressListener;
    private final TaskEventListener eventListener;
    private List<PackageCleanItem> items;
    private FileCleanTask cleaner;
    private Context context;

    @Override
    protected Object computeResult() {
        return cleanFiles();
    }

    public DeepCleanTask(List<PackageCleanItem> items, Context context, ProgressListener prl,
                       TaskEventListener evl) {
        // Only the application context is kept, so the task holds no reference to the caller's
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.items = items;
        progressListener = prl;
        eventListener = evl;
    }

    protected Void cleanFiles() {
        cleaner = new FileCleanTask(context, items, CleanMode.deapclean);
        cleaner.setProgressListener(progressListener);
        cleaner.setEventListener(eventListener);
        cleaner.execute(true);
        return null;
    }

    public void cancelClean() {
        cancel(true);
        // cleaner stays null until cleanFiles runs, so an earlier cancel only cancels this task.
        if (cleaner != null) {
            cleaner.cancel();
        }
    }
}
