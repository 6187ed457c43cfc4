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
     * Extra key that goes with the SOURCE_ values below to record where navigation came from.
     */
    String EXTRA_FROM = "FROM";

    String SOURCE_NONE = "none";
    String SOURCE_JUNK = "from_junk";
    /**
     * Values are exact strings, so the mixed case of "from_SPEEDUP" must be kept as is.
     */
    String SOURCE_SPEEDUP = "from_SPEEDUP";
    String SOURCE_WP8 = "wp8";
    String SOURCE_AM = "am";
    String SOURCE_BOOST = "boost";
    String SOURCE_AUTO = "auto";
    String SOURCE_SECURITY = "security";

    /**
     * Same string value as IModuleFireWall.KEY_FIREWALL.
     */
    String SOURCE_FIREWALL = "firewall";
    String SOURCE_DEVICE = "device";
    String SOURCE_QUESTION = "question";
    String SOURCE_PRIVACY = "privacy";
    String SOURCE_DETAIL_SIZE = "detailSize";

    void openMain(Context context);
    void openDetail(Context context);

    void openSettings(Context context);
    /**
     * 打开指定Activity
     * @param ctx
     * @param activityName
     */
    void openPage(Context ctx, String activityName);

    /**
     * 弹出 分享 对话框
     *
     * @param context
     * @param bitmap
     */
    void showShareDialog(Context context, Bitmap bitmap);

    /**
     * Deprecated, so calls draw a warning. replaceFragment below is the non-deprecated way to fill
     * a container.
     */
    @Deprecated
    void addFragment(@NonNull Fragment fragment, @IdRes int containerId, String containerTag);

    void replaceFragment(@NonNull FragmentManager fm, @IdRes int containerId, Bundle arguments);

    void launchHome(Context context);
}
