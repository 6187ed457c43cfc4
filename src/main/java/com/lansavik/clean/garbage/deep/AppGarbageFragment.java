/*
 * Deep-clean card that lists apps by the size of their garbage. On attach it registers on the bus,
 * and after 500 ms DelayedScanRunnable starts a ScanTaskAsync with this card as provider and
 * listeners. During the scan, events reload the app list at most once per five seconds. Each
 * progress call reloads it without that limit and posts the step that marks the card expandable.
 * onAppLoadFinish builds or refreshes the adapter with a loaded list. Bus events about changed app
 * sizes either remove an emptied app or re-sort the list, and the expand control switches between
 * the first collapsedCount rows and all rows.
 */
package com.lansavik.clean.garbage.deep;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.garbage.adapter.ScanTaskAsync;
import com.lansavik.clean.garbage.adapter.TaskProvider;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.clean.scan.GarbageScanner;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.BusHolder;
import com.lansavik.majorui.view.AdapterViewBinder;
import com.lansavik.majorui.view.RefreshListener;
import com.mirilio.IModuleSetting;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import z.hol.util.TimedCounter;

public class AppGarbageFragment extends AbsDeepCleanItemHolder implements ProgressListener, TaskEventListener, TaskProvider, RefreshListener {
    protected ImageView icon;
    protected View iconPanel;
    protected TextView state;
    protected LinearLayout appsPanel;
    protected View action;
    protected CheckedTextView expand;
    protected TextView expandText;
    protected TextView resultWell;
    /**
     * Binder that fills appsPanel from adapter; this card is passed as its RefreshListener, so it
     * gets onDataRefreshed.
     */
    AdapterViewBinder listWrapper;
    AppGarbageAdapter adapter;
    ScanTaskAsync scanTask;
    private PercentSortTask loadTask;
    AppGarbageInfo selectedItem;
    /**
     * Set by ExpandEnableRunnable after a progress call; until then updateExpandState leaves the
     * expand action alone.
     */
    boolean expanded = false;
    /**
     * Rows shown while collapsed; AppGarbageAdapter.getCount caps at this value.
     */
    int collapsedCount = 5;
    private View.OnClickListener expandClickListener = new ExpandClickListener(this);
    /**
     * Sorts apps by size, largest first.
     */
    Comparator<AppGarbageInfo> sizeComparator = new SizeDescComparator(this);
    /**
     * Times the gap between scan events for the five-second reload limit in onEvent.
     */
    private TimedCounter stopwatch = new TimedCounter();

    public AppGarbageFragment(Activity activity) {
        super(activity);
    }

