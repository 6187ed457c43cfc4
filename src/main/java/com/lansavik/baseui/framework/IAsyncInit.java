package com.lansavik.baseui.framework;

/**
 * An IInit module whose init runs on the registry's single background thread.
 */
public interface IAsyncInit extends IInit {
}
