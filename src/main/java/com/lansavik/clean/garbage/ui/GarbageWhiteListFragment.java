/*
 * Shows the garbage whitelist in a RecyclerView wrapped in a loading-state view. initViews creates
 * an empty WhiteListAdapter that holds a back-reference to this fragment. onActivityCreated starts
 * GarbageWhiteListLoader to fill it, and onDestroyView stops the loader if it is still active.
 * updateEmptyState switches between the empty text and the list. showRemovedTip shows its toast
 * once per fragment instance.
 */
package com.lansavik.clean.garbage.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.module.R;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.majorui.MajorFragment;

import java.util.ArrayList;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class GarbageWhiteListFragment extends MajorFragment {

    WhiteListAdapter adapter;
    private RecyclerView recyclerView;
    SimpleViewWithLoadingState emptyLoadingView;
    private GarbageWhiteListLoader loadTask;
    private boolean removedTipShown = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_garbage_white_list;
    }

    @Override
    protected void initViews() {
        // The loading-state widget owns the RecyclerView and returns it as its data view.
        emptyLoadingView = (SimpleViewWithLoadingState) ViewFinder.findView(getContentView(), R.id.list);
        recyclerView = (RecyclerView) emptyLoadingView.getDataView();
        emptyLoadingView.setEmptyText(getString(R.string.empty_tip_garbage_white_list));
        adapter = new WhiteListAdapter(getActivity(), new ArrayList<>(0));
        // Gives the adapter a back-reference to this fragment.
        adapter.fragment = this;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleRes(R.string.title_garabge_white_list);
        // A new loader is created each time the activity is created. The reference is kept so that
        // onDestroyView can cancel it.
        loadTask = new GarbageWhiteListLoader(this);
        loadTask.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TaskUtils.cancelIfActive(loadTask);
    }

    public void showRemovedTip() {
        // The flag is never reset, so later removals in this fragment show no toast.
        if (!removedTipShown) {
            showToastResId(R.string.tip_garbage_white_list_removed);
            removedTipShown = true;
        }
    }

    final void updateEmptyState() {
        // A missing adapter counts as empty.
        if (adapter == null || adapter.isEmpty()) {
            emptyLoadingView.showEmpty();
        } else {
            emptyLoadingView.showDataView();
        }
    }
}
