package com.lansavik.baseui.framework;

/**
 * Marker for every type that is registered in and looked up from the module registry.
 */
public interface Module {
}
