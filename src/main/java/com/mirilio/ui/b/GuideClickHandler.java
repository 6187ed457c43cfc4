/*
 * Turns a tapped recommendation row into navigation. A listener first stores the row's action code
 * with setItemType and then calls renderItem, which opens the matching screen through
 * IntentController and logs a recommend event through StatsReporter. The stored action is mutable
 * state, so the two calls must run in that order, back to back.
 */
package com.mirilio.ui.b;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.ui.adapter.ItemRenderer;
import com.mirilio.ui.controller.IntentController;

public class GuideClickHandler implements ItemRenderer {

    /**
     * Action codes are stored as each GuideItem's count. Every one lies between 65536 and 98303,
     * so action >>> 15 is 2 for each, which renderItem requires before dispatching.
     */
    public static final int ACTION_LOCKER = 65537;
    public static final int ACTION_GARBAGE_DEEP = 65552;
    public static final int ACTION_GARBAGE = 65553;
    public static final int ACTION_STARTUP = 65554;
    public static final int ACTION_MANAGER = 65555;
    public static final int ACTION_BOOST = 65556;
    public static final int ACTION_TRAFFIC = 65558;
    public static final int ACTION_VIRUS = 65559;
    public static final int ACTION_PHONE_INFO = 65560;
    public static final int ACTION_HELP = 65561;

    private int action;

    @Override
    public ItemRenderer setItemType(int action) {
        this.action = action;
        return this;
    }

    @Override
    public void renderItem(View v, Bundle data) {
        Context context = v.getContext();
        // 只处理分组为 2 的功能入口
        switch (action >>> 15) {
            // For example, 65553 >>> 15 is 2 because 2 * 32768 = 65536. An unset action of 0
            // shifts to 0, and nothing happens.
            case 2:
                dispatch(context, data);
                break;
        }
    }

    /**
     * Compares the action with each constant in turn; a group-2 code that matches none of them
     * opens nothing and reports nothing. Each branch reports a fixed label, so a new action needs
     * both its own branch and its own label.
     */
    private void dispatch(Context context, Bundle data) {
        final IntentController intent = IntentController.getInstance();
        if (action == ACTION_GARBAGE) {
            intent.startGarbageClean(context);
            StatsReporter.getInstance().reportRecommend("clean");
        } else if (action == ACTION_GARBAGE_DEEP) {
            intent.openDeepClean(context);
            StatsReporter.getInstance().reportRecommend("deepclean");
        } else if (action == ACTION_STARTUP) {
            intent.openStartupManager(context);
            StatsReporter.getInstance().reportRecommend("startup");
        } else if (action == ACTION_MANAGER) {
            intent.openAppManager(context);
            StatsReporter.getInstance().reportRecommend("appman");
        } else if (action == ACTION_BOOST) {
            intent.startSpeedUp(context);
            StatsReporter.getInstance().reportRecommend("speedup");
        } else if (action == ACTION_TRAFFIC) {
            intent.openTrafficMonitor(context);
            StatsReporter.getInstance().reportRecommend("traffic");
        } else if (action == ACTION_VIRUS) {
            intent.openVirusScan(context);
            StatsReporter.getInstance().reportRecommend("avira");
        } else if (action == ACTION_PHONE_INFO) {
            intent.openPhoneInfo(context);
            StatsReporter.getInstance().reportRecommend("deviceinfo");
        } else if (action == ACTION_HELP) {
            intent.openFaq(context);
            StatsReporter.getInstance().reportRecommend("faq");
        } else if (action == ACTION_LOCKER) {
            intent.showAppLockPromo(context);
            StatsReporter.getInstance().reportRecommend("onelocker");
        }
    }

}
