package com.velbenix.recommend.plugin;

import com.google.gson.GsonBuilder;
import com.lansavik.baseui.framework.GsonConfigurable;
import com.lansavik.modules.recommend.RecommendModule;
import com.lansavik.modules.recommend.ToolFilter;
import com.market.api.model.AppInfo;
import com.market.api.model.AppInfoDeserializer;
import com.velbenix.recommend.DashiFragment;
import com.velbenix.recommend.ThemeLaunchersFragment;

/**
 * Backs the "recommend" module: names the master-list and launcher-theme screens, keeps the filter
 * the promo lists apply, and teaches the shared Gson to read the market API's apps.
 */
public class ModuleRecommendImpl implements RecommendModule, GsonConfigurable {

    private ToolFilter filter;

    @Override
    public void setFilter(ToolFilter filter) {
        this.filter = filter;
    }

    @Override
    public ToolFilter getFilter() {
        return filter;
    }

    @Override
    public String getToolsFragmentName() {
        return DashiFragment.class.getName();
    }

    @Override
    public String getThemeLaunchersFragmentName() {
        return ThemeLaunchersFragment.class.getName();
    }

    @Override
    public boolean configure(GsonBuilder builder) {
        builder.registerTypeAdapter(AppInfo.class, new AppInfoDeserializer());
        return true;
    }
}
