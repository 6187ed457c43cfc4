/*
 * Lists recommended tool apps in a RecyclerView wrapped in a loading-state view, following the
 * AbsPromoFragment flow. refresh starts a PromoLoadTask, which calls loadPromoList and the
 * filters, and the results come back through onPromosLoaded. Package changes trigger reloads and
 * download-list events on the Otto bus trigger redraws. MoreToolsLoadEvent posts report each
 * loading stage on the same bus, and onAppAction retries, installs or enqueues downloads through
 * the shared DownloadStore.
 */
package com.velbenix.recommend;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.market.api.model.AppInfo;
import com.squareup.otto.Subscribe;
import com.market.api.model.PagedResult;
import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.baseui.app.WebActivity;
import com.lansavik.general.ChannelManager;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.NetworkUtils;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.majorui.EmptyStateHelper;
import com.lansavik.modules.loading.DownloadListChangedEvent;
import com.lansavik.modules.recommend.RecommendListener;
import com.lansavik.modules.recommend.MoreToolsLoadEvent;
import com.lansavik.shua.receiver.PackageCallback;
import com.lansavik.shua.receiver.PackageReceiver;
import com.lansavik.stat.ServiceLocator;
import com.velbenix.download.task2.DownloadTasks;
import com.velbenix.recommend.adapter.ToolAdapter;
import com.velbenix.recommend.model.AppItem;
import com.velbenix.recommend.data.AppRepository;

import java.io.File;
import java.util.List;

import z.hol.net.download.file.DownloadStore;
import z.hol.loadingstate.OnReloadingListener;
import z.hol.loadingstate.view.SimpleViewWithLoadingState;
import z.hol.net.download.task.DownloadTaskDetail;

/**
 * Fragment listing more tool apps.
 */
