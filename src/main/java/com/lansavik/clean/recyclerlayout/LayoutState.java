package com.lansavik.clean.recyclerlayout;

import android.util.SparseBooleanArray;

/**
 * The adapter positions attached during one layout pass.
 */
public class LayoutState {

    private final SparseBooleanArray attached = new SparseBooleanArray();

    public void markAttached(int position) {
        attached.put(position, true);
    }

    public boolean isAttached(int position) {
        return attached.get(position, false);
    }
}
