package com.mirilio.ui.controller;

import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.mirilio.IModuleNavigator;

public class ModuleNavigatorRegister implements ModuleRegistrar {

    @Override
    public void register(ModuleManager manager) {
        // Looked up under "firewall" by the result pages of clean, boost, cooler and apk screens.
        manager.registerModule("firewall", IModuleNavigator.class, new ModuleNavigatorImpl());
    }
}
