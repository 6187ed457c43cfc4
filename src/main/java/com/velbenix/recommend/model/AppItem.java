package com.velbenix.recommend.model;

import com.lansavik.modules.recommend.RecommendMarker;
import com.market.api.model.AppInfo;

/**
 * One promoted app in the recommend lists; wraps the AppInfo the market API returned.
 */
public class AppItem implements RecommendMarker {

    private final AppInfo info;

    public AppItem(AppInfo info) {
        this.info = info;
    }

    public AppInfo getInfo() {
        return info;
    }

    public AppInfo getAppInfo() {
        return info;
    }

    public String getTitle() {
        return info.getName();
    }
}