    @Override
    protected View createContentView(ViewGroup group, LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds.item_clean_deep_app_garbage, group, false);
        this.iconPanel = ViewFinder.findView(view, ViewIds.icon_panel);
        this.icon = (ImageView) ViewFinder.findView(view, ViewIds.icon);
        this.state = (TextView) ViewFinder.findView(view, ViewIds.state);
        this.appsPanel = (LinearLayout) ViewFinder.findView(view, ViewIds.apps_panel);
        this.action = ViewFinder.findView(view, ViewIds.action);
        this.expand = (CheckedTextView) ViewFinder.findView(view, ViewIds.expand);
        this.expandText = (TextView) ViewFinder.findView(view, ViewIds.expand_text);
        this.resultWell = (TextView) ViewFinder.findView(view, ViewIds.result_well);
        // The result text and the expand action start hidden; later data shows them.
        this.resultWell.setVisibility(View.GONE);
        this.icon.setImageResource(DrawableRes2.ic_d_app_clean);
        this.expandText.setText(StringRes2.state_expand);
        this.action.setOnClickListener(this.expandClickListener);
        this.action.setVisibility(View.GONE);
        this.listWrapper = new AdapterViewBinder(this.appsPanel, this, 15);
        return view;
    }

    @Override
    public AbstractCleanTask createTask() {
        // Reuses an existing task if one is set, otherwise builds a new GarbageScanner.
        return this.task != null ? this.task : new GarbageScanner(this.getActivity(), false);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        BusHolder.getBus().register(this);
        this.setTitle(this.getText(StringRes2.title_dc_app_garbage_list));
        this.setPanelVisible(false);
        // The scan starts 500 ms after attach; DelayedScanRunnable checks isDetached first, so a
        // card removed in that window does not scan.
        this.postTaskDelayed(new DelayedScanRunnable(this), 500L);
        // Starting the stopwatch here means the first reload from onEvent comes no sooner than
        // five seconds after attach.
        this.stopwatch.start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BusHolder.getBus().unregister(this);
        TaskUtils.cancelIfActive(this.scanTask);
        TaskUtils.cancelIfActive(this.loadTask);
    }

    @Override
    public void onEvent(int code, long size, String message, Object data) {
        stopwatch.stop();
        // Only past 5000 ms is the stopwatch restarted and a reload run. For example, events at 2
        // s and 6 s after attach reload only at 6 s. The scan result is copied into a new
        // ArrayList for the loader.
        if (stopwatch.getElapsed() > 5000L) {
            stopwatch.start();
            new LoadAppListTask(this, false).execute(new List[]{new ArrayList((List) this.scanTask.getTask().getResult())});
        }
    }

    @Override
    public void onProgress(int progress) {
        this.postTask(new ExpandEnableRunnable(this));
        // Unlike onEvent, this reload is not limited by the stopwatch.
        new LoadAppListTask(this, true).execute(new List[]{new ArrayList((List) this.scanTask.getTask().getResult())});
    }

    @com.squareup.otto.Subscribe
    public void onAppGarbageChanged(AppSizePair event) {
        // An event without an app is ignored, including the cleaned-size record.
        if (event.app != null) {
            // An app whose size fell to zero or less leaves the list, and if that empties it, the
            // well-done text replaces the list and the notify is scheduled. Any other size change
            // re-sorts through a new PercentSortTask.
            if (event.app.size <= 0L) {
                this.adapter.removeItem(event.app);
                if (this.adapter.getCount() == 0) {
                    this.iconPanel.setVisibility(View.VISIBLE);
                    this.state.setVisibility(View.GONE);
                    this.resultWell.setVisibility(View.VISIBLE);
                    this.action.setVisibility(View.GONE);
                    this.scheduleNotify();
                }
            } else {
                this.loadTask = new PercentSortTask(this);
                this.loadTask.execute(new Object[0]);
            }
            // Positive cleaned sizes are recorded with the setting module when it is available.
            IModuleSetting setting = (IModuleSetting) ModuleOperator.getModule("setting", IModuleSetting.class);
            if (setting != null && event.size > 0L) {
                setting.recordCleanedSize(event.size);
            }
        }
    }

    /** Nothing left to show: the card takes itself off the page. */
    void showEmptyResult() {
        this.scheduleNotify();
    }

    void onAppLoadFinish(List<AppGarbageInfo> list) {
        // The first load creates the adapter and populates the panel; later loads only replace the
        // items.
        if (this.adapter == null) {
            this.adapter = new AppGarbageAdapter(this, this.getActivity(), list);
            this.listWrapper.setAdapter(this.adapter);
            this.listWrapper.populateViews();
        } else {
            this.adapter.setItems(list);
        }

        // An empty result shows the icon panel and well-done text and hides the state and expand
        // action, but does not schedule the notify as onAppGarbageChanged does.
        if (this.adapter.isEmpty()) {
            this.iconPanel.setVisibility(View.VISIBLE);
            this.state.setVisibility(View.GONE);
            this.resultWell.setVisibility(View.VISIBLE);
            this.action.setVisibility(View.GONE);
        }

        this.updateExpandState();
    }

    private void updateExpandState() {
        // Nothing happens before expanded is set. After that, the expand action shows only when
        // there are more apps than collapsedCount: 7 apps with collapsedCount 5 show it, 5 apps
        // hide it.
        if (this.expanded) {
            if (this.adapter.getTotalCount() > this.collapsedCount) {
                this.action.setVisibility(View.VISIBLE);
            } else {
                this.action.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onDataRefreshed() {
        // Once rows exist the icon panel is hidden, then the expand action is checked again.
        if (this.adapter.getCount() > 0) {
            this.iconPanel.setVisibility(View.GONE);
        }

        this.updateExpandState();
    }

    @Override
    public void onClick(View v) {

    }
}
