package com.lansavik.modules.recommend;

import com.market.api.model.AppInfo;

/**
 * Decides whether a recommended app is listed.
 */
public interface ToolFilter {

    boolean accept(AppInfo info);
}
