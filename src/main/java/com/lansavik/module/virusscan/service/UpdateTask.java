/*
 * Runnable that the update loop posts to the main thread. It starts an engine update with the
 * service as callback and logs the return code, using -1000 when the call throws.
 */
package com.lansavik.module.virusscan.service;

import com.cyroza.engine.AVLEngine;
import com.lansavik.general.storage.DebugLog;

class UpdateTask implements Runnable {
    final UpdateService service;

    UpdateTask(UpdateService service) {
        this.service = service;
    }

    @Override
    public void run() {
        int result;
        DebugLog.getInstance().log((Object) "AVLEngine.Update start");
        try {
            result = AVLEngine.Update(this.service);
        } catch (Exception e) {
            DebugLog.getInstance().log((Object) e.getMessage());
            result = -1000;
        }

        // A 0 return marks an update as running. updatePending then stops the loop from posting
        // another task until UpdateEnd clears it.
        if (result == 0) {
            synchronized (this.service.updatePending) {
                this.service.updatePending = true;
            }
        }
        DebugLog.getInstance().log((Object) ("AVLEngine.Update: " + result));
    }
}
