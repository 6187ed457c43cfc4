/*
 * Checked exception whose message carries the plugin file path that was not found.
 */
package com.lansavik.module.plugin.exception;

/**
 * 插件文件未找到
 */
public class PluginFileNotFoundException extends Exception {
    public PluginFileNotFoundException(String detailMessage) {
        super(detailMessage);
    }
}
