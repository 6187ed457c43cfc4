/*
 * Background thread whose only job is to run the service's update retry loop.
 */
package com.lansavik.module.virusscan.service;

class UpdateLoopThread extends Thread {
    final UpdateService service;
    UpdateLoopThread(UpdateService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.runUpdateLoop();
    }
}
