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
     * Says whether timestamp counts as expired under this module's current settings.
     */
    boolean isTimeout(long timestamp);
    /**
     * options carries the values to apply. The boolean result is the implementation's success
     * report.
     */
    boolean applySettings(Context context, Bundle options);
    /**
     * 通知栏菜单是否已经开启
     */
    boolean isNotificationEnabled(Context context);

    /**
     * Each getter takes a Context so it can read the setting for that context. Units and ranges of
     * the int values belong to the implementation.
     */
    boolean isAutoStart(Context context);

    boolean isScheduled(Context context);

    boolean isClearOnExit(Context context);

    int getScanInterval(Context context);

    String getDisplayName(Context context);

    int getThemeMode(Context context);

    int getSortOrder(Context context);

    boolean isVibrateEnabled(Context context);

    boolean isSoundEnabled(Context context);

    boolean isWifiOnly(Context context);

    int getRefreshRate(Context context);

    boolean isLockEnabled(Context context);

    boolean isHintShown(Context context);
}
