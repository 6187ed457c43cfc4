/*
 * Hands the bound GameSpeedupService to ClearGameUpspeedFragment by writing the fragment's
 * speedupService field on connect and clearing it on disconnect.
 */
package com.lansavik.speedup.game;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class GameServiceConnection implements ServiceConnection  {
    final ClearGameUpspeedFragment fragment;

    GameServiceConnection(ClearGameUpspeedFragment clearGameUpspeedFragment) {
        this.fragment = clearGameUpspeedFragment;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The binder is cast to GameSpeedupBinder, the type GameSpeedupService.onBind returns.
        fragment.speedupService = ((GameSpeedupBinder)service).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        fragment.speedupService = null;
    }

}
