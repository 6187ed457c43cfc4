/*
 * Runs the cleaning step in the background, one cleaner per scan task whose state is FINISHED or
 * CANCELED, built by CleanerFactory in simpleclean mode. onPrepare sets the fragment state to
 * CLEANNING. Cancellation and normal completion both end in finishClean, which sets CLEAN_FINISH
 * and shows the result. The set of started cleaners is shared between the worker thread and
 * cancelClean and guarded by locking on the set itself, so cancelClean can stop every cleaner
 * already launched.
 */
package com.lansavik.clean.garbage.ui;

import com.lansavik.clean.TaskState;
import com.lansavik.clean.scan.CleanMode;
import com.lansavik.clean.scan.CleanerFactory;
import com.lansavik.clean.scan.FullCacheTaskGroup;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.SafeTask;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

class CleanTask extends SafeTask<Object, Object, Object> {

    final CleanSimpleGarbageFragment fragment;
    /**
     * Holds each cleaner started so far, so that cancelClean can cancel them. All access goes
     * through a synchronized block on this set.
     */
    private Set<com.lansavik.clean.CleanTask> cleanedItems;
    /**
     * Task group whose tasks are cleaned. When it is null, runInBackground does nothing and
     * returns null.
     */
    private FullCacheTaskGroup cleaner;

    public CleanTask(CleanSimpleGarbageFragment fragment, FullCacheTaskGroup cleaner) {
        this.fragment = fragment;
        this.cleaner = cleaner;
        cleanedItems = new HashSet<com.lansavik.clean.CleanTask>();
    }

    @Override
    protected void onPrepare() {
        fragment.state = ScanState.CLEANNING;
    }

    @Override
    protected Object runInBackground(Object[] params) {
        if (cleaner != null) {
            Collection<com.lansavik.clean.CleanTask> tasks = cleaner.getTasks();
            if (tasks == null) {
                return null;
            }
            try {
                for (com.lansavik.clean.CleanTask task : tasks) {
                    if (isCancelled()) {
                        break;
                    }
                    if (task != null)
                        if (task.getState() == TaskState.FINISHED || task.getState() == TaskState.CANCELED) {
                            // Tasks in any other state are skipped. A null cleaner from the
                            // factory is also skipped.
                            com.lansavik.clean.CleanTask cleanTask = CleanerFactory.createCleaner(fragment.getActivity(), task, CleanMode.simpleclean);
                            if (cleanTask != null) {
                                // cancelClean calls cancel before it takes this lock. A cleaner
                                // added after cancelClean has walked the set therefore meets
                                // isCancelled here and is cancelled at once.
                                synchronized (cleanedItems) {
                                    cleanedItems.add(cleanTask);
                                    if (isCancelled()) {
                                        cleanTask.cancel();
                                    }
                                }
                                cleanTask.execute(true);
                            }
                        }
                }
            } catch (Exception e) {
                StatsReporter.getInstance().reportCleanFail("unknown");
            }
        }
        return null;
    }

    public void cancelClean() {
        // Only the first call acts. It cancels this task and then every cleaner already recorded.
        if (!isCancelled()) {
            cancel(true);
            if (cleanedItems != null) {
                synchronized (cleanedItems) {
                    for (com.lansavik.clean.CleanTask task : cleanedItems) {
                        task.cancel();
                    }
                }
            }
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        finishClean();
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception e) {
        super.onPostExecuteWithException(result, e);
        // Normal completion shows the result only while the fragment's view is available. The
        // cancel path relies on finishClean's own checks.
        if (fragment.isViewUnavailable()) {
            return;
        }
        finishClean();
    }

    private void finishClean() {
        if (fragment.isDetached()
                || fragment.isRemoving()
                || fragment.getWindowToken() == null
                || fragment.cleaning) {
            return;
        }
        fragment.state = ScanState.CLEAN_FINISH;
        fragment.showCleanResult();
    }
}
