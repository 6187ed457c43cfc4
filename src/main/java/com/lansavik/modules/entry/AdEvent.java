package com.lansavik.modules.entry;

/**
 * Bus event: an ad was clicked or sent an event; event is the event string.
 */
public class AdEvent {

    public final String event;

    public AdEvent(String event) {
        this.event = event;
    }
}
