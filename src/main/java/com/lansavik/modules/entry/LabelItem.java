package com.lansavik.modules.entry;

/**
 * Bus event: the ad view of a slot is shown.
 */
public class LabelItem {

    public final String slotId;

    public LabelItem(String slotId) {
        this.slotId = slotId;
    }
}
