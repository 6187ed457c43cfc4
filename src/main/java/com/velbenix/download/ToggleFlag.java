/*
 * Holds an on/off flag for Switchable that starts off. setEnabled returns early when the requested
 * value equals the current one.
 */
package com.velbenix.download;

import com.lansavik.modules.loading.Switchable;

public class ToggleFlag implements Switchable {

    private boolean enabled;
    private boolean pendingFlag;

    public ToggleFlag() {
        enabled = false;
        pendingFlag = false;
    }

    @Override
    public void setEnabled(boolean enable) {
        if (this.enabled == enable) {
            return;
        }
        this.enabled = enable;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
