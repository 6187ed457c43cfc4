/*
 * Provides the game speedup module's entry points. init creates one GameSpeedupService, adds it to
 * MockServiceManager and starts it. open shows ClearGameUpspeedFragment inside
 * MajorCommonActivity, and openGameFolder starts FolderActivity. The service field keeps init from
 * creating a second service within the same instance.
 */
package com.lansavik.speedup.game.plugin;

import android.content.Context;
import android.content.Intent;

import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.speedup.game.ClearGameUpspeedFragment;
import com.lansavik.speedup.game.FolderActivity;
import com.lansavik.speedup.game.GameSpeedupService;
import com.mirilio.IModuleChecker;

public class GameSpeedupImpl implements IModuleChecker {
    private GameSpeedupService service;

    @Override
    public boolean init(Context context) {
        // first is computed before the null check below creates the service, so init returns true
        // on the call that creates it and false on every later call.
        boolean first;
        if (this.service == null) {
            first = true;
        } else {
            first = false;
        }
        if (this.service == null) {
            this.service = new GameSpeedupService();
            // The service object is added to MockServiceManager before startService is asked to
            // start it by class.
            MockServiceManager.getInstance().addService(this.service);
            MockServiceManager.startService(context, new Intent(context, GameSpeedupService.class));
        }
        return first;
    }

    @Override
    public boolean open(Context context) {
        // Has no try block, unlike openGameFolder, so it returns true whenever this call returns.
        MajorCommonActivity.start(context, ClearGameUpspeedFragment.class.getName());
        return true;
    }

    /**
     * Opens FolderActivity and returns false only when startActivity throws.
     */
    @Override
    public boolean openGameFolder(Context context) {
        Intent homeIntent = new Intent(context, FolderActivity.class);
        try {
            context.startActivity(homeIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
