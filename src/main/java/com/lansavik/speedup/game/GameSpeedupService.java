/*
 * Service that can be both bound and started. While enabled it listens to the ForegroundMonitor
 * and forwards each foreground activity change to a GameSpeedupManager. onCreate builds that
 * manager, fetches the monitor and starts a GameSpeedupCheckTask. Binding returns a
 * GameSpeedupBinder, and start commands with the START or STOP action switch listening on or off.
 * Destruction cancels the task and switches listening off.
 */
package com.lansavik.speedup.game;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lansavik.baseui.framework.service.MockService;
import com.lansavik.clean.monitor.ForegroundListener;
import com.lansavik.clean.monitor.ForegroundMonitor;
import com.lansavik.clean.util2.UiHandler;
import com.lansavik.general.async.TaskUtils;

public class GameSpeedupService extends MockService implements ForegroundListener {

    public static final String START_ACTION = "com.lansavik.game.START";
    public static final String STOP_ACTION = "com.lansavik.game.STOP";
    private GameSpeedupBinder binder = new GameSpeedupBinder(this);
    private ForegroundMonitor foregroundMonitor;
    private GameSpeedupManager notifier;
    private GameSpeedupCheckTask checkTask;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Handler handler = UiHandler.getInstance();
        notifier = new GameSpeedupManager(getApplicationContext(), handler, this);
        foregroundMonitor = ForegroundMonitor.getInstance(getApplicationContext());
        TaskUtils.cancelIfActive(checkTask);
        checkTask = new GameSpeedupCheckTask(this);
        checkTask.execute();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents with no action or an unknown action change nothing and only reach the
        // superclass.
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case STOP_ACTION:
                        setSpeedupEnabled(false);
                        break;
                    case START_ACTION:
                        setSpeedupEnabled(true);
                        break;
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TaskUtils.cancelIfActive(checkTask);
        checkTask = null;
        setSpeedupEnabled(false);
    }

    /**
     * Enabling starts the monitor before registering, and disabling unregisters before stopping;
     * the return value is just the requested state.
     */
    public boolean setSpeedupEnabled(boolean enabled) {
        if (enabled) {
            foregroundMonitor.start();
            foregroundMonitor.addListener(this);
            return true;
        } else {
            foregroundMonitor.removeListener(this);
            foregroundMonitor.stop();
            return false;
        }
    }

    @Override
    public void onActivityChanged(Context context, String packageName, String className) {
        // Runs for each change reported while this service is registered; the package and class
        // name go straight to the manager.
        notifier.onAppStarted(packageName, className);
    }
}
