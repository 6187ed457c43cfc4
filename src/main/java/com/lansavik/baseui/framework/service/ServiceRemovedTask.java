/*
 * Carries a removal callback to the host's handler so LansavikService.onServiceRemoved runs again
 * on the main thread, with notify passed as callDestroy.
 */
package com.lansavik.baseui.framework.service;

class ServiceRemovedTask implements Runnable {

    final LansavikService service;
    final IMockService mockService;
    final boolean notify;

    ServiceRemovedTask(LansavikService service, IMockService mockService, boolean notify) {
        this.service = service;
        this.mockService = mockService;
        this.notify = notify;
    }

    @Override
    public void run() {
        service.onServiceRemoved(mockService, notify);
    }
}
