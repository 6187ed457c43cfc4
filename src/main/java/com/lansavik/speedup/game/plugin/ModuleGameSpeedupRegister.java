/*
 * Connects the game speedup module to ModuleManager: register stores a new GameSpeedupImpl under
 * the key "gamespeedup", and init later fetches it by that key and initializes it.
 */
package com.lansavik.speedup.game.plugin;

import android.content.Context;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.mirilio.IModuleChecker;

public class ModuleGameSpeedupRegister implements IInit, ModuleRegistrar {
    @Override
    public boolean init(Context context) {
        IModuleChecker checker = (IModuleChecker) ModuleOperator.getModule("gamespeedup", IModuleChecker.class);
        // If nothing is registered under "gamespeedup" yet, init returns false; checker.init's
        // result is ignored, so true only means the module was found.
        if (checker != null) {
            checker.init(context);
            return true;
        }
        return false;
    }

    @Override
    public void register(ModuleManager manager) {
        manager.registerModule("gamespeedup", IModuleChecker.class, new GameSpeedupImpl());
    }
}
