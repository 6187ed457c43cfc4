package com.mirilio.ui;

import android.os.Handler;
import android.os.Message;

import com.lansavik.clean.helper.AppSettings;
import com.lansavik.clean.settings.StatsReporter;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.navigateNext();
        } else if (msg.what == 1) {
            // Re-posts message 1 every 100 ms until all three settings are true. There is no retry
            // limit.
            boolean forceFixMain = !AppSettings.getInstance().getLowMemory()
                    || !AppSettings.getInstance().getHideSystem()
                    || !AppSettings.getInstance().getRootGranted();
            if (forceFixMain) {
                activity.handler.sendEmptyMessageDelayed(1, 100L);
                return;
            }

            // Once all three are true, autoClean decides between onCheckFailed and the restart
            // dialog with its stat.
            if (AppSettings.getInstance().getAutoClean()) {
                activity.onCheckFailed();
            } else {
                StatsReporter.getInstance().reportFirstOpenFail("so");
                activity.showRestartDialog();
            }

        }

    }
}
