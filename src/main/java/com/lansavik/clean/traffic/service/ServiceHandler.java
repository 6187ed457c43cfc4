/*
 * Handler bound to a given looper that overrides dispatchMessage, so every message it receives
 * goes to TrafficMonitorService.handleMessage.
 */
package com.lansavik.clean.traffic.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ServiceHandler extends Handler {
    final TrafficMonitorService service;

    ServiceHandler(TrafficMonitorService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void dispatchMessage(Message msg) {
        service.handleMessage(msg);
    }
}
