/*
 * Drives the deep-clean card for large files. Attaching registers the card on the event bus and
 * starts an asynchronous scan that uses the card as both task source and listener. Each found item
 * adds to a running count and byte total, with throttled progress posts. Completion builds a
 * size-sorted item list and posts a task that fills the preview panel. Tapping the button or a row
 * opens the full large-file screen, the bus producer hands the list and selection to subscribers,
 * and a deletion event makes the card recount what remains.
 */
package com.lansavik.clean.garbage.deep;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.garbage.adapter.ScanTaskAsync;
import com.lansavik.clean.garbage.adapter.TaskProvider;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.Styles;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.clean.scan.LargeFileScanner;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.majorui.view.AdapterViewBinder;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;
import com.mirilio.IModuleSetting;
import com.mirilio.model.NamedItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import z.hol.util.TimedCounter;
import z.hol.view.text.TextHighlighter;

public class BigFileCard extends AbsDeepCleanItemHolder implements View.OnClickListener, ProgressListener, TaskEventListener, TaskProvider {

    private LinearLayout bigFilePanel;

    protected ImageView icon;

    protected TextView resultText;

    private ScanTaskAsync scanTask;

    /**
     * Measures the gap between progress posts in onEvent, so the result text is not redrawn for
     * every found item.
     */
    private TimedCounter counter = new TimedCounter();

    /**
     * Running totals that onEvent grows during the scan and that onGarbageChanged recomputes from
     * items.
     */
    int fileCount;
    long totalSize;

    /**
     * Scan results wrapped as ApkFileItem and sorted largest first; refreshAdapter hands them to
     * the adapter.
     */
    ArrayList<ApkFileItem> items;

    BigFileAdapter adapter;

    private AdapterViewBinder panelAdapter;

    /**
     * Read by produceSelectEvent; both shown open paths set it to null before opening the screen.
     */
    ApkFileItem selectedItem;

    public BigFileCard(Activity activity) {
        super(activity);
    }

    private Comparator<ApkFileItem> sizeOrder = new FileSizeDescComparator(this);

    @Override
    protected View createContentView(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds.item_clean_deep_bigfile, parent, false);
        icon = ViewFinder.findView(view, ViewIds.icon);
        resultText = ViewFinder.findView(view, ViewIds.result_text);
        bigFilePanel = ViewFinder.findView(view, ViewIds.bigfile_panel);
        panelAdapter = new AdapterViewBinder(bigFilePanel, null, 5);

        return view;
    }

    @Override
    public void onAttach() {
        BusHolder.getBus().register(this);

        titleView.setText(StringRes2.big_file);
        icon.setImageResource(DrawableRes2.ic_d_bigfile);

        // The card passes itself in all three roles: progress listener, event listener and
        // provider of the scan task through createTask.
        scanTask = new ScanTaskAsync(this, this, this);
        scanTask.execute();

        // The button stays disabled, with a scanning label, until ScanDoneTask enables it.
        actionButton.setEnabled(false);
        actionButton.setText(StringRes2.clear_garbage_scaning);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters from the bus and cancels the scan if it is still active; posted UI tasks
        // separately check isDetached.
        BusHolder.getBus().unregister(this);

        TaskUtils.cancelIfActive(scanTask);
    }

    @Override
    public void onClick(View v) {
        if (v == actionButton) {
            selectedItem = null;
            openBigFileActivity();

            StatsReporter.getInstance().reportBigFileClick();
            StatsReporter.getInstance().reportBigFileOpen();
        }
    }

    final void openBigFileActivity() {
        MajorCommonActivity.startWithTheme(getActivity(), BigFileFragment.class.getName(), Styles.DesignTheme);
    }



    /**大文件界面*/
    @Produce
    public ApkFileGroup produceSelectEvent() {
		// Otto calls this producer for each new ApkFileGroup subscriber; before the adapter
		// exists, the group carries a null list.
		return adapter != null ? new ApkFileGroup(adapter.items, selectedItem) : new ApkFileGroup(null, selectedItem);
	}

    /**删除大文件后，获得通知。*/
	@Subscribe
	public void onGarbageChanged(BigFilesDeletedEvent event) {
		if(event != null) {
            // Items are recounted from the list rather than adjusted by event.bytes. For example,
            // two remaining items of 100 and 50 bytes give a count of 2 and a total of 150.
            adapter.notifyDataSetChanged();

            fileCount = items.size();
            totalSize = 0;
            for(ApkFileItem item : items) {
                totalSize += item.fileInfo.size;
            }
            showResult(fileCount, totalSize);

            if (totalSize <= 0) {
                showEmptyState();
            }

			//当清理的文件>0的时候才刷新,否则无需刷新
            IModuleSetting setting = ModuleOperator.getModule("setting", IModuleSetting.class);
			if(setting!=null&&event.bytes>0){
                setting.recordCleanedSize(event.bytes);
            }
		}
	}

    public void refreshAdapter() {
        // The first call builds the adapter and wires it into the panel; later calls only swap in
        // the new list.
        if (adapter == null) {
            adapter = new BigFileAdapter(this, getActivity(), items);
            panelAdapter.setAdapter(adapter);
            panelAdapter.populateViews();
        } else {
            adapter.setItems(items);
        }

        // Checked after either path, so a scan that found nothing switches to the empty state.
        if (adapter.isEmpty()) {
            showEmptyState();
        }
    }

    void showResult(int count, long size) {
        // A zero or negative count hides the action button and shows the no-big-file message
        // instead of a summary.
        if (count <= 0) {
            this.resultText.setText(StringRes2.dc_result_no_big_file);

            actionButton.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);

        } else {
            this.resultText.setText(getActivity().getString(StringRes2.dc_result_big_file_summary,
                    count, FileSizeFormatter.formatFileSize(size, true, null)));
            // Picks out the size part of the summary, such as "12.5MB", for highlighting.
            TextHighlighter.highlight(resultText, SIZE_PATTERN, 0xffff3300);
        }
    }
    /**
     * Matches at least two digits with an optional decimal point between them, then an optional K,
     * M, G or T before B, such as "20KB" or "1.5GB".
     */
    public static final Pattern SIZE_PATTERN = Pattern.compile("\\d+\\.?\\d+[KMGT]?B");

    @Override
    public void onProgress(int maxProgress) {
        // Treated as completion: the scanner's collected items are read once, wrapped, sorted and
        // then handed to the UI through a posted task.
        List<NamedItem> src = ((LargeFileScanner) scanTask.getTask()).getItems();
        // A null source still yields an empty list, so items is non-null from here on.
        items = new ArrayList<ApkFileItem>(src != null ? src.size() : 0);
        if (src != null) {
            for (NamedItem item : src) {
                items.add(new ApkFileItem(item));
            }

            Collections.sort(items, sizeOrder);
        }

        postTask(new ScanDoneTask(this));
    }

    @Override
    public void onEvent(int id, long size, String text, Object data) {
        // Called for each found item; the count and size accumulate even when no update is posted.
        fileCount++;
        totalSize += size;

        counter.tick();
        // Posts at most one update each time the counter's elapsed reading reaches 500, carrying a
        // snapshot of the totals; ScanDoneTask later shows the full totals.
        if (counter.elapsed() >= 500L) {
            counter.reset();
            postTask(new ProgressUpdateTask(this, fileCount, totalSize));
        }
    }

    @Override
    public AbstractCleanTask createTask() {
        // Reuses an existing task if there is one, otherwise creates a large-file scanner;
        // onProgress casts the task to that type.
        return task != null ? task : new LargeFileScanner(getActivity());
    }
}
