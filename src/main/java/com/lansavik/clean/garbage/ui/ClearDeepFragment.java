/*
 * Builds the deep-clean screen as a RecyclerView of cards inside a loading-state wrapper. The
 * cards are a storage panel, an ad card when the "cads" module supplies one, two cards that share
 * one GarbageScanner, and then APK-file and big-file cards. onResume and onPause pass show and
 * hide on to the adapter's layout manager. A bus subscriber on SelectionEvent clears the list and
 * shows the empty text once only one item remains.
 */
package com.lansavik.clean.garbage.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.TaskEventListenerList;
import com.lansavik.clean.ProgressListenerList;
import com.lansavik.clean.garbage.adapter.AbstractCard;
import com.lansavik.clean.garbage.adapter.ExpandableGarbageAdapter;
import com.lansavik.clean.garbage.adapter.SelectionEvent;
import com.lansavik.clean.garbage.deep.AdContainerFragment;
import com.lansavik.clean.garbage.deep.ApkFileCard;
import com.lansavik.clean.garbage.deep.AppGarbageFragment;
import com.lansavik.clean.garbage.deep.BigFileCard;
import com.lansavik.clean.garbage.deep.DeepCleanFragment;
import com.lansavik.clean.garbage.deep.GroupedItemAnimator;
import com.lansavik.clean.garbage.deep.StorageInfoPanel;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.clean.scan.GarbageScanner;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.general.device.BusHolder;

import java.util.ArrayList;

import com.squareup.otto.Subscribe;
import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class ClearDeepFragment extends MajorFragment {

    private SimpleViewWithLoadingState loadingView;
    private RecyclerView recyclerView;
    private ExpandableGarbageAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_clean_deep;
    }

    @Override
    protected void initViews() {
        loadingView = (SimpleViewWithLoadingState) ViewFinder.findView(getContentView(), ViewIds.list);
        recyclerView = (RecyclerView) loadingView.getDataView();
        loadingView.setEmptyText(getString(StringRes2.empty_dc_no_garbages));

        FragmentActivity context = getActivity();
        ArrayList<AbstractCard> cards = new ArrayList<>();

        StorageInfoPanel storageInfoPanel = new StorageInfoPanel(context);
        cards.add(storageInfoPanel);

        EntryProvider entryProvider = (EntryProvider) ModuleOperator.getModule("cads", EntryProvider.class);
        // The ad card is added only when the module exists and returns a view. Otherwise the
        // deep-clean card directly follows the storage panel.
        if (entryProvider != null) {
            EntryView adView = entryProvider.createPasterAd(context, "DEEP_CLEAN_AD_ENTRY_ID",
                    -1, 1);
            if (adView != null) {
                cards.add(new AdContainerFragment(context, adView));
            }
        }

        DeepCleanFragment deepCleanFragment = new DeepCleanFragment(context);
        // One scanner, with new progress and event listener lists, is given to both the deep-clean
        // card and the app-garbage card.
        GarbageScanner scanner = new GarbageScanner(context, false);
        scanner.setProgressListener(new ProgressListenerList());
        scanner.setEventListener(new TaskEventListenerList());
        deepCleanFragment.setTask(scanner);

        AppGarbageFragment appGarbageFragment = new AppGarbageFragment(context);
        appGarbageFragment.setTask(scanner);

        cards.add(deepCleanFragment);
        cards.add(appGarbageFragment);
        cards.add(new ApkFileCard(context));
        cards.add(new BigFileCard(context));

        adapter = new ExpandableGarbageAdapter(context, cards);
        // The decoration is given the adapter, and the layout manager comes from the adapter
        // itself. That is why onResume and onPause reach it through adapter.getLayoutManager().
        recyclerView.addItemDecoration(new GarbageItemDecoration(context, adapter));
        recyclerView.setLayoutManager(adapter.createLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new GroupedItemAnimator());
    }

    @Override
    public String getPageName() {
        return "deep";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BusHolder.getBus().register(this);
        setTitleRes(StringRes2.deap_clean);
        StatsReporter.getInstance().reportDeepCleanScan();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusHolder.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the adapter not having been created yet by initViews.
        if (adapter != null) {
            adapter.getLayoutManager().onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.getLayoutManager().onHide();
        }
    }

    @Subscribe
    public void onDataChanged(SelectionEvent event) {
        if (isViewUnavailable()) {
            return;
        }

        if (adapter.getItemCount() == 1) {
            adapter.clear();
        }

        if (adapter.isEmpty()) {
            loadingView.showEmpty();
        }
    }
}
