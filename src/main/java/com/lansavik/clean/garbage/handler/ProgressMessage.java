/*
 * Holds one progress value, carried in Message.obj from ProgressDispatcher to ProgressHandler.
 */
package com.lansavik.clean.garbage.handler;

class ProgressMessage {
    int progress;

    public ProgressMessage(int value) {
        this.progress = value;
    }
}
