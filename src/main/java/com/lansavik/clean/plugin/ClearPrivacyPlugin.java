/*
 * Opens the privacy-clearing screen by hosting ClearPrivacyFragment, passed by class name, in
 * MajorCommonActivity with the StyleIds.AppTheme theme, and always reports true.
 */
package com.lansavik.clean.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lansavik.clean.module.ids2.StyleIds;
import com.lansavik.clean.ui.ClearPrivacyFragment;
import com.lansavik.majorui.MajorCommonActivity;
import com.mirilio.IModuleProvider;

/**
 * 清理隐私插件
 */
public class ClearPrivacyPlugin implements IModuleProvider {

    @Override
    public boolean open(@NonNull Context context) {
        MajorCommonActivity.startWithTheme(context, ClearPrivacyFragment.class.getName(),
                StyleIds.AppTheme);
        return true;
    }
}
