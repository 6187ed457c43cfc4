/*
 * Shows recommended launcher apps in a three-column staggered grid, using the AbsPromoFragment
 * flow. refresh runs a PromoLoadTask that calls loadPromoList, and onPromosLoaded installs a new
 * adapter for each non-null result. A package receiver reloads the grid when packages change, and
 * an EmptyStateHelper drives the empty state and reloads. onThemeClicked either resolves an
 * existing download or opens a bottom dialog whose buttons pass the app to InstallClickListener or
 * CancelClickListener.
 */
package com.velbenix.recommend;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.market.api.model.AppInfo;
import com.market.api.model.PagedResult;
import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.baseui.adapter.SpacingItemDecoration;
import com.lansavik.general.device.DisplayUtils;
import com.lansavik.majorui.BottomSlideDialog;
import com.lansavik.majorui.EmptyStateHelper;
import com.lansavik.majorui.LoadingViews;
import com.lansavik.modules.recommend.RecommendListener;
import com.lansavik.shua.receiver.PackageCallback;
import com.lansavik.shua.receiver.PackageReceiver;
import com.lansavik.stat.ServiceLocator;
import com.velbenix.download.task2.DownloadTasks;
import com.velbenix.recommend.adapter.LauncherAdapter;
import com.velbenix.recommend.adapter.RootPermissionChecker;
import com.velbenix.recommend.model.AppItem;
import com.velbenix.recommend.data.AppRepository;

import java.io.File;
import java.util.List;

import z.hol.net.download.file.DownloadStore;
import z.hol.loadingstate.OnReloadingListener;
import z.hol.loadingstate.view.SimpleViewWithLoadingState;

/**
 * Displays recommended launcher apps.
 */
