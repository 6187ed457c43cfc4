/*
 * Lists apps that start automatically and lets the user disable them one at a time or all at once.
 * The superclass delivers scan results to onResultReady, which fills a StartupAdapter whose row
 * actions return through onStartupAction. Every toggle first asks RootController.checkRoot: a
 * result of 1 runs the change directly, -1 launches a ShellController root check whose
 * RootCheckCallback carries the pending request, and any other value does nothing. A
 * DatabaseChangeReceiver calls onChanged when the whitelist database changes, and
 * updateOptimizeState then recounts the items the bulk button would disable.
 */
package com.lansavik.clean.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lansavik.clean.adapter.StartupAction;
import com.lansavik.clean.adapter.StartupActionListener;
import com.lansavik.clean.adapter.StartupAdapter;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.helper.ChangeListener;
import com.lansavik.clean.helper.DatabaseChangeReceiver;
import com.lansavik.clean.helper.RootController;
import com.lansavik.clean.model.AutoStartItem;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.shell.ShellController;
import com.lansavik.shell.ShellManager;

import java.util.ArrayList;
import java.util.List;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;
import app.shell.ScreenCapController;

public class NormalStartupManagerFragment extends AbsStartupAppFragment implements View.OnClickListener, StartupActionListener, ChangeListener {

    private SimpleAdapterViewWithLoadingState listView;
    private TextView clearTip;
    StartupAdapter adapter;
    private Button optimizeAllButton;
    private View bottomPanel;
    /**
     * Registered in onActivityCreated and unregistered in onDestroyView; its callbacks refresh the
     * optimize count through onChanged.
     */
    private DatabaseChangeReceiver statusLoader;
    private CleanDatabase whitelist;
    private ScreenCapController shellSession;
    private RootController shellHelper;
    private StartupOptimizeTask optimizeTask;
    /**
     * While true, row toggles and the bulk button only show a wait tip; it is not set in this
     * class.
     */
    boolean rootChecking;

    @Override
    protected int getLayoutResId() {
        return layout.layout_startup_normal_apps;
    }

    @Override
    protected void initViews() {

        View content = getContentView();
        hideSoftInput(content);

        clearTip.setVisibility(View.GONE);
        optimizeAllButton.setOnClickListener(this);
    }

    @Override
    protected void hideSoftInput(View content) {
        listView = (SimpleAdapterViewWithLoadingState) content.findViewById(ResourceIds.list);
        clearTip = (TextView) content.findViewById(ResourceIds.clear_tip);
        bottomPanel = content.findViewById(ResourceIds.bottom_panel);
        optimizeAllButton = (Button) content.findViewById(ResourceIds.optimize_all);
    }


    @Override
    public void onClick(View v) {
        if (v == optimizeAllButton) {
            optimizeAll();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The shell session, root helper, receiver and whitelist must all exist before loadApps,
        // since results and clicks that follow use them.
        prepare();
        shellSession = ShellManager.get();
        shellHelper = new RootController(getActivity(), shellSession, 1);
        statusLoader = new DatabaseChangeReceiver(getActivity());
        statusLoader.setListener(this);
        statusLoader.register();
        whitelist = CleanDatabase.getInstance(getActivity());
        loadApps(false);
    }

    private void prepare() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        statusLoader.unregister();
        // Frees the root helper created in onActivityCreated together with the receiver
        // registration above.
        shellHelper.release();
    }

    @Override
    public void onChanged() {
        if (!isViewUnavailable()) {
            updateOptimizeState();
        }
    }

    @Override
    protected void onTaskCancelled() {
        // A cancelled scan puts the list back into its loading state rather than showing stale
        // content.
        listView.startLoading();
    }

    @Override
    protected void onResultReady(StartupItemsHolder items) {
        // The loading indicator is stopped even when the view is gone; the adapter and counts are
        // only touched while it is still available.
        listView.stopLoading();
        if (!isViewUnavailable()) {
            List<AutoStartItem> list = items.getEnabledItems();
            // The first result builds the adapter with toggles enabled; later results only swap
            // its items so the list keeps its adapter.
            if (null == adapter) {
                adapter = new StartupAdapter(getActivity(), list);
                adapter.setActionListener(this);
                adapter.setToggleEnabled(true);
                listView.setAdapter(adapter);
            } else
                adapter.setItems(list);
            updateOptimizeState();
        }
    }

