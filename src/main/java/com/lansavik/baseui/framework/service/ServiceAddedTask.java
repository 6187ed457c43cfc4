package com.lansavik.baseui.framework.service;

/**
 * Reposts onServiceAdded onto the host's handler, so the add runs on the main thread.
 */
class ServiceAddedTask implements Runnable {

    final LansavikService service;
    final IMockService mockService;
    final boolean callStartCommand;

    ServiceAddedTask(LansavikService service, IMockService mockService, boolean callStartCommand) {
        this.service = service;
        this.mockService = mockService;
        this.callStartCommand = callStartCommand;
    }

    @Override
    public void run() {
        service.onServiceAdded(mockService, callStartCommand);
    }
}
