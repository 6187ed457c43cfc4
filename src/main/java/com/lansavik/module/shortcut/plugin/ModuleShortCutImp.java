/*
 * Exposes the shortcut helper as a launcher module: init creates a ShortcutHelper for the given
 * context, and each interface method forwards to it.
 */
package com.lansavik.module.shortcut.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.lansavik.baseui.framework.IModule;
import com.lansavik.module.shortcut.launcher.ShortcutHelper;
import com.mirilio.IModuleLauncher;

public class ModuleShortCutImp implements IModule,IModuleLauncher {


    private Context context;

    private ShortcutHelper shortcutHelper;

    /**
     * Must run before any other method, since shortcutHelper stays null until here; it always
     * reports success.
     */
    @Override
    public boolean init(Context context) {
        this.context = context;
        shortcutHelper = new ShortcutHelper(this.context);
        return true;
    }

    @Override
    public void installShortcut(String label, int iconResId, boolean isDuplicate, Intent cls) {
        shortcutHelper.installShortcutWithResource(label,iconResId,isDuplicate,cls);
    }

    @Override
    public void installShortcutWithIcon(String label, Bitmap iconBitmap, boolean isDuplicate, Intent cls) {
        shortcutHelper.installShortcutWithBitmap(label,iconBitmap,isDuplicate,cls);
    }

    @Override
    public void uninstallShortcut(int labelResId,Intent cls) {
       shortcutHelper.uninstallShortcutsForResource(labelResId,cls);
    }

    /**
     * Returns -1 when the count is unknown; otherwise it returns the sum over the Chinese and
     * English labels.
     */
    @Override
    public int getShortcutCount(int labelResId) {
      return   shortcutHelper.getShortcutCount(labelResId);
    }


}
