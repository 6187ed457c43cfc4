/*
 * Recommendation list screen that can open with a pasted ad. The FROM argument selects an ad id
 * for three origins and is reported as the recommend frequency, with "none" as the default. If the
 * cads module creates an ad view, that view is added to the GuideBuilder before build and an ad
 * display is reported. The built items feed an ItemAdapter in a RecyclerView, and onDestroyView
 * hides the ad.
 */
package com.mirilio.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lansavik.baseui.adapter.SpacingItemDecoration;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.general.device.DisplayUtils;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.ui.adapter.ItemAdapter;
import com.lansavik.clean.ui.adapter.ItemModel;
import com.lansavik.majorui.MajorFragment;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.mirilio.R;
import com.mirilio.ui.b.GuideBuilder;
import com.mirilio.ui.b.GuideClickHandler;
import com.mirilio.ui.b.b.GuideAdapterFactory;
import com.mirilio.ui.b.a.AdItem;

import java.util.List;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class FunctionGuideFragment extends MajorFragment {

    private SimpleViewWithLoadingState loadingView;
    private RecyclerView recyclerView;
    private ItemAdapter guideAdapter;
    private EntryView adLoader;

    @Override
    protected int getLayoutResId() {
        return R.layout.com_loading_list_layout;
    }

    @Override
    protected void initViews() {
        // Injection runs before the views are looked up. The RecyclerView is the data view inside
        // the loading-state wrapper found at android.R.id.list.
        ModuleOperator.inject(this);
        loadingView = (SimpleViewWithLoadingState) findView(android.R.id.list);
        recyclerView = (RecyclerView) loadingView.getDataView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        String from = "none";
        String adID = null;
        if (null != args && args.containsKey("FROM")) {
            from = args.getString("FROM");
            // Only from_junk, privacy and from_SPEEDUP get an ad id. Any other FROM value, or no
            // FROM argument, leaves adID null and skips the ad.
            switch (from) {
                case "from_junk":
                    adID = "689703113233272835";
                    break;
                case "privacy":
                    adID = "689703113233272839";
                    break;
                case "from_SPEEDUP":
                    adID = "689703113233272837";
                    break;
            }
        }
        StatsReporter.getInstance().reportRecommendFrequency(from);
        FragmentActivity activity = getActivity();
        GuideBuilder guideBuilder = new GuideBuilder(activity);
        if (null != adID) {
            EntryProvider provider = ModuleOperator.getModule("cads", EntryProvider.class);
            if (null != provider) {
                // The ad view is kept in a field so onDestroyView can hide it. If the module is
                // missing or returns null, the list is built without an ad.
                adLoader = provider.createPasterAd(activity, adID, -1, 1);
                if (null != adLoader) {
                    AdItem adItem = new AdItem();
                    adItem.ad = adLoader;
                    guideBuilder.addAdItem(adItem);
                    // Maps each origin to its ad report label: from_junk to clean, privacy to
                    // privacy and from_SPEEDUP to boost. The report is sent only after an ad view
                    // was created.
                    switch (from) {
                        case "from_junk":
                            StatsReporter.getInstance().reportAdDt("clean");
                            break;
                        case "privacy":
                            StatsReporter.getInstance().reportAdDt("privacy");
                            break;
                        case "from_SPEEDUP":
                            StatsReporter.getInstance().reportAdDt("boost");
                            break;
                    }
                }
            }
        }
        // build receives the raw arguments, which are null when the fragment was created without
        // any.
        List<ItemModel> models = guideBuilder.build(args).getItems();
        GuideClickHandler clickHandler = new GuideClickHandler();
        GuideAdapterFactory factory = new GuideAdapterFactory();
        guideAdapter = new ItemAdapter(factory, clickHandler, models);

        // Item spacing is 8dp on the left and right and 2dp on the top and bottom, converted to
        // pixels before the Rect is built.
        int x = DisplayUtils.dpToPx(8.0f);
        int y = DisplayUtils.dpToPx(2.0f);
        final Rect rect = new Rect(x, y, x, y);
        recyclerView.addItemDecoration(new SpacingItemDecoration(rect));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(guideAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != adLoader) {
            adLoader.hide();
        }
    }
}
