/*
 * Marker contract joining IInit and InitializableModule without adding members.
 */
package com.mirilio;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.InitializableModule;

public interface IModuleHost extends IInit, InitializableModule {
}
