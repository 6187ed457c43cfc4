/*
 * Navigation module contract. It defines an extra key and a set of source tag strings, plus calls
 * that add launcher shortcuts, handle the float-window permission, reload remote config, open the
 * more-tools and startup screens, and place the function guide fragment.
 */
package com.mirilio;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.IModule;

public interface IModuleNavigator extends IInit, IModule {
    /**
     * Key name under which a source tag can be placed in an extra.
     */
    String EXTRA_FROM = "FROM";

    /**
     * Tag values differ in style, for example from_junk against from_SPEEDUP and lowercase wp8 or
     * am, so copy them from these constants rather than retyping them.
     */
    String SOURCE_NONE = "none";
    String SOURCE_JUNK = "from_junk";
    String SOURCE_SPEEDUP = "from_SPEEDUP";
    String SOURCE_WP8 = "wp8";
    String SOURCE_AM = "am";
    String SOURCE_BOOST = "boost";
    String SOURCE_AUTO = "auto";
    String SOURCE_SECURITY = "security";

    String SOURCE_FIREWALL = "firewall";
    String SOURCE_DEVICE = "device";
    String SOURCE_QUESTION = "question";
    String SOURCE_PRIVACY = "privacy";
    String SOURCE_DETAIL_SIZE = "detailSize";

    void addShortcuts(Context context);
    void checkFloatWindowPermission(Context context);

    void reloadRemoteConfig(Context context);
    /**
     * 打开更多工具页面
     * @param context
     * @param from 来源页面
     */
    void openMoreTools(Context context, String from);

    /**
     * 在桌面创建游戏文件夹快捷方式
     *
     * @param context
     * @param icon
     */
    void addGameShortcut(Context context, Bitmap icon);

    /**
     * Deprecated, so calls draw a warning. replaceWithFunctionGuide below is the non-deprecated way
     * to fill a container.
     */
    @Deprecated
    void showFunctionGuide(@NonNull Fragment fragment, @IdRes int containerId, String from);

    /**
     * Takes a FragmentManager and a ready Bundle, where showFunctionGuide takes a Fragment and a
     * from string.
     */
    void replaceWithFunctionGuide(@NonNull FragmentManager fm, @IdRes int containerId, Bundle arguments);

    void openStartupManager(Context context);
}
