/*
 * Mutable holder for a single boolean, read and changed through the public enabled field.
 */
package com.lansavik.clean.setting.flag;

public class BooleanFlag {
    public boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
