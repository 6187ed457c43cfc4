/*
 * Opens speedup screens by passing a fragment class name to MajorCommonActivity. The process white
 * list and phone cooler screens are started with null arguments.
 */
package com.lansavik.speedup.plugin;

import android.content.Context;

import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.speedup.AppThemes;
import com.lansavik.speedup.CleanUpSpeedFragment;
import com.lansavik.speedup.PhoneCoolerFragment;
import com.lansavik.speedup.auth.ProcessWhiteListFragment;
import com.mirilio.IModuleStatus;

/**
 * Each method opens a screen through MajorCommonActivity and always returns true.
 */
public class PhoneSpeedupImpl implements IModuleStatus {
    @Override
    public boolean openProcessWhiteList(Context context) {
        MajorCommonActivity.startWithArgs(context, ProcessWhiteListFragment.class.getName(), null);
        return true;
    }

    @Override
    public boolean openPhoneCooler(Context context) {
        MajorCommonActivity.startWithArgs(context, PhoneCoolerFragment.class.getName(), null);
        return true;
    }

    @Override
    public boolean open(Context context) {
        // Of the three methods, only this one uses startWithTheme, giving CleanUpSpeedFragment the
        // AppOverlayTheme.
        MajorCommonActivity.startWithTheme(context, CleanUpSpeedFragment.class.getName(), AppThemes.AppOverlayTheme);
        return true;
    }
}
