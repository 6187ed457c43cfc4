package com.lansavik.modules.config;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.Module;

/**
 * Root shell module ("shell").
 */
public interface ShellModule extends IInit, Module {
}
