/*
 * Wraps one running service and copies two of its flags: persistent when it runs in a system
 * process, and foreground. These are copies, so refreshFlags must run again after serviceInfo
 * changes.
 */
package com.lansavik.clean.process;

import android.app.ActivityManager;

public class ServiceItem extends ProcessInfoBase {

    public boolean foreground;
    public boolean persistent;
    public ActivityManager.RunningServiceInfo serviceInfo;

    public ServiceItem(ActivityManager.RunningServiceInfo service) {
        serviceInfo = service;
        refreshFlags();
    }

    public void refreshFlags() {
        persistent = (serviceInfo.flags & ActivityManager.RunningServiceInfo.FLAG_SYSTEM_PROCESS) != 0;
        foreground = serviceInfo.foreground;
    }
}
