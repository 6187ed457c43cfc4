/*
 * WorkService posts this Runnable to the UiHandler so that registerReplyListener runs on that
 * handler's thread.
 */
package com.mirilio.service;

class RegisterListenerTask implements Runnable {
    final WorkService service;

    RegisterListenerTask(WorkService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.registerReplyListener();
    }
}
