package com.lansavik.clean;

/**
 * One task event carried from AsyncEventDispatcher.onEvent to handleEvent on the main thread.
 */
class EventMessage {

    final int type;
    final long value;
    final String text;
    final Object data;

    EventMessage(int type, long value, String text, Object data) {
        this.type = type;
        this.value = value;
        this.text = text;
        this.data = data;
    }
}
