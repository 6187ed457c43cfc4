package com.mirilio.service;

import com.lansavik.baseui.framework.ModuleRegister;
import com.lansavik.baseui.framework.module.ModuleOperator;

/**
 * 模块注册者
 */
public final class ModuleRegistrar {
    /**
     * Each module is loaded by class name. A class that is absent or fails to load is logged and
     * skipped, and the rest still register.
     */
    public static void registerAllModules() {
        registerModule("com.lansavik.ga.plugin.ModuleGaRegister");
        registerModule("com.lansavik.module.ads.dt.plugin.AdsModuleRegister");
        registerModule("com.lansavik.module.virusscan.plugin.ModuleVirusScanRegister");
        registerModule("com.lansavik.clean.plugin.ModuleUiAdditionRegister");
        registerModule("com.lansavik.speedup.game.plugin.ModuleGameSpeedupRegister");
        registerModule("com.lansavik.clean.firewall.plugin.FireWallModuleRegister");
        registerModule("com.lansavik.clean.traffic.plugin.ModuleTrafficRegister");
    }

    /**
     * Returns false when the class cannot be found, instantiated or cast to ModuleRegister.
     * Loading needs an accessible no-argument constructor.
     */
    public static boolean registerModule(String className) {
        try {
            Class<?> regClass = Class.forName(className);
            if (regClass != null) {
                ModuleRegister register = (ModuleRegister) regClass.newInstance();
                ModuleOperator.registerWith(register);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
