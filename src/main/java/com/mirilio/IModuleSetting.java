package com.mirilio;

import android.content.Context;
import android.os.Bundle;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.InitializableModule;

/**
 * Description : 设置供外部调用的接口
 * PackageName : com.mirilio
 */
public interface IModuleSetting extends IInit, InitializableModule{
    /**
     * Adds size to today's cleaned total in the stored clean record; callers pass the bytes just
     * cleaned.
     */
    boolean recordCleanedSize(long size);
    /**
     * Opens the settings screen with args as its arguments. The boolean result is the
     * implementation's success report.
     */
    boolean openSettingsWithArgs(Context context, Bundle args);
    /**
     * Whether the auto clean switch is on.
     */
    boolean isAutoCleanEnabled(Context context);

    /**
     * Each getter takes a Context so it can read the setting for that context. Units and ranges of
     * the int values belong to the implementation.
     */
    boolean isMemoryLimitEnabled(Context context);

    boolean isScheduled(Context context);

    boolean isJunkLimitEnabled(Context context);

    int getMemoryLimit(Context context);

    /**
     * Product code under which the remote config is loaded.
     */
    String getProductCode(Context context);

    int getLockscreenCleanDelay(Context context);

    int getTimedScanInterval(Context context);

    boolean isUseFloatView(Context context);

    boolean isShowOnlyInLauncher(Context context);

    /**
     * Opens the auto clean settings screen.
     */
    boolean openAutoCleanSettings(Context context);

    int getJunkLimit(Context context);

    boolean isAutoSelfUpdate(Context context);

    /**
     * Applies the saved language to the context.
     */
    boolean applySavedLocale(Context context);
}
