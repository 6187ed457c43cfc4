/*
 * Deep-clean card for ordinary garbage that scans, shows the checked total and cleans on a button
 * press. Attaching starts a ScanTaskAsync, and createTask supplies its GarbageScanner. Progress
 * reports, from the scan and from CleanGarbageTask's cleaner alike, either rebuild selectedItems
 * and totalSize or mark completion. Events from the cleaner add or subtract sizes. Every view
 * change is posted as a runnable that reads and writes the shared totalSize, and the card removes
 * itself through showEmptyResult when nothing is left.
 */
package com.lansavik.clean.garbage.deep;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.garbage.adapter.ScanTaskAsync;
import com.lansavik.clean.garbage.adapter.TaskProvider;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.clean.scan.GarbageScanner;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.FileSizeFormatter;

import java.util.ArrayList;
import java.util.List;

import z.hol.util.TimedCounter;

public class DeepCleanFragment extends AbsDeepCleanItemHolder implements ProgressListener, TaskEventListener, TaskProvider {

    /**
     * Both tasks are cancelled in onDetach.
     */
    private ScanTaskAsync scanTask;
    private CleanGarbageTask cleanTask;
    /**
     * Counts cleaner events of type 1010 so that only every 500th one posts a size update.
     */
    private TimedCounter updateThrottle = new TimedCounter();

    protected ImageView iconView;
    protected TextView resultView2;
    protected TextView sizeView2;

    /**
     * Bytes in the checked items. onProgress sets it, and the posted runnables adjust it and read
     * it.
     */
    long totalSize;
    /**
     * Checked scan items rebuilt on each non-final progress report; CleanGarbageTask cleans this
     * list.
     */
    ArrayList<PackageCleanItem> selectedItems;

    public DeepCleanFragment(Activity activity) {
        super(activity);
    }

    @Override
    protected View createContentView(ViewGroup container, LayoutInflater inflater) {
        View content = inflater.inflate(LayoutIds.item_clean_deep_normal, container, false);

        iconView = (ImageView) ViewFinder.findView(content, ViewIds.icon);
        sizeView2 = (TextView) ViewFinder.findView(content, ViewIds.size);
        resultView2 = (TextView) ViewFinder.findView(content, ViewIds.result_text);

        return content;
    }

    @Override
    public void onAttach() {
        super.onAttach();

        setTitle(getText(StringRes2.title_dc_normal_garbage));
        iconView.setImageResource(DrawableRes2.ic_d_app_cache);
        actionButton.setEnabled(false);
        updateSizeView(0);
        actionButton.setEnabled(false);
        setActionText(getText(StringRes2.clear_garbage_scaning));

        // Runs after updateSizeView(0), which made resultView visible with the no-garbage text, so
        // the scan starts with the result hidden.
        resultView.setVisibility(View.GONE);
        resultView.setText(StringRes2.dc_result_well);

        // This fragment is passed three times; it implements TaskProvider, ProgressListener and
        // TaskEventListener.
        scanTask = new ScanTaskAsync(this, this, this);
        scanTask.execute();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        TaskUtils.cancelIfActive(scanTask);
        TaskUtils.cancelIfActive(cleanTask);
    }

    @Override
    public AbstractCleanTask createTask() {
        // Reuses an existing task if there is one; otherwise it builds a new GarbageScanner for
        // the activity.
        return (task != null) ? task : new GarbageScanner(getActivity(), false);
    }

    public void onClick(View view) {
        if (view == actionButton) {
            // The button is disabled at once, and CleanGarbageTask.onPrepare then sets its
            // cleaning text.
            actionButton.setEnabled(false);
            cleanTask = new CleanGarbageTask(this);
            cleanTask.execute();

            StatsReporter.getInstance().reportDeepCleanCacheClean();
            StatsReporter.getInstance().reportCacheClean();
        }
    }

    /** Nothing left to clean: the card takes itself off the page. */
    void showEmptyResult() {
        scheduleNotify();
    }

    /**
     * A positive size only updates the text, while zero or less clears it and shows the no-garbage
     * state with the button hidden. The positive path never changes visibility, so after the empty
     * state only AddSizeRunnable brings the button back.
     */
    void updateSizeView(long size) {
        if (size > 0) {
            sizeView2.setText(FileSizeFormatter.formatFileSize(size, true, null));
        } else {
            sizeView2.setText("");
            resultView2.setText(StringRes2.deep_result_no_garbage_found);
            resultView.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onProgress(int progress) {
        // Progress 1010 marks completion; every other value triggers a recount from the scan
        // result.
        if (progress == 1010) {
            postTask(new ScanFinishRunnable(this));

        } else {
            // For example, checked items of 100 and 200 bytes plus an unchecked one of 50 give
            // selectedItems of two and a total of 300.
            long totalSize = 0L;
            // Without a scan task the total becomes 0 and selectedItems keeps its old value, so
            // ResetCleanRunnable removes the card.
            if (scanTask != null) {
                GarbageScanner scanner = (GarbageScanner) scanTask.getTask();
                List<PackageCleanItem> result = scanner.getScanResult();
                selectedItems = new ArrayList<PackageCleanItem>(32);
                for (PackageCleanItem item : result) {
                    if (item.getChecked()) {
                        selectedItems.add(item);
                        totalSize += item.getSize();
                    }
                }
            }

            this.totalSize = totalSize;
            postTask(new ResetCleanRunnable(this));
        }
    }

    @Override
    public void onEvent(int event, long size, String file, Object data) {
        if (event == 1010) {
            updateThrottle.tick();
            // Only that one event's size is subtracted; for example, 1000 such events post two
            // subtractions.
            if (updateThrottle.getCount() >= 500) {
                updateThrottle.reset();
                postTask(new SubtractSizeRunnable(this, size));
            }

        } else if (data instanceof Boolean) {
            // Boolean false adds the size back, while true or non-Boolean data does nothing.
            if (!((Boolean) data)) {
                postTask(new AddSizeRunnable(this, size));
            }
        }
    }
}
