/*
 * Registers a single ModuleFileExplorImp under the key "file_explor", so callers can reach it
 * through IModuleFileExplor.
 */
package com.lansavik.module.fileexplor.plugin;

import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.mirilio.IModuleFileExplor;

public class ModuleFileExplorRegistor implements ModuleRegistrar {

    @Override
    public void register(ModuleManager manager) {
        manager.registerModule("file_explor", IModuleFileExplor.class, new ModuleFileExplorImp());
    }

}
