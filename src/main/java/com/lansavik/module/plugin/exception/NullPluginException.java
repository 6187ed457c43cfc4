/*
 * Checked exception thrown when the plugin object to load is null.
 */
package com.lansavik.module.plugin.exception;

/**
 * 目标插件不存在
 */
public class NullPluginException extends Exception {
    public NullPluginException() {
    }

    public NullPluginException(String detailMessage) {
        super(detailMessage);
    }
}
