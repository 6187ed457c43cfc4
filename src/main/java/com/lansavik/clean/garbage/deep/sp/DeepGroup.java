/*
 * Header data for one group of file items: a title, a byte total, and the expand and selection
 * codes that the adapter and listeners read and update.
 */
package com.lansavik.clean.garbage.deep.sp;

public class DeepGroup {
    String title;
    long size;
    // 1 = expanded, 2 = collapsed
    int expandState = 2;
    // 1 = all checked, 2 = none checked, 3 = partly checked
    int selectionState = 2;

    /**
     * A new group starts with code 2 for both fields; DateGrouper then assigns the title, size and
     * selection state.
     */
    public DeepGroup() {
    }

    public String getTitle() {
        return title;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getExpandState() {
        return expandState;
    }

    public void setExpandState(int state) {
        expandState = state;
    }

    public int getSelectionState() {
        return selectionState;
    }

    public void setSelectionState(int state) {
        selectionState = state;
    }
}
