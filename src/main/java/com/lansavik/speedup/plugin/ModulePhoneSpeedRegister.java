/*
 * Registers a new PhoneSpeedupImpl with the ModuleManager under the key "phonespeedup" as an
 * IModuleStatus.
 */
package com.lansavik.speedup.plugin;

import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.mirilio.IModuleStatus;

public class ModulePhoneSpeedRegister implements ModuleRegistrar {
    @Override
    public void register(ModuleManager manager) {
        manager.registerModule("phonespeedup", IModuleStatus.class, new PhoneSpeedupImpl());
    }
}
