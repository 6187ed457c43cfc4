/*
 * Runs the cleaning step of the quick clean fragment after a scan has filled a FullCacheTaskGroup.
 * onPrepare switches the fragment to CLEANNING and starts the button's progress. The background
 * step makes a simple-mode cleaner for each scan task that finished or was cancelled, wires it to
 * the fragment's callbacks and runs it. onPostExecuteWithException marks CLEAN_FINISH, shows the
 * done status and closes the activity a second later. cancelAll stops this task and every cleaner
 * it recorded in a concurrent set.
 */
package com.lansavik.clean.module.floatview.ui;

import android.view.View;

import com.lansavik.clean.CleanTask;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.module.floatview.FloatStrings;
import com.lansavik.clean.scan.CleanMode;
import com.lansavik.clean.scan.CleanerFactory;
import com.lansavik.clean.scan.FullCacheTaskGroup;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.SafeTask;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class QuickCleanTask extends SafeTask<Void, Void, Boolean> {
    final QuickCleanFragment fragment;
    /**
     * Scan group whose tasks decide what gets cleaned; when it is null the background step cleans
     * nothing.
     */
    private FullCacheTaskGroup cleaner;
    /**
     * Cleaners started by this task, kept so cancelAll can cancel them.
     */
    private Set<CleanTask> cleanTasks;

    @Override
    protected void onPrepare() {
        // Set before any cleaner runs, so events that arrive during cleaning are handled as
        // cleaning, not scanning.
        fragment.state = CleanStage.CLEANNING;
        fragment.actionButton.startProgress(fragment.getString(FloatStrings.quick_cleaning));
        fragment.detailView.setVisibility(View.GONE);
        // Clears any padding ResultOffsetTask added when the scan results were shown.
        fragment.setPanelPadding(0);
    }

    @Override
    protected Boolean runInBackground(Void... vs) {
        // Without a scan group or a task list there is nothing to clean, and the task goes
        // straight to its finish step.
        if (cleaner != null) {
            Collection<CleanTask> tasks = cleaner.getTasks();
            if (tasks != null) {
                try {
                    for (CleanTask task : tasks) {
                        // Checked before each scan task, so a cancel stops further cleaners from
                        // being created.
                        if (isCancelled()) {
                            return null;
                        }

                        // Only scan tasks in state FINISHED or CANCELED get a cleaner; a task in
                        // any other state is skipped.
                        if (task != null && (task.getState() == TaskState.FINISHED || task.getState() == TaskState.CANCELED)) {
                            // This local cleaner shadows the cleaner field for the rest of the
                            // loop body.
                            CleanTask cleaner = CleanerFactory.createCleaner(fragment.getActivity(), task,
                                    CleanMode.simpleclean);
                            if (cleaner != null) {
                                // Recorded before it runs, so cancelAll can reach it while it is
                                // working.
                                cleanTasks.add(cleaner);

                                // The fragment's scan callbacks are reused, so the same listeners
                                // receive this cleaner's progress and events.
                                cleaner.setProgressListener(fragment.scanCallback);
                                cleaner.setEventListener(fragment.cleanCallback);
                                cleaner.execute(true);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any exception ends the loop and is reported as a clean failure. The method
                    // still returns normally, so the finish step runs.
                    StatsReporter.getInstance().reportCleanFail("unknown");
                }
            }
        }

        // The result is always null; completion is signalled through the fragment's state, not
        // through this value.
        return null;
    }

    @Override
    protected void onPostExecuteWithException(Boolean result, Exception ex) {
        super.onPostExecuteWithException(result, ex);

        // Runs after the loop whether it finished or caught an exception, so the done text shows
        // either way.
        fragment.state = CleanStage.CLEAN_FINISH;
        fragment.actionButton.stopProgress(fragment.getString(FloatStrings.quick_clean_done));

        fragment.statusPanel.showView();
        fragment.statusPanel.showText(fragment.getString(FloatStrings.quick_clean_status_done),
                fragment.getString(FloatStrings.quick_clean_status_done_hint));

        final View root = fragment.getContentView();
        if (null != root) {
            // The activity is closed one second later, and only if the fragment still has a
            // content view.
            root.postDelayed(new CleanDoneRunnable(this), 1000);
        }
    }

    /**
     * Acts once: after the first call isCancelled is true, so a second call does nothing.
     */
    public void cancelAll() {
        if (!isCancelled()) {
            cancel(true);
            // Cancels each cleaner recorded so far.
            if (cleanTasks != null) {
                Iterator<CleanTask> it = cleanTasks.iterator();
                while (it.hasNext()) {
                    CleanTask cleanTask = it.next();
                    cleanTask.cancel();
                }
            }
        }
    }

    public QuickCleanTask(QuickCleanFragment fragment, FullCacheTaskGroup cleaner) {
        this.fragment = fragment;
        this.cleaner = cleaner;
        // The set is backed by ConcurrentHashMap, so cancelAll can iterate it while the background
        // loop is still adding to it without a concurrent-modification failure.
        cleanTasks = Collections.newSetFromMap(new ConcurrentHashMap<CleanTask, Boolean>());
    }
}
