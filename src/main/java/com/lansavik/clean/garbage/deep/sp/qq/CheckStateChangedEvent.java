/*
 * Event holding a checked flag plus position and enabled fields; the fields are package-private,
 * so only code in this package reads or changes them.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

public class CheckStateChangedEvent {
    int position;
    boolean enabled;
    boolean checked;

    public CheckStateChangedEvent() {
        // Position stays -1 until set; both constructors start enabled.
        position = -1;
        enabled = true;
        checked = false;
    }

    public CheckStateChangedEvent(boolean checked) {
        position = -1;
        enabled = true;
        this.checked = checked;
    }
}
