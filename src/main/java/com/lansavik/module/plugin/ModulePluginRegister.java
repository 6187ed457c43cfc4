package com.lansavik.module.plugin;

import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.lansavik.modules.plugin.PluginModule;

public class ModulePluginRegister implements ModuleRegistrar {

    @Override
    public void register(ModuleManager manager) {
        // MajorActivity, IntentController, LocaleHelper and PluginManager look it up by this name and type.
        manager.registerModule("plugin", PluginModule.class, new ModulePluginImpl());
    }
}
