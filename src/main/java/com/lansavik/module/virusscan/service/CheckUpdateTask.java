/*
 * Runnable that the check loop posts to the main thread. It makes sure the engine is initialised,
 * asks the engine to check for updates with the service as callback, and logs the return code.
 */
package com.lansavik.module.virusscan.service;

import com.cyroza.engine.AVLEngine;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.module.virusscan.engine.AvlEngineManager;

class CheckUpdateTask implements Runnable {
    final UpdateService service;
    CheckUpdateTask(UpdateService service) {
        this.service = service;
    }

    @Override
    public void run() {
        int result;
        DebugLog.getInstance().log((Object) "AVLEngine.CheckUpdate start");
        try {
            if (AvlEngineManager.initEngine(service.getServiceContext()))
                result = AVLEngine.CheckUpdate(this.service);
            else
                result = -2000;
        } catch (Exception e) {
            DebugLog.getInstance().log((Object) e.getMessage());
            result = -1000;
        }

        // Only a 0 return marks a check as in progress. -2000 means the engine failed to
        // initialise and -1000 means the call threw. UpdateCheckEnd clears the mark.
        if (result == 0) {
            synchronized (this.service.checkPending) {
                this.service.checkPending = true;
            }
        }
        DebugLog.getInstance().log((Object) ("AVLEngine.CheckUpdate: " + result));
    }
}
