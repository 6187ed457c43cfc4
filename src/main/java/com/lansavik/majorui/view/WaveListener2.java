package com.lansavik.majorui.view;

/**
 * WaveParams监听器
 */
public interface WaveListener2 {
}
