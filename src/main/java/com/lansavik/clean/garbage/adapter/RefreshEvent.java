package com.lansavik.clean.garbage.adapter;

/**
 * 总数刷新事件。
 */
public class RefreshEvent {
}