public class ThemeLaunchersFragment extends AbsPromoFragment
        implements PackageCallback, OnReloadingListener {

    LauncherAdapter adapter;
    DownloadStore downloadManager;
    private SimpleViewWithLoadingState loadingView;
    private RecyclerView recyclerView;

    private EmptyStateHelper stateHelper;
    private PositionClickListener itemClickListener = new ThemeItemClickListener(this);
    private PackageReceiver packageReceiver;

    @Override
    protected int getLayoutResId() {
        return RecommendLayouts.rec_layout_lanucher;
    }

    @Override
    protected void initViews() {
        loadingView = (SimpleViewWithLoadingState) findViewTyped(RecommendIds.grid);
        recyclerView = (RecyclerView) loadingView.getDataView();
        downloadManager = DownloadStore.getInstance(getActivity());

        LoadingViews.showLoadingView(getActivity(), loadingView);
        LoadingViews.setEmptyListView(getActivity(), loadingView);
        LoadingViews.setNetworkErrorView(getActivity(), loadingView);
        // The helper wraps the empty view and gets a RootPermissionChecker as its view listener.
        // It receives the loading view's state changes, and onReload is delegated to it.
        stateHelper = new EmptyStateHelper(getActivity(), loadingView.getEmptyView());
        stateHelper.setCallbackEnabled(true);
        stateHelper.setViewListener(new RootPermissionChecker(getActivity()));
        loadingView.setOnStateChangedListener(stateHelper);

        loadingView.setReloadingListener(this);
        loadingView.setEmptyText(getString(StringIds.empty_theme));

        recyclerView.setHasFixedSize(false);
        // Three columns in vertical orientation, separated by a spacing decoration of 2 dp
        // converted to pixels.
        StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(2.0F)));
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        String from = null;
        // When the "from" argument is missing it stays null, and that null is still reported
        // through onItemSelected.
        if (bundle != null && bundle.containsKey("from")) {
            from = bundle.getString("from");
        }

        ServiceLocator.getInstance(RecommendListener.class).onItemSelected(from);
        showLoading();
        // Unlike the tools screen, the first load starts here without checking the network.
        refresh(true);

        createPackageReceiver();
        registerPackageReceiver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver created in onActivityCreated is unregistered here. The adapter is dropped
        // so the next view starts without one, and a null result then shows the empty view.
        unregisterPackageReceiver();
        adapter = null;
    }

    @Override
    protected void showLoading() {
        loadingView.showLoading();
    }

    @Override
    protected void showContent() {
        loadingView.showContent();
    }

    @Override
    protected List<AppInfo> loadPromoList() {
        PagedResult result = AppRepository.getInstance(getActivity())
                .query("rootmob_lanucher", 0L, -1, 1, 50, "appcool");
        return result != null && result.data != null ? result.data : null;
    }

    @Override
    protected void onPromosLoaded(List<AppItem> promos) {
        // Any non-null list, even an empty one, creates a new adapter, so a refresh replaces the
        // current items.
        if (promos != null) {
            adapter = new LauncherAdapter(getActivity(), promos);
            adapter.setClickListener(itemClickListener);
            recyclerView.setAdapter(adapter);
        } else {
            // A null result keeps an existing grid and shows the empty view only when no adapter
            // has been set.
            if (adapter == null) {
                loadingView.showEmpty();
            }
        }
    }

    /**
     * Assumes createPackageReceiver ran in onActivityCreated.
     */
    private void unregisterPackageReceiver() {
        packageReceiver.unregister();
    }

    private void createPackageReceiver() {
        packageReceiver = new PackageReceiver(getActivity());
        packageReceiver.setListener(this);
    }

    private void registerPackageReceiver() {
        packageReceiver.register();
    }

    @Override
    public void onPackageEvent(String action, Intent data) {
        // Any package change reloads the grid so that installed-app filtering is applied again.
        refresh(true);
    }

    @Override
    public void onReload() {
        stateHelper.onReload();
    }

    @Override
    public void onEmptyAction() {

    }

    @Override
    public void onConnectivityChanged(boolean available, NetworkInfo info) {
        if (available) {
            return;
        }
        if (loadingView != null && loadingView.isErrorShown()) {
            showLoading();
            refresh(true);
        }
    }

    /**
     * Start to download or do something after item selected.
     *
     * @param item the target item
     */
    void onThemeClicked(AppItem item) {
        AppInfo target = item.getInfo();
        // Flags 1034 and source type 3 are set on the AppInfo before the download checks,
        // differing from the tools screen's 1024 and 2.
        target.setFlags(1034);
        target.setSourceType(3);

        int tipId = StringIds.dialog_btn_try_immeditaly;

        // Same early exits as the tools screen: a completed download whose file is gone is
        // cancelled, and an unfinished task is retried. Both show the download toast and return.
        if (DownloadTasks.isCompleted(target, downloadManager)) {
            String localUrl = DownloadTasks.getSavePath(target, downloadManager);
            if (!new File(localUrl).exists()) {
                DownloadTasks.cancel(target, downloadManager);
                showToast(getString(StringIds.dw__download_app_tip, target.getAppName()));
                return;
            }
        } else if (DownloadTasks.exists(target, downloadManager)) {
            DownloadTasks.retry(target, downloadManager);
            showToast(getString(StringIds.dw__download_app_tip, target.getAppName()));
            return;
        }

        // Only apps with a completed download whose file exists, or with no task at all, reach the
        // dialog. Its ok button uses the tipId text with InstallClickListener, and its cancel
        // button uses CancelClickListener, both built with this fragment and the target.
        BottomSlideDialog bsd = new BottomSlideDialog(getActivity(), getBottomDialog());
        bsd.setTitle((CharSequence) item.getTitle());
        bsd.setMessage(target.getEditorWordDesc());
        bsd.setOkButton(getString(tipId), new InstallClickListener(this, target));
        bsd.setCancelButton(getString(StringIds.dialog_btn_next_time), new CancelClickListener(this, target));
        bsd.setCheckVisible(false);
        // The associated text is the install-needs tip with the app name appended directly, with
        // no separator added here.
        bsd.setAssociateText(getString(StringIds.dialog_tip_install_need_app) + target.getAppName());
        bsd.show();
    }
}
