package com.lansavik.modules.recommend;

import com.lansavik.baseui.framework.Module;

/**
 * App recommendation module ("recommend").
 */
public interface RecommendModule extends Module {

    /**
     * Sets the filter that decides which recommended apps are listed.
     */
    void setFilter(ToolFilter filter);

    ToolFilter getFilter();

    /**
     * Class name of the fragment of the recommended-tools page.
     */
    String getToolsFragmentName();

    /**
     * Class name of the fragment of the launcher themes page.
     */
    String getThemeLaunchersFragmentName();
}