    final void updateOptimizeState() {
        // With no rows, both the tip and the bottom panel are hidden whatever the optimizable
        // count.
        boolean listNotEmpty = adapter != null && !adapter.isEmpty();
        int optimizable = countOptimizable();
        if (listNotEmpty) {
            clearTip.setVisibility(View.VISIBLE);
            bottomPanel.setVisibility(View.VISIBLE);
            //如果优化列表总数大于0
            if (optimizable > 0) {
                optimizeAllButton.setEnabled(true);
                optimizeAllButton.setText(getString(ResourceIds2.startup_optimize_all, optimizable));
            } else {
                optimizeAllButton.setEnabled(false);
                optimizeAllButton.setText(ResourceIds2.tip_no_startup_optimize_apps);
            }
        } else {
            clearTip.setVisibility(View.GONE);
            bottomPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStartupAction(StartupAction action, boolean toDisable, AutoStartItem item, int position) {
        if (rootChecking) {
            showToastResId(ResourceIds2.tip_wait_root_check);
        } else if (action == StartupAction.adapter && item.isEnabled()) {
            confirmToggle(toDisable, item, position);
        } else {
            onToggleCancelled(toDisable, item, position);
        }
    }

    @Override
    public void onToggleCancelled(boolean toDisable, AutoStartItem item, int position) {
        super.onToggleCancelled(toDisable, item, position);

        int state = shellHelper.checkRoot();
        if (state == 1) {
            toggleApp(toDisable, item);
        } else if (state == -1) {
            runRootOptimize(toDisable, item, position);
        }
    }

    private void runRootOptimize(boolean toDisable, AutoStartItem item, int position) {
        if (!rootChecking) {
            ShellController caller = new ShellController(shellSession);
            // The callback keeps the direction, item and position so the request can be resumed
            // once the root check finishes.
            caller.setListener(new RootCheckCallback(this, toDisable, item, position));
            caller.start();
        }
    }

    @Override
    protected void onToggleDone(boolean toDisable, AutoStartItem item, boolean successed) {
        super.onToggleDone(toDisable, item, successed);
        if (!isViewUnavailable()) {
            // When the toggle succeeded, the row is marked enabled exactly when it was not asked to
            // be disabled. The list and the button count are then refreshed.
            if (successed)
                item.setEnabled(!toDisable);
            adapter.notifyDataSetChanged();
            updateOptimizeState();
        }
    }

    /**
     * Counts from the scan result, not the adapter rows, and only once an adapter exists. For
     * example, 5 enabled items of which 2 have startup type 0 in the whitelist give 3, which
     * updateOptimizeState puts in the button text.
     */
    private int countOptimizable() {
        int count = 0;
        if (adapter != null) {
            StartupItemsHolder items = getScanResult();
            for (AutoStartItem i : items.getEnabledItems()) {
                if (i.isEnabled() && !isIgnored(i))
                    count += 1;
            }
        }
        return count;
    }

    final void optimizeAll() {
        if (rootChecking) {
            showToastResId(ResourceIds2.tip_wait_root_check);
        } else {
            // The click is reported before the root check, so it is counted even when the call
            // falls through to a root check or does nothing.
            StatsReporter.getInstance().reportStartupOneKey();
            int state = shellHelper.checkRoot();
            if (state == 1) {
                if (adapter != null) {
                    // Without the hosting tab activity the bulk action stops silently with no tip.
                    if (getTabActivity() == null)
                        return;
                    StartupItemsHolder holder = getScanResult();
                    List<AutoStartItem> items = holder.getEnabledItems();
                    List<AutoStartItem> toDisabledApps = new ArrayList<AutoStartItem>();
                    if (items == null)
                        return;
                    for (AutoStartItem i : items) {
                        if (i.isEnabled() && !isIgnored(i))
                            toDisabledApps.add(i);
                    }
                    if (!toDisabledApps.isEmpty()) {
                        startOptimizeTask(toDisabledApps);
                        return;
                    }
                }
                // Reached when there is no adapter or no enabled, non-ignored item, so the user is
                // told there is nothing to optimize.
                showToastResId(ResourceIds2.tip_no_startup_optimize_apps);
            } else if (state == -1) {
                // A null item with position -1 asks the root check to resume the whole-list
                // request rather than a single row.
                runRootOptimize(true, null, -1);
            }
        }
    }

    public boolean isIgnored(AutoStartItem app) {
        // A cached startup type of 0 marks the package as whitelisted, so both the count and the
        // bulk action leave it out.
        return whitelist.getStartupTypeCached(app.packageName) == 0;
    }

    private void startOptimizeTask(List<AutoStartItem> items) {
        // Refuses to start while a single toggle or an earlier bulk task is still running and
        // shows a tip instead, so two tasks never change startup states together.
        if (!isToggleRunning() && !isTaskRunning(optimizeTask)) {
            optimizeTask = new StartupOptimizeTask(this, true, items);
            optimizeTask.execute();
        } else {
            showTaskRunningTip();
        }
    }

}
