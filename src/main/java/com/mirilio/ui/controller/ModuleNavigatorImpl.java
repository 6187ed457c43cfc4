package com.mirilio.ui.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lansavik.baseui.framework.service.MockServiceManager;
import com.mirilio.IModuleNavigator;
import com.mirilio.service.WorkService;
import com.mirilio.ui.FunctionGuideFragment;
import com.mirilio.ui.MoreToolsActivity;
import com.mirilio.ui.tools.ShortcutCreator;

/**
 * The app side of the "firewall" navigator: result pages of the clean and boost modules show the
 * function guide through it, and open the app's own screens and services.
 */
public class ModuleNavigatorImpl implements IModuleNavigator {

    @Override
    public boolean init(Context context) {
        return true;
    }

    /**
     * Adds the app and widget shortcuts (setting "shortcut_added").
     */
    @Override
    public void addShortcuts(Context context) {
        ShortcutCreator creator = new ShortcutCreator(context);
        creator.addAppShortcut();
        creator.addWidgetShortcut();
    }

    /**
     * Float-window permission check of the boost screen.
     */
    @Override
    public void checkFloatWindowPermission(Context context) {
        startWorkService(context, "com.mirilio.check.miui.appops.permission");
    }

    /**
     * Reloads the remote config after a clean-rule update.
     */
    @Override
    public void reloadRemoteConfig(Context context) {
        startWorkService(context, "com.mirilio.action.getprepare.config");
    }

    /**
     * The "more" buttons of the junk and deep clean pages open the more-tools screen.
     */
    @Override
    public void openMoreTools(Context context, String from) {
        Intent intent = new Intent(context, MoreToolsActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Puts the game folder shortcut with the given icon on the launcher.
     */
    @Override
    public void addGameShortcut(Context context, Bitmap icon) {
        new ShortcutCreator(context).addGameShortcut(icon);
    }

    /**
     * Shows the function guide in the host fragment's container, with FROM = from.
     */
    @Override
    public void showFunctionGuide(Fragment fragment, int containerId, String from) {
        Bundle args = new Bundle();
        args.putString(EXTRA_FROM, from);
        replaceWithFunctionGuide(fragment.getChildFragmentManager(), containerId, args);
    }

    @Override
    public void replaceWithFunctionGuide(FragmentManager fm, int containerId, Bundle arguments) {
        FunctionGuideFragment guide = new FunctionGuideFragment();
        guide.setArguments(arguments);
        fm.beginTransaction().replace(containerId, guide).commitAllowingStateLoss();
    }

    /**
     * The boost page's startup card opens the startup manager.
     */
    @Override
    public void openStartupManager(Context context) {
        IntentController.getInstance().openStartupManager(context);
    }

    private void startWorkService(Context context, String action) {
        Intent intent = new Intent(context, WorkService.class);
        intent.setAction(action);
        MockServiceManager.startService(context, intent);
    }
}
