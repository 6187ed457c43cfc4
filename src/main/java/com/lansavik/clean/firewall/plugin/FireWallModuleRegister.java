/*
 * Registers one new FireWallModuleImp with the module manager, keyed by the name "firewall" and
 * the IModuleFireWall interface.
 */
package com.lansavik.clean.firewall.plugin;

import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.mirilio.IModuleFireWall;

public class FireWallModuleRegister implements ModuleRegistrar {

    @Override
    public void register(ModuleManager manager) {
        manager.registerModule("firewall", IModuleFireWall.class, new FireWallModuleImp());
    }
}
