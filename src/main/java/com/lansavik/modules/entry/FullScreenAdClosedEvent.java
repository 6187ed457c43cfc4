package com.lansavik.modules.entry;

/**
 * Bus event: a full-screen ad closed; shown is true when it had been shown.
 */
public class FullScreenAdClosedEvent {

    public final String slotId;
    public final boolean shown;

    public FullScreenAdClosedEvent(String slotId, boolean shown) {
        this.slotId = slotId;
        this.shown = shown;
    }
}
