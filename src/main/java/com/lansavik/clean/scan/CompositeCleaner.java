/*
 * Runs a fixed, ordered set of scan subtasks one after another on the caller's thread and adds up
 * the sizes of what they found. Listeners and cancellation set on this task are passed to every
 * subtask. getResult exposes the subtasks themselves, so callers read each one's own result.
 * Subtasks of type 10 or 1, which includes GarbageScanner, are built and wired but not started by
 * execute.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.CleanFileInfo;
import com.lansavik.clean.CleanItemGroup;
import com.lansavik.clean.CleanTask;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.cache2.AdvFolderDao;
import com.lansavik.clean.cache2.LocaleTableResolver;
import com.mirilio.model.NamedItem;
import com.mirilio.model.SelectableItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 综合扫描
 */

public class CompositeCleaner extends AbstractCleanTask {

    private Collection<CleanTask> cleaners;

    @Override
    public Object getResult() {
        return getCleaners();
    }

    public CompositeCleaner(Context context) {
        super(context);
        // Without a context the subtask collection stays null, and getTotalSize then returns 0.
        if (getContext() == null)
            return;

        // The returned instance is not kept; only the call itself happens here, before the
        // subtasks are built.
        LocaleTableResolver.getInstance(getContext());
        cleaners = new ArrayList<CleanTask>();

        initCleaners(context, cleaners);
    }

    /**
     * 装载各项扫描任务到集合的源头
     */
    protected void initCleaners(Context context, Collection<CleanTask> cleaners) {
        // Insertion order is the run order in execute. GarbageScanner is built here in fast
        // mode.
        CleanTask cleanTask = new RunningProcessScanTask(context);
        cleaners.add(cleanTask);
        cleanTask = new GarbageScanner(getContext(), true);
        cleaners.add(cleanTask);
        cleanTask = new SdcardScanTask(getContext(), AdvFolderDao.getInstance(getContext()));
        cleaners.add(cleanTask);
        cleanTask = new ApkScanTask(context);
        cleaners.add(cleanTask);
        cleanTask = new LargeFileScanner(context);
        cleaners.add(cleanTask);
        cleanTask = new SdcardScanTask2(context);
        cleaners.add(cleanTask);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void execute(boolean isFastTask) {
        setState(TaskState.RUNNING);
        for (CleanTask cleanableItem : cleaners) {
            if (isCancelled())
                break;
            int type = cleanableItem.getType();
            // GarbageScanner reports type 10, so the caller must run it separately. Every other
            // subtask runs in fast mode whatever isFastTask is.
            if (type != 10 && type != 1)
                cleanableItem.execute(true);
        }
    }

    @Override
    public void cancel() {
        // Cancels this task first so the loop in execute stops, then cancels every subtask,
        // including ones not yet started.
        super.cancel();
        for (CleanTask cs : cleaners)
            cs.cancel();
    }

    public Collection<CleanTask> getCleaners() {
        return cleaners;
    }

    @Override
    public void setEventListener(TaskEventListener eventListener) {
        super.setEventListener(eventListener);
        // A listener reaches only the subtasks already in the collection, which initCleaners fills
        // during construction.
        for (CleanTask cs : cleaners)
            cs.setEventListener(eventListener);
    }

    @Override
    public void setProgressListener(ProgressListener progressListener) {
        super.setProgressListener(progressListener);
        for (CleanTask cs : cleaners)
            cs.setProgressListener(progressListener);
    }

    /**
     * 获取当前扫描到的所有可删除项的大小总和
     */
    public long getTotalSize() {
        // Only subtasks in state FINISHED or CANCELED are counted, so a cancelled subtask adds
        // whatever partial list it holds.
        Collection<CleanTask> tasks = getCleaners();
        if (tasks == null)
            return 0;
        long totalSize = 0;
        long selectedSize = 0;
        List<?> items = null;
        for (CleanTask task : tasks) {
            if (task == null
                    || (task.getState() != TaskState.FINISHED && task.getState() != TaskState.CANCELED))
                continue;
            // Each counted subtask's result is cast to a List, and a null result is skipped.
            items = (List<?>) task.getResult();
            if (items == null)
                continue;
            long size = 0;
            for (Object item : items) {
                // Items that are not SelectableItem are ignored. AppCacheTarget is checked before
                // NamedItem, so an item of both kinds counts its memory figure.
                if (!(item instanceof SelectableItem))
                    continue;
                if (item instanceof AppCacheTarget)
                    size = ((AppCacheTarget) item).getInfo().memory;
                else if (item instanceof NamedItem)
                    size = ((NamedItem) item).size;
                else if (item instanceof PackageCleanItem)
                    size = ((PackageCleanItem) item).getSize();
                else if (item instanceof CleanFileInfo)
                    size = ((CleanFileInfo) item).getSize();
                else if (item instanceof CleanItemGroup)
                    size = ((CleanItemGroup) item).getTotalSize();
                else
                    break;
                // A SelectableItem of any other kind ends the walk of that subtask's list, so its
                // later items are not added. Example: items of 100 and 200 bytes, the second
                // checked, add 300 to the total.
                totalSize += size;
                if (((SelectableItem) item).getChecked())
                    selectedSize += size;
            }
        }
        return totalSize;
    }

}
