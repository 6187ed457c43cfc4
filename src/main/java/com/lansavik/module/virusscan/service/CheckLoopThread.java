/*
 * Background thread whose only job is to run the service's periodic update-check loop.
 */
package com.lansavik.module.virusscan.service;

class CheckLoopThread extends Thread {
    final UpdateService service;

    CheckLoopThread(UpdateService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.runCheckLoop();
    }
}
