/*
 * Checked exception, without a message, for missing or unusable launch arguments.
 */
package com.lansavik.module.plugin.exception;

/**
 * 参数异常，找不到参数信息、参数不可用等。
 */
public class PluginArgumentException extends Exception {
    public PluginArgumentException() {
    }
}
