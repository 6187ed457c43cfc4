/*
 * Base UI state for list entries: a checked flag, an expanded flag, and a priority that starts at
 * 100 and can only be set.
 */
package com.mirilio.model;

public abstract class SelectableItem {
    private boolean checked = false;
    private boolean expanded = false;
    private int priority = 100;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getChecked() {
        return checked;
    }

    /**
     * isSelected and setSelected are aliases that read and write the same checked flag.
     */
    public boolean isSelected() {
        return getChecked();
    }

    public void setSelected(boolean selected) {
        setChecked(selected);
    }

    public boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
