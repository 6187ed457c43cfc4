/*
 * Shows the disabled startup entries of system apps and lets the user toggle them.
 * onActivityCreated creates the root controller and calls loadApps(false); onResultReady builds or
 * refreshes the StartupAdapter. An action is refused while rootChecking is set, may go through a
 * confirmation, and then reaches checkRoot. A result of 1 toggles at once, while -1 starts a
 * ShellController whose StartupActionCallback carries the action on. onToggleDone updates the item
 * on success and redraws.
 */
package com.lansavik.clean.ui;

import app.shell.ScreenCapController;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lansavik.clean.adapter.StartupAction;
import com.lansavik.clean.adapter.StartupActionListener;
import com.lansavik.clean.adapter.StartupAdapter;
import com.lansavik.clean.helper.RootController;
import com.lansavik.clean.model.AutoStartItem;
import com.lansavik.clean.module.R;
import com.lansavik.shell.ShellController;
import com.lansavik.shell.ShellManager;

import java.util.List;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

public class SystemStartupManagerFragment extends AbsStartupAppFragment implements
        StartupActionListener {
    private SimpleAdapterViewWithLoadingState listView;
    private ScreenCapController rootChecker;
    private RootController rootCommander;
    /**
     * busy stops requestRootAndToggle from starting another shell; rootChecking makes
     * onStartupAction show a wait tip instead of acting.
     */
    boolean busy;
    boolean rootChecking;
    private StartupAdapter appAdapter;
    private TextView emptyTip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootChecker = ShellManager.get();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_startup_system_apps;
    }

    @Override
    protected void initViews() {
        View view = getContentView();
        hideSoftInput(view);
        // emptyTip is set by hideSoftInput just above; swapping these two calls would throw
        // NullPointerException.
        emptyTip.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEmptyState();
        rootCommander = new RootController(getActivity(), rootChecker, 1);
        listView.b();
        loadApps(false);
    }

    private void initEmptyState() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onTaskCancelled() {
        listView.b();
    }

    @Override
    protected void onResultReady(StartupItemsHolder data) {
        listView.c();
        // listView.c() runs even for a detached view, but the adapter work is skipped when the
        // view is unavailable.
        if (!isViewUnavailable()) {
            List<AutoStartItem> list = data.getDisabledItems();
            // The adapter is built once, with toggles on and this fragment as listener; later
            // results only replace its items.
            if (appAdapter == null) {
                appAdapter = new StartupAdapter(getActivity(), list);
                appAdapter.setActionListener(this);
                appAdapter.setToggleEnabled(true);
                listView.setAdapter(appAdapter);
            } else {
                appAdapter.setItems(list);
            }
            emptyTip.setVisibility(appAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onStartupAction(StartupAction action, boolean disabled, AutoStartItem item,
                                int position) {

        if (rootChecking) {
            showToastResId(R.string.tip_wait_root_check);
        } else {
            // Only an adapter action on an enabled item asks for confirmation; every other action
            // goes straight to onToggleCancelled, which performs the toggle.
            if (action == StartupAction.adapter && item.isEnabled()) {
                confirmToggle(disabled, item, position);
            } else {
                onToggleCancelled(disabled, item, position);
            }
        }
    }

    @Override
    public void onToggleCancelled(boolean disabled, AutoStartItem item, int position) {
        // A result of 1 toggles now, -1 asks for root first, and any other value drops the action.
        int armState = rootCommander.checkRoot();
        if (armState == 1) {
            toggleApp(disabled, item);
        } else if (armState == -1) {
            requestRootAndToggle(disabled, item, position);
        }
    }

    private void requestRootAndToggle(final boolean disabled, final AutoStartItem data,
                                      int position) {
        if (!busy) {
            ShellController shell = new ShellController(rootChecker);
            // The callback keeps disabled, item and position, so the request carries this action's
            // data.
            shell.setListener(new StartupActionCallback(this, disabled, data, position));
            shell.start();
        }
    }

    @Override
    protected void onToggleDone(boolean disabled, AutoStartItem item, boolean success) {
        super.onToggleDone(disabled, item, success);
        // On success the enabled flag becomes the opposite of disabled; the adapter is notified
        // even on failure, so the row redraws with its unchanged state.
        if (success)
            item.setEnabled(!disabled);
        appAdapter.notifyDataSetChanged();
    }

    @Override
    protected void hideSoftInput(View view) {
        // Binds both listView and emptyTip; initViews depends on this running before it touches
        // emptyTip.
        listView = (SimpleAdapterViewWithLoadingState) view
                .findViewById(R.id.list);
        emptyTip = (TextView) view.findViewById(R.id.clear_tip);
    }
}
