package com.lansavik.speedup.game;

import android.content.pm.PackageInfo;

/**
 * 应用信息
 */
class AppInfoItem {
    /**
     * 包信息
     */
    public PackageInfo packageInfo;
    /**
     * 名称
     */
    public String label;
    /**
     * 是否已添加
     */
    public boolean selected;
}
