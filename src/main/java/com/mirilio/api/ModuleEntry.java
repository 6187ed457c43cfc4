package com.mirilio.api;

import com.lansavik.baseui.framework.Module;

/**
 * Optional "redb" module: the red-dot host of the main screen.
 */
public interface ModuleEntry extends Module {

    ActivityHost getHost();
}
