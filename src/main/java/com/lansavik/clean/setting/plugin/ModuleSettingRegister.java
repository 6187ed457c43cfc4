/*
 * Registers one new ModuleSettingImp with the ModuleManager under the name "setting" for the
 * IModuleSetting interface, so other modules can look it up.
 */
package com.lansavik.clean.setting.plugin;

import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.mirilio.IModuleSetting;

public class ModuleSettingRegister implements ModuleRegistrar {

    @Override
    public void register(ModuleManager moduleManager) {
        moduleManager.registerModule("setting", IModuleSetting.class, new ModuleSettingImp());
    }

}
