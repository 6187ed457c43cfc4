/*
 * Registers a new ModuleRecommendImpl with the module manager under the name "recommend" and the
 * RecommendModule type.
 */
package com.velbenix.recommend.plugin;

import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.lansavik.modules.recommend.RecommendModule;

public class ModuleRecommendRegister implements ModuleRegistrar {

    @Override public void register(ModuleManager manager) {
        manager.registerModule("recommend", RecommendModule.class, new ModuleRecommendImpl());
    }
}
