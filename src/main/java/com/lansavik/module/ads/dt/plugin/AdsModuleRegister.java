/*
 * Registers a single ModuleAdsImpl as the EntryProvider under the key "cads" with the
 * ModuleManager passed in.
 */
package com.lansavik.module.ads.dt.plugin;

import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.lansavik.modules.entry.EntryProvider;

public class AdsModuleRegister implements ModuleRegistrar {

    @Override
    public void register(ModuleManager registry) {
        registry.registerModule("cads", EntryProvider.class,
                new ModuleAdsImpl());
    }

}
