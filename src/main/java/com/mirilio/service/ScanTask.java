/*
 * Scan group used by WorkService.showCleanNotification. It overrides addTasks to contribute a
 * single RunningProcessScanTask, and the executed group is then handed to TaskSizeSummary to
 * compute the cleanable size.
 */
package com.mirilio.service;

import android.content.Context;

import com.lansavik.clean.CleanTask;
import com.lansavik.clean.scan.InternalCacheTaskGroup;
import com.lansavik.clean.scan.RunningProcessScanTask;

import java.util.Collection;

class ScanTask extends InternalCacheTaskGroup {
    final WorkService service;

    ScanTask(WorkService service, Context context) {
        super(context);
        this.service = service;
    }

    @Override
    protected void addTasks(Context context, Collection<CleanTask> tasks) {
        tasks.add(new RunningProcessScanTask(context));
    }
}
