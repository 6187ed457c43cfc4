package com.lansavik.modules.entry;

/**
 * Bus event: the ad view of a slot is shown.
 */
public class AdShownEvent {

    public final String slotId;

    public AdShownEvent(String slotId) {
        this.slotId = slotId;
    }
}
