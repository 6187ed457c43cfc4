/*
 * Links UpdateController to the bound UpdateService. On connect it stores the service taken from a
 * ServiceBinder and sets the controller's force-update flag; on disconnect it clears both.
 */
package com.lansavik.update.controller;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.lansavik.update.service.ServiceBinder;

/**
 * A {@link ServiceConnection} to {@link com.lansavik.update.service.UpdateService}.
 */
/* package */class UpdateServiceConnection implements ServiceConnection {

    final UpdateController controller;

    /* package */UpdateServiceConnection(UpdateController controller) {
        this.controller = controller;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // Other binder types are ignored, and any exception is swallowed, leaving
            // updateService null.
            if (service instanceof ServiceBinder) {
                controller.updateService = (((ServiceBinder) service).getService());
                controller.setForceUpdate(true);//开启
            }
        } catch (Exception e) {
            /*ignore*/
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        controller.setForceUpdate(false);
        // While the service is null, the controller's notification and update calls do nothing
        // until it reconnects.
        controller.updateService = null;
        Log.i("UpdateController", "onServiceDisconnected");
    }
}
