/*
 * Gives a client bound through UpdateService.bind direct access to the running service instance.
 */
package com.lansavik.update.service;

import android.os.Binder;

public class ServiceBinder extends Binder {

    final UpdateService service;

    public ServiceBinder(UpdateService service) {
        this.service = service;
    }

    public UpdateService getService() {
        return service;
    }
}
