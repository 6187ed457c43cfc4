/*
 * Registers a new ModuleDownloadImpl as the "download" module under the LoadingHost interface.
 */
package com.velbenix.download.plugin;

import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;
import com.lansavik.modules.loading.LoadingHost;

public class ModuleDownloadRegister implements ModuleRegistrar {

    @Override public void register(ModuleManager manager) {
        manager.registerModule("download", LoadingHost.class, new ModuleDownloadImpl());
    }
}
