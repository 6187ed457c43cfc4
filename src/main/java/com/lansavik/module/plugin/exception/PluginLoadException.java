/*
 * Checked exception for failures while loading a plugin class; createPluginFragment passes along
 * only the cause's message.
 */
package com.lansavik.module.plugin.exception;

/**
 * 目标类载入时发生异常
 */
public class PluginLoadException extends Exception {
    public PluginLoadException() {
        super();
    }

    public PluginLoadException(String detailMessage) {
        super(detailMessage);
    }
}
