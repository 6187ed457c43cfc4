package com.lansavik.baseui.framework;

/**
 * Marker for module interfaces that the host looks up by name.
 */
public interface IModule extends Module {
}
