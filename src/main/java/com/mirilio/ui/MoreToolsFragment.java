/*
 * Shows a three-column grid of recommended tools, or an ad list in its place. When the cads module
 * supplies an EntryProvider that creates an ad view, that view is bound to the content view and no
 * promos are requested; otherwise loadPromo asks AppRepository for promos. The request overrides
 * drive the loading view: start shows loading, failure shows an error, cancel stops loading, and
 * an app-list result fills the adapter and shows either the list or the empty state. onReload
 * repeats the promo request.
 */
package com.mirilio.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.market.api.model.PagedResult;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.http.line.ResponseResult;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.mirilio.R;
import com.velbenix.recommend.data.AppRepository;
import com.mirilio.ui.adapter.FirstRowSpanLookup;
import com.mirilio.ui.adapter.GridSpacingDecoration;
import com.mirilio.ui.adapter.MoreToolsAdapter;

import java.util.ArrayList;

import org.apache.http.Header;

import z.hol.loadingstate.ReloadingListener;
import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class MoreToolsFragment extends MajorFragment implements ReloadingListener {

    private SimpleViewWithLoadingState loadingView;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private MoreToolsAdapter recommendAdapter;
    private EntryView adController;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_more_tools2;
    }

    @Override
    protected void initViews() {
        loadingView = (SimpleViewWithLoadingState) ViewFinder.findView(getContentView(), R.id.list);
        recyclerView = (RecyclerView) loadingView.getDataView();
        loadingView.setReloadingListener(this);
        // Three spans per row; the FirstRowSpanLookup decides how many of them each position
        // takes.
        layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new FirstRowSpanLookup());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with an empty list; onSuccess later replaces or clears its items.
        recommendAdapter = new MoreToolsAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(recommendAdapter);
        recyclerView.addItemDecoration(new GridSpacingDecoration());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleRes(R.string.title_master_recom);
        // register here and unregister in onDestroyView bracket the view's lifetime; both are
        // skipped if initViews never created the adapter.
        if (recommendAdapter != null) {
            recommendAdapter.register();
        }

        // loaded records whether an ad view was created and bound; only in that case are promos
        // skipped and an ad display reported under more.
        boolean loaded = false;
        EntryProvider entryProvider = ModuleOperator.getModule("cads", EntryProvider.class);
        if (entryProvider != null) {
            adController = entryProvider.createPasterListAd(getActivity(), "YOUR_MORE_AD_SLOT_ID", -1, 3);
            if (adController != null) {
                adController.bind((ViewGroup) getContentView());
                loaded = true;
                StatsReporter.getInstance().reportAdDt("more");
            }
        }
        if (!loaded){
            loadPromo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recommendAdapter != null) {
            recommendAdapter.unregister();
        }
        if (adController != null) {
            adController.hide();
        }
    }

    @Override
    public void onCancelReload() {

    }

    @Override
    public void onReload() {
        loadPromo();
    }

    private void loadPromo() {
        // The promo key comes from the promo_more_key string, the other arguments are fixed, and
        // the response goes to whatever getLineResult returns.
        AppRepository.getInstance(getActivity()).loadPromos(getString(R.string.promo_more_key),
                0L, -1, 1, 50, "appcool", getLineResult());
    }

    @Override
    public void onSuccess(int op, int status, Header[] headers, ResponseResult result) {
        // Results of other operations are ignored. For the app list, a null or empty page clears
        // the adapter, so an empty reply removes items left from an earlier load.
        if (op == AppRepository.OP_APP_LIST) {
            PagedResult pagedResult = (PagedResult) result.getData();
            if (null != pagedResult && !pagedResult.isEmpty()) {
                recommendAdapter.setItems(pagedResult.data);
            } else {
                recommendAdapter.clear();
            }
            // The state is chosen from the adapter after the update, not from the response: an
            // empty adapter shows the empty view, anything else ends loading.
            if (recommendAdapter.isEmpty()) {
                loadingView.showEmpty();
            } else {
                loadingView.stopLoading();
            }
        }
    }

    @Override
    public void onFailure(int op, int status, Header[] headers, ResponseResult result, Throwable error) {
        loadingView.showError();
    }

    @Override
    public void onCancel(int op) {
        loadingView.stopLoading();
    }

    @Override
    public void onRequestStart(int op) {
        loadingView.startLoading();
    }
}
