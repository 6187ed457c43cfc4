package com.velbenix.recommend;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.market.api.model.AppInfo;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.http.line.ResponseResult;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.modules.recommend.RecommendModule;
import com.lansavik.modules.recommend.ToolFilter;
import com.lansavik.shua.receiver.ConnectivityCallback;
import com.lansavik.shua.receiver.ConnectivityReceiver;
import com.velbenix.recommend.model.AppItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Base class for fragments displaying promoted apps.
 */
public abstract class AbsPromoFragment extends MajorFragment implements
        ConnectivityCallback {

    /**
     * At most one load task runs at a time. startLoading checks it, and onDestroyView cancels it.
     */
    private PromoLoadTask loadTask;
    /**
     * Null when the "recommend" module is missing. buildPromoList then keeps every app.
     */
    private ToolFilter promoFilter;
    /**
     * Registered in onActivityCreated and unregistered in onDestroyView. It calls back
     * onConnectivityChanged on this fragment.
     */
    private ConnectivityReceiver connectivityReceiver;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The module may be absent. In that case promoFilter keeps its null value and no filtering
        // happens.
        RecommendModule promo = (RecommendModule) ModuleOperator.getModule("recommend", RecommendModule.class);
        if (promo != null) {
            promoFilter = promo.getFilter();
        }
        connectivityReceiver = new ConnectivityReceiver(getActivity());
        connectivityReceiver.setCallback(this);
        connectivityReceiver.register();

        Bundle args = getArguments();
        // The title is applied only when the "title" argument holds a non-null string and an
        // action bar exists.
        if (args != null && args.containsKey("title")) {
            String title = args.getString("title");
            ActionBar ab = getActionBarCompat();
            if (ab != null && title != null) {
                ab.setTitle(title);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register() in onActivityCreated. connectivityReceiver is null if that method never
        // ran.
        connectivityReceiver.unregister();
        // Cancels the load so its results are not delivered to a fragment whose view is gone.
        TaskUtils.cancelIfActive(loadTask);
    }

    @Override
    public void onSuccess(int reqType, int taskId, Header[] headers, ResponseResult result) {

    }

    /**
     * Refresh the app list.
     */
    public void refresh(boolean forceUpdate) {
        startLoading(forceUpdate);
    }

    /**
     * Start the task loading the recommended apps, unless one is already running.
     */
    protected void startLoading(boolean forceUpdate) {
        // Calls made while a task is still active are dropped, so rapid refreshes start a single
        // load.
        if (!TaskUtils.isActive(loadTask)) {
            loadTask = new PromoLoadTask(this);
            loadTask.execute(new Void[0]);
        }
    }

    /**
     * Build and return the filtered app item list for this fragment.
     * @return the app item list (maybe null)
     */
    protected List<AppItem> buildPromoList() {
        // Called from PromoLoadTask.runInBackground, not from the UI callbacks.
        List<AppInfo> mgyunapps = loadPromoList();
        List<AppItem> appItems = null;
        // A null source list stays null rather than becoming empty, and subclasses may handle the
        // two cases differently.
        if (mgyunapps != null) {
            appItems = new ArrayList<>(mgyunapps.size());
            for (AppInfo velbenix : mgyunapps) {
                if (promoFilter == null || promoFilter.accept(velbenix)) {
                    appItems.add(new AppItem(velbenix));
                }
            }
        }
        return appItems;
    }

    /**
     * Load recommended apps and return them in AppInfo list.
     * @return AppInfo list (maybe null)
     */
    protected abstract List<AppInfo> loadPromoList();

    /**
     * Show the loading state.
     */
    protected abstract void showLoading();

    /**
     * Display content view.
     */
    protected abstract void showContent();

    /**
     * Callback when the app list loaded.
     *
     * @param promos the loaded app list items
     */
    protected void onPromosLoaded(List<AppItem> promos) {

    }

    /**
     * Callback when the load task starts.
     */
    protected void onLoadStarted() {

    }

    /**
     * True once the fragment is detached or being removed, or once its root view has no window
     * token. Late task results are discarded then.
     */
    boolean isViewGone() {
        return isDetached() || isRemoving() || getViewWindowToken() == null;
    }

    private IBinder getViewWindowToken() {
        View view = getView();
        return view != null ? view.getWindowToken() : null;
    }

    protected void removeUnsupportedVersions(Context ctx, List<AppItem> list) {
        if (list != null) {
            // Walks backwards so that remove(i) never shifts an element that has not been checked
            // yet.
            for (int i = list.size() - 1; i >= 0; i--) {
                // Apps needing a newer API level than the device are dropped. For example,
                // minSdkVersion 21 is removed on a device with SDK_INT 19.
                if (list.get(i).getInfo().getMinSdkVersion() > Build.VERSION.SDK_INT) {
                    list.remove(i);
                }
            }
        }
    }

    protected void removeInstalledApps(Context ctx, List<AppItem> list) {
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                PackageInfo info = null;
                // getPackageInfo throws when the package is not installed. Any exception leaves
                // info null, and the item is kept.
                try {
                    info = ctx.getPackageManager().getPackageInfo(list.get(i).getInfo().getPackageName(), 0);
                } catch (Exception ignored) {
                }
                if (info != null) {
                    list.remove(i);
                }
            }
        }
    }
}
