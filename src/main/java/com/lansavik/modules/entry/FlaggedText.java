package com.lansavik.modules.entry;

/**
 * Bus event: a full-screen ad closed; enabled is true when it had been shown.
 */
public class FlaggedText {

    public final String slotId;
    public final boolean enabled;

    public FlaggedText(String slotId, boolean enabled) {
        this.slotId = slotId;
        this.enabled = enabled;
    }
}
