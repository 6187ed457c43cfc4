/*
 * Relays each event from its ApkScanTask to the task's superclass listener, passing Boolean true
 * as data instead of the original object.
 */
package com.lansavik.clean.scan;

import com.lansavik.clean.TaskEventListener;

class ApkScanListener implements TaskEventListener {
    
    final ApkScanTask owner;

    ApkScanListener(ApkScanTask owner){
        this.owner = owner;
    }

    @Override
    public void onEvent(int task, long result, String path, Object data) {
        TaskEventListener listener = owner.getSuperListener();
        if(listener != null) {
            listener.onEvent(task, result, path, true);
        }
    }
}
