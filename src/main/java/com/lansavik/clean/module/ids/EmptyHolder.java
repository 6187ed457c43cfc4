package com.lansavik.clean.module.ids;

/**
 * 空的占位类
 */
public final class EmptyHolder {
}
