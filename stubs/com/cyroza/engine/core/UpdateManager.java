// Stand-in for the antivirus engine SDK's update manager (com.cyroza.engine.core): runs AVLEngine.CheckUpdate and hands the answer to the request's callback on the main thread.
package com.cyroza.engine.core;

import android.os.Handler;
import android.os.Looper;

import com.cyroza.engine.AVLCheckUpdate;
import com.cyroza.engine.AVLEngine;
import com.cyroza.engine.AVLUpdateCheckCallBack;
import com.cyroza.engine.update.UpdateCheckRequest;

public final class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /** Returns 0 when the check started, -2 without a callback. */
    public int checkUpdate(UpdateCheckRequest request) {
        final AVLUpdateCheckCallBack target = request.getCallback();
        if (target == null) {
            return -2;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        return AVLEngine.CheckUpdate(new AVLUpdateCheckCallBack() {
            @Override
            public void UpdateCheckStart() {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        target.UpdateCheckStart();
                    }
                });
            }

            @Override
            public void UpdateCheckEnd(final AVLCheckUpdate checkUpdate) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        target.UpdateCheckEnd(checkUpdate);
                    }
                });
            }
        });
    }
}
