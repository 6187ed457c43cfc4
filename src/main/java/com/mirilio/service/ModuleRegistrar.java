/*
 * Registers the app's feature modules with ModuleOperator by loading each registrar class by name
 * through reflection, so none of them is referenced at compile time. registerAllModules walks a
 * fixed list of twenty class names in order. registerModule instantiates each class and passes the
 * instance to ModuleOperator.registerWith.
 */
package com.mirilio.service;

import com.lansavik.baseui.framework.module.ModuleOperator;

/**
 * 模块注册者
 */
public final class ModuleRegistrar {
    /**
     * The result of each call is ignored, so a name that fails only prints a stack trace and the
     * names after it are still registered in the same order.
     */
    public static void registerAllModules() {
        registerModule("com.lansavik.ga.plugin.ModuleGaRegister");
        registerModule("com.lansavik.module.ads.dt.plugin.AdsModuleRegister");
        registerModule("com.lansavik.module.virusscan.plugin.ModuleVirusScanRegister");
        registerModule("com.lansavik.clean.plugin.ModuleUiAdditionRegister");
        registerModule("com.lansavik.speedup.game.plugin.ModuleGameSpeedupRegister");
        registerModule("com.lansavik.clean.firewall.plugin.FireWallModuleRegister");
        registerModule("com.lansavik.clean.traffic.plugin.ModuleTrafficRegister");
        registerModule("com.lansavik.speedup.plugin.ModulePhoneSpeedRegister");
        registerModule("com.lansavik.clean.setting.plugin.ModuleSettingRegister");
        registerModule("com.lansavik.clean.garbage.plugin.ModuleCleanGarbageRegister");
        registerModule("com.lansavik.clean.module.floatview.plugin.ModuleFloatViewRegister");
        registerModule("com.lansavik.clean.about.plugin.ModuleAboutRegister");
        registerModule("com.lansavik.module.fileexplor.plugin.ModuleFileExplorRegistor");
        registerModule("com.lansavik.module.shortcut.plugin.ModuleShortCutRegister");
        registerModule("com.lansavik.info.plugin.ModulePhoneInfoRegister");
        registerModule("com.velbenix.download.plugin.ModuleDownloadRegister");
        registerModule("com.lansavik.shell.plugin.ModuleShellRegister");
        registerModule("com.velbenix.recommend.plugin.ModuleRecommendRegister");
        registerModule("com.mirilio.ui.controller.ModuleNavigatorRegister");
        registerModule("com.lansavik.module.plugin.ModulePluginRegister");
    }

    /**
     * Returns false when the class cannot be found, instantiated or cast to the framework's ModuleRegistrar.
     * Loading needs an accessible no-argument constructor.
     */
    public static boolean registerModule(String className) {
        try {
            Class<?> regClass = Class.forName(className);
            if (regClass != null) {
                // The framework type shares this class's simple name, so it must be written fully
                // qualified. A loaded class of any other type fails this cast, and the resulting
                // ClassCastException lands in the catch below.
                com.lansavik.baseui.framework.ModuleRegistrar register =
                        (com.lansavik.baseui.framework.ModuleRegistrar) regClass.newInstance();
                ModuleOperator.registerWith(register);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
