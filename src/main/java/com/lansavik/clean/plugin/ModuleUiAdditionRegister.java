/*
 * Registers three plugin instances with the module manager, each under its own key and interface
 * type. On init it fetches modules back through ModuleOperator and runs their own init step when
 * they support one.
 */
package com.lansavik.clean.plugin;

import android.content.Context;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.lansavik.baseui.framework.Module;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.mirilio.IModuleAppScanner;
import com.mirilio.IModuleBase;
import com.mirilio.IModuleProvider;

/**
 * 模块扩展
 */
public class ModuleUiAdditionRegister implements IInit, ModuleRegistrar {

    /**
     * Fetches the module stored under the key autoStart for the given type. It calls init with the
     * context only when that module implements IInit. A module without IInit, or a null result, is
     * skipped, since isInstance is false for null.
     */
    private void initPlugin(Context context, Class<? extends Module> pluginTypeClass) {
        Module module = ModuleOperator.getModule("autoStart", pluginTypeClass);
        if (IInit.class.isInstance(module)) {
            ((IInit) module).init(context);
        }
    }

    @Override
    public boolean init(Context context) {
        initPlugin(context, IModuleAppScanner.class);
        initPlugin(context, IModuleBase.class);
        initPlugin(context, IModuleProvider.class);
        return true;
    }

    @Override
    public void register(ModuleManager moduleManager) {
        // Keys and interface types pair up one to one: autoStart with IModuleAppScanner,
        // app_manager with IModuleBase, and clean_privacy with IModuleProvider.
        moduleManager.registerModule("autoStart", IModuleAppScanner.class,
                new AutoStartPlugin());
        moduleManager.registerModule("app_manager", IModuleBase.class,
                new AppManagerPlugin());
        moduleManager.registerModule("clean_privacy", IModuleProvider.class,
                new ClearPrivacyPlugin());
    }

}
