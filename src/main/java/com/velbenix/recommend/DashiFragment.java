/*
 * Shows the dashi app list in a list view with loading states. The data comes from a DashiLoadTask
 * that is started in onActivityCreated and cancelled in onDestroyView. The package-private fields
 * (Picasso, click listener, download store, loading view) are shared with the adapter and the
 * click listener in this package.
 */
package com.velbenix.recommend;

import android.os.Bundle;

import com.market.api.model.AppInfo;
import com.squareup.picasso.Picasso;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.http.line.ResponseResult;
import com.lansavik.majorui.MajorFragment;

import org.apache.http.Header;

import z.hol.net.download.file.DownloadStore;
import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

/**
 * The class for displaying Dashi Software list.
 */
public class DashiFragment extends MajorFragment {

    Picasso picasso;
    DashiClickListener clickListener = new DashiItemClickListener(this);
    DownloadStore downloadManager;
    private DashiLoadTask loadTask;
    private String packageName;
    SimpleAdapterViewWithLoadingState loadingView;

    @Override
    protected int getLayoutResId() {
        return RecommendLayouts.rec_layout_dashi;
    }

    @Override
    protected void initViews() {
        loadingView = (SimpleAdapterViewWithLoadingState) findViewTyped(android.R.id.list);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitleRes(StringIds.setting_dashi);

        // The task starts before picasso, downloadManager and packageName are assigned below, so
        // nothing it touches before this method returns can rely on them.
        startLoadTask();

        picasso = Picasso.with(getActivity());
        downloadManager = DownloadStore.getInstance(getActivity());
        packageName = getActivity().getPackageName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TaskUtils.cancelIfActive(loadTask);
    }

    /**
     * Loading dashi list in another thread.
     */
    private void startLoadTask() {
        // A new task is created only when the previous one is not active, so repeated calls never
        // run two loads at once.
        if (!TaskUtils.isActive(loadTask)) {
            loadTask = new DashiLoadTask(this);
            loadTask.execute(new Object[0]);
        }
    }

    boolean isOwnApp(AppInfo info) {
        // Returns true both for a null info and for an app whose package matches the host;
        // packageName is set only in onActivityCreated.
        return info == null || packageName.equals(info.getPackageName());
    }

    @Override
    public void onSuccess(int reqType, int taskId, Header[] headers, ResponseResult result) {

    }
}
