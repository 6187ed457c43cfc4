/*
 * Builds the more-tools screen. onCreate decides whether to embed a recommendation fragment, fills
 * the feature panel with views from a MoreToolsAdapter, and shows a banner when the ad module
 * provides one. While registered, load events toggle the tip and can remove the fragment;
 * onDestroy unregisters and hides the banner.
 */
package com.mirilio.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansavik.clean.helper.AppSettings;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.util2.CleanConfig;
import com.lansavik.general.ChannelManager;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.PackageUtils;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.majorui.MajorActivity;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.modules.recommend.RecommendModule;
import com.lansavik.modules.recommend.MoreToolsLoadEvent;
import com.lansavik.mirilio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists extra tools as views in the feature panel and shows an ad entry when the "cads" module
 * exists. It reacts to bus MoreToolsLoadEvent posts between onCreate and onDestroy.
 */
public class MoreToolsActivity extends MajorActivity {
    private LinearLayout featurePanel;
    private FrameLayout appPanel;
    private TextView tipView;
    private Fragment recommendFragment;
    private RecommendModule recommendModule;
    private boolean skipRecommend = false;
    private EntryView adBanner;

    @Override
    protected void initContent() {
        setContentView(R.layout.layout_more_tools);
        tipView = (TextView) ViewFinder.findView(this, R.id.tip2);
        featurePanel = (LinearLayout) ViewFinder.findView(this, R.id.feature_panel);
        appPanel = (FrameLayout) ViewFinder.findView(this, R.id.app_panel);
        // The tip stays hidden until a MoreToolsLoadEvent with code 2 arrives.
        tipView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_more_features);
        BusHolder.getBus().register(this);
        StatsReporter.getInstance().reportMoreFunc();
        int testIndex = AppSettings.getInstance().getIndex();
        int channelCode = ChannelManager.getChannel(this);
        // skipRecommend is true unless the channel is an excluded id and the AppSettings index is
        // not 1. For example, an excluded channel with index 0 keeps the fragment, while index 1
        // always skips it.
        if (!CleanConfig.isExcludedId(channelCode) || (testIndex == 1)) {
            skipRecommend = true;
        }
        recommendModule = (RecommendModule) ModuleOperator.getRegistry().getModule("recommend",
                RecommendModule.class);
        if (!skipRecommend && recommendModule != null) {
            recommendFragment = new com.velbenix.recommend.MoreToolsFragment();
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the risk of the transaction not being restored.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.app_panel, recommendFragment).commitAllowingStateLoss();
        }
        loadToolItems();
        EntryProvider provider = (EntryProvider) ModuleOperator.getModule(
                "cads", EntryProvider.class);
        if (provider != null) {
            adBanner = provider.createBannerAd(this, "YOUR_AD_SLOT_ID",
                    80);
            if (adBanner != null) {
                adBanner.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusHolder.getBus().unregister(this);
        // The banner exists only if the "cads" module was registered and created one.
        if (adBanner != null) {
            adBanner.hide();
        }
    }

    @com.squareup.otto.Subscribe
    public void onMoreToolsLoading(MoreToolsLoadEvent event) {
        // Codes 3 and 4 hide the tip and remove the fragment if one was added; code 2 shows the
        // tip; all other codes change nothing.
        if ((event.code == 3) || (event.code == 4)) {
            tipView.setVisibility(View.GONE);
            if ((recommendModule != null) && (recommendFragment != null)) {
                FragmentTransaction transaction = getSupportFragmentManager()
                        .beginTransaction();
                transaction.remove(recommendFragment);
                transaction.commitAllowingStateLoss();
            }
        } else if (event.code == 2) {
            tipView.setVisibility(View.VISIBLE);
        }
    }

    private void loadToolItems() {
        // The capacity of 3 is only an initial size: the list holds three fixed items plus up to
        // two that depend on installed packages, in the order added.
        List<MoreToolItem> hints = new ArrayList<>(3);
        if (PackageUtils.isInstalled(activity, "com.tencent.mobileqq")) {
            hints.add(new MoreToolItem(activity, R.drawable.ic_tool_qq,
                    R.string.title_sp_clean_qq, R.string.title_sp_clean_qq));
        }
        if (PackageUtils.isInstalled(activity, "com.tencent.mm")) {
            hints.add(new MoreToolItem(activity, R.drawable.main_item_privacy_clean,
                    R.string.title_clean_privacy, R.string.guide_privacy_message));
        }
        hints.add(new MoreToolItem(activity, R.drawable.ic_tool_antiy, R.string.virus_scan,
                R.string.guide_virus_message));
        hints.add(new MoreToolItem(activity, R.drawable.ic_tool_traffic,
                R.string.guilde_traffic_title, R.string.guilde_traffic_message));
        hints.add(new MoreToolItem(activity, R.drawable.ic_tool_cooler, R.string.phone_colder,
                R.string.guide_cooler_message));
        addToolViews(new MoreToolsAdapter(this, this, hints));
    }

    private void addToolViews(MoreToolsAdapter adapter) {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each view is built fresh (convertView null) and added straight to the LinearLayout,
            // so no view is recycled and every item stays in the panel.
            View item = adapter.getView(i, null, featurePanel);
            featurePanel.addView(item);
        }
    }
}
