package com.mirilio;

import android.content.Intent;
import android.graphics.Bitmap;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.IModule;

/**
 * Description : 快捷方式供外部调用的接口
 */
public interface IModuleLauncher extends IInit, IModule {
    /**
     * Number of launcher shortcuts under the label's localized names, or -1 when it cannot be read.
     */
    int getShortcutCount(int labelResId);

    /**
     * Removes the shortcuts under the label's localized names that open intent.
     */
    void uninstallShortcut(int labelResId, Intent intent);

    /**
     * Asks the launcher to add a shortcut that opens intent; duplicate allows a second one with
     * the same label.
     */
    void installShortcut(String label, int iconResId, boolean duplicate, Intent intent);

    void installShortcutWithIcon(String label, Bitmap icon, boolean duplicate, Intent intent);
}
