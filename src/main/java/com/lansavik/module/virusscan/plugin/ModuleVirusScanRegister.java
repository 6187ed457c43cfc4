/*
 * Hooks the virus-scan module into the framework under the key "virus_scan". register must run
 * before init, because init looks the module up by that key and casts it to IInit, which throws
 * ClassCastException if the registered object is not an IInit.
 */
package com.lansavik.module.virusscan.plugin;

import android.content.Context;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.mirilio.IModuleCallback;

public class ModuleVirusScanRegister  implements IInit,ModuleRegistrar {
    @Override
    public void register(ModuleManager moduleManager) {
        moduleManager.registerModule("virus_scan", IModuleCallback.class,
                new MoudleVirusScanImp());
    }

    @Override
    public boolean init(Context context) {
        return ((IInit) ModuleOperator.getModule(
                "virus_scan", IModuleCallback.class)).init(context);
    }
}
