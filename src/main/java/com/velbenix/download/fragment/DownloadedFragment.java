/*
 * Shows the list of finished downloads inside a list view that has loading, error and empty
 * states. initViews sets up that view and takes the empty page from the "download" module.
 * onActivityCreated then registers a package receiver, gets the task lists from the host activity
 * and binds an adapter over the finished tasks. Package events and refresh() both only make the
 * adapter redraw its rows. onDestroyView unregisters the receiver and the adapter, which pairs
 * with the registering done in onActivityCreated.
 */
package com.velbenix.download.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.general.http.line.ResponseResult;
import com.lansavik.majorui.LoadingViews;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.modules.loading.LoadingHost;
import com.lansavik.modules.loading.LoadingPage;
import com.lansavik.shua.receiver.PackageCallback;
import com.lansavik.shua.receiver.PackageReceiver;
import com.velbenix.download.DownloadManagerActivity;
import com.velbenix.download.DownloadTaskList;
import com.velbenix.download.R;
import com.velbenix.download.task.DownloadListAdapter;
import com.velbenix.download.task.Refreshable;

import org.apache.http.Header;

import z.hol.loadingstate.ReloadingListener;
import z.hol.loadingstate.view.ListViewWithLoadingState;

public class DownloadedFragment extends MajorFragment implements PackageCallback, Refreshable, ReloadingListener {

    private ListViewWithLoadingState listView;
    private DownloadListAdapter adapter;
    private PackageReceiver observer;
    /**
     * Set only when the host is a DownloadManagerActivity; initAdapter reads it without a null
     * check.
     */
    private DownloadTaskList taskLists;
    /**
     * Page supplied by the "download" module; when null, no empty view is installed and onReload
     * does nothing.
     */
    private LoadingPage emptyState;

    @Override
    protected int getLayoutResId() {
        return R.layout.dw__layout_fragment;
    }

    @Override protected void initViews() {
        emptyState = ((LoadingHost) ModuleOperator.getModule(
                "download", LoadingHost.class)).getPage();

        listView = (ListViewWithLoadingState) findViewTyped(R.id.loading_list);
        LoadingViews.showLoadingView(getActivity(), listView);
        LoadingViews.setNetworkErrorView(getActivity(), listView);
        if (emptyState != null) {
            listView.setEmptyView(emptyState.createView(getActivity()));
        }
        // Installed even when emptyState is null, so the state listener may be cleared rather than
        // set.
        listView.setOnStateChangedListener(emptyState);
        listView.setReloadingListener(this);
        listView.setEmptyText(getText(R.string.dw__empty_download));

        View data = listView.getDataView();
        if (data instanceof ListView) {
            // This local shadows the field: it is the inner data ListView, not the loading-state
            // wrapper.
            final ListView listView = (ListView) data;
            float density = getResources().getDisplayMetrics().density;
            listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
            // Gap of 8 dp converted to pixels and truncated, e.g. density 1.5 gives 12 px and
            // density 2.0 gives 16 px.
            listView.setDividerHeight((int) (8.0f * density));
        }
    }

    @Override
    public void onReload() {
        if (emptyState != null) {
            emptyState.retry();
        }
    }

    @Override
    public void onJump() {
        final FragmentActivity activity = getActivity();
        if (activity instanceof DownloadManagerActivity) {
            // Nothing happens unless the host supplies a non-null intent; only then is it started
            // and the current activity finished.
            Intent intent = ((DownloadManagerActivity) activity).getEmptyIntent();
            if (intent != null) {
                activity.startActivity(intent);
                finishActivity();
            }
        }
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created anew on each activity creation; loadTaskLists and initAdapter below use
        // listView, so initViews must already have run.
        observer = new PackageReceiver(getActivity());
        observer.setListener(this);
        observer.register();

        // Order matters: initAdapter reads taskLists, which only this call sets, and only
        // when the host is a DownloadManagerActivity.
        loadTaskLists();
        initAdapter();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        // Unregisters the receiver registered in onActivityCreated, which assumes that method ran
        // before the view is destroyed.
        observer.unregister();
        if (adapter != null) {
            adapter.unregister();
        }
    }

    @Override public void onPackageEvent(String action, Intent intent) {
        if (adapter != null) {
            // Any package event triggers a redraw; the action and intent are not inspected.
            adapter.notifyDataSetChanged();
        }
    }

    private void loadTaskLists() {
        // The fetch between startLoading and finishLoading is synchronous, so the loading state is
        // only shown briefly.
        listView.startLoading();
        FragmentActivity activity = getActivity();
        if (activity instanceof DownloadManagerActivity) {
            taskLists = ((DownloadManagerActivity) activity).getTaskLists();
        }

        listView.finishLoading();
    }

    private void initAdapter() {
        // The adapter gets the finished list; its register call pairs with unregister in
        // onDestroyView.
        adapter = new DownloadListAdapter(getActivity(), taskLists.getFinished());
        listView.setAdapter(adapter);
        adapter.register();
    }

    /**
     * HTTP results are ignored here.
     */
    @Override public void onSuccess(int lineIndex, int statusCode, Header[] headers, ResponseResult result) {
    }

    @Override public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