public class MoreToolsFragment extends AbsPromoFragment implements PackageCallback,
        OnReloadingListener {

    /**
     * Non-null only from the first non-empty load until onDestroyView, which unregisters its
     * observer and drops it.
     */
    ToolAdapter adapter;
    private EmptyStateHelper refreshTarget;
    private DownloadStore downloadManager;
    private PositionClickListener itemClickListener = new MoreToolsClickListener(this);
    private SimpleViewWithLoadingState loadingView;
    private RecyclerView recyclerView;

    private PackageReceiver packageReceiver;

    @Override
    protected int getLayoutResId() {
        return RecommendLayouts.rec_layout_tools;
    }

    @Override
    protected void initViews() {
        // The data view inside the loading-state container is the RecyclerView; the empty text,
        // error text and reload listener are all set on the container.
        loadingView = (SimpleViewWithLoadingState) findViewTyped(RecommendIds.grid);
        recyclerView = (RecyclerView) loadingView.getDataView();
        setTitleRes(StringIds.title_toolbox);

        Context ctx = getActivity();
        loadingView.setEmptyText(getString(StringIds.empty_tools));

        loadingView.setErrorText(getString(StringIds.loading_net_error));

        loadingView.setReloadingListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, the notifyDataSetChanged calls from download events redraw rows
        // without change animations.
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assigned before any load starts; onAppAction relies on it for every download-state
        // check.
        downloadManager = DownloadStore.getInstance(getActivity());

        showLoading();

        // Without a network no load is started. Content stays if an adapter still holds items,
        // otherwise the error view shows, and stat event (4, 2) is posted in place of a load.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            refresh(true);
        } else {
            if (adapter != null && adapter.getItemCount() > 0) {
                loadingView.showContent();
            } else {
                loadingView.showError();
            }
            postStatEvent(4, 2);
        }
        ServiceLocator.getInstance(RecommendListener.class).onRefresh();

        // The receiver must be created before register is called. onDestroyView unregisters it, so
        // these calls and that one have to stay paired across the two lifecycle methods.
        createPackageReceiver();
        registerPackageReceiver();
        // Paired with BusHolder.getBus().unregister(this) in onDestroyView.
        BusHolder.getBus().register(this);
    }

    /**
     * Stat pairs used in this class: (1, 1) when loading shows, (2, 1) after a non-empty load, (3,
     * 2) after an empty or null load, and (4, 2) when no network is available at start.
     */
    private void postStatEvent(int event, int state) {
        BusHolder.getBus().post(new MoreToolsLoadEvent(event, state));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Assumes createPackageReceiver ran in onActivityCreated. packageReceiver is null otherwise.
        unregisterPackageReceiver();

        if (adapter != null) {
            adapter.unregisterObserver();
            adapter = null;
        }
        BusHolder.getBus().unregister(this);
    }

    @Override
    protected void showLoading() {
        loadingView.showLoading();
        postStatEvent(1, 1);
    }

    @Override
    protected void showContent() {
        loadingView.showContent();
    }

    @Override
    protected List<AppInfo> loadPromoList() {
        String key;
        String packageName = getActivity().getPackageName();
        // The query key depends on the host package name. Any package other than
        // "com.lansavik.superuser" uses the second key.
        if (packageName.equals("com.lansavik.superuser")) {
            key = "superuser_moretools";
        } else {
            key = "andromaster_moretools1";
        }

        // Returns null when the result or its data list is null. buildPromoList and both filters
        // pass the null through, and onPromosLoaded treats it as empty.
        PagedResult result = AppRepository.getInstance(getActivity()).query(key, 0L, -1, 1, 100, "appcool");
        if (result != null && result.data != null) {
            return result.data;
        }
        return null;
    }

    @Override
    protected void onPromosLoaded(List<AppItem> promos) {
        // A null or empty result keeps any existing items on screen and shows the empty view only
        // when nothing is listed yet.
        if (promos == null || promos.isEmpty()) {
            if (adapter == null || adapter.getItemCount() == 0) {
                loadingView.showEmpty();
            }
            postStatEvent(3, 2);
        } else {
            // The first non-empty load builds the adapter and registers its observer, which
            // onDestroyView later unregisters. Later loads only swap the items.
            if (adapter == null) {
                adapter = new ToolAdapter(getActivity(), promos);
                adapter.registerObserver();
                recyclerView.setAdapter(adapter);
                adapter.setClickListener(itemClickListener);
            } else {
                adapter.setItems(promos);
            }

            postStatEvent(2, 1);
        }
    }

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
        // Any package event reloads the list, so PromoLoadTask's installed-app filter drops newly
        // installed apps and brings back removed ones.
        refresh(true);
    }

    @Subscribe
    public void onDownloadEvent(DownloadListChangedEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEmptyAction() {
        if (refreshTarget != null) {
            refreshTarget.onEmptyAction();
        }
    }

    @Override
    public void onReload() {
        // Shows loading first, then either starts a forced refresh or, with no network, goes
        // straight to the error view.
        showLoading();
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            refresh(true);
        } else {
            loadingView.showError();
        }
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
     * Make actions after this app clicked.
     *
     * @param pos    the click position
     * @param target the target app item
     */
    void onAppAction(int pos, AppInfo target) {
        // Flags 1024 and source type 2 are set on the AppInfo before any of the download calls
        // below.
        target.setFlags(1024);
        target.setSourceType(2);

        int tipId = StringIds.dialog_btn_try_immeditaly;

        // A completed task whose file is gone is cancelled and only a toast is shown. An
        // unfinished existing task is retried. Both cases return, so only completed tasks with a
        // file, or apps with no task, reach the steps below.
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

        Context ctx = getActivity();
        // Special channels open the market page and fall back to the Play web page in a browser
        // when startActivity throws.
        if (ChannelManager.isSpecialChannel(ctx)) {
            try {
                Uri uri = Uri.parse("market://details?id=" + target.getPackageName());
                ctx.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception err) {
                String api = "http://play.google.com/store/apps/details?id=%s";
                String url = String.format(api, target.getPackageName());
                WebActivity.openInBrowser(ctx, url);
            }
        } else {
            // At this point a completed task is known to have its file, so the app is installed
            // from the task's save path. Otherwise the enqueue result picks the reply as in the
            // dashi listener, but the pairing is recorded under "tools".
            if (DownloadTasks.isCompleted(target, downloadManager)) {
                DownloadTaskDetail task = (DownloadTaskDetail) downloadManager.findTask(target.getId(), target.getSourceType());
                if (task != null) {
                    String localUrl = task.getSavePath();
                    PackageUtils.installApk(getActivity(), localUrl);
                }
            } else switch (DownloadTasks.enqueue(target, downloadManager)) {
                case 1:
                    showToast(getString(StringIds.dw__download_app_tip, target.getAppName()));
                    ServiceLocator.getInstance(RecommendListener.class).onItemPair(target.getPackageName(), "tools");
                    break;
                case 3:
                    String remoteUrl = DownloadTasks.getSavePath(target, downloadManager);
                    if (!TextUtils.isEmpty(remoteUrl)) {
                        PackageUtils.installApk(getActivity(), remoteUrl);
                    }
                    break;
                case 2:
                case 4:
                    showToast(getString(StringIds.dw__download_app_tip, target.getAppName()));
                    break;
            }
        }
    }
}
