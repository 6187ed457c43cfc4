/*
 * Wraps a single int in an immutable object.
 */
package com.lansavik.clean.garbage.deep.sp;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
