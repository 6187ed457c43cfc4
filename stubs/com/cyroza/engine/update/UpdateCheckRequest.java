// Stand-in for the antivirus engine SDK's update-check request (com.cyroza.engine.update).
package com.cyroza.engine.update;

import com.cyroza.engine.AVLUpdateCheckCallBack;

public class UpdateCheckRequest {
    private AVLUpdateCheckCallBack callback;

    public void setCallback(AVLUpdateCheckCallBack callback) {
        this.callback = callback;
    }

    public AVLUpdateCheckCallBack getCallback() {
        return callback;
    }
}
