/*
 * Adds a checked state per position to a BaseAdapter, stored in a SparseBooleanArray keyed by
 * position. Multi-choice mode (the default) keeps any number of entries, and single-choice mode
 * keeps one after each single change. Single-position changes go through updateChecked, which
 * ignores any position that isSelectable rejects. The public setters notify views afterward, while
 * clearChecked and updateChecked do not. Because keys are positions, entries stay at their numbers
 * when items are added or removed.
 */
package com.lansavik.baseui.adapter;

import android.util.SparseBooleanArray;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectableAdapter extends BaseAdapter {

    public static final int SINGLE_CHOICE = 1;
    public static final int MULTI_CHOICE = 2;

    private int choiceMode = MULTI_CHOICE;
    private SparseBooleanArray checkedStates = new SparseBooleanArray();

    /**
     * Both id getters return null here; subclasses may override them.
     */
    public long[] getItemIds() {
        return null;
    }

    public String[] getStringIds() {
        return null;
    }

    public void setChoiceMode(int mode) {
        this.choiceMode = mode;
    }

    public int getChoiceMode() {
        return choiceMode;
    }

    public int[] getCheckedPositions() {
        // Entries set to false are stored too, so the array size can exceed the checked count.
        final int num = checkedStates.size();
        int[] positions;
        if (num == 0) {
            positions = new int[0];
        } else {
            // Initial capacity is half the entry count but at least 10: 30 entries give 15, and 8
            // entries give 10.
            int initial = num / 2;
            if (initial < 10) {
                initial = 10;
            }
            List<Integer> tmp = new ArrayList<Integer>(initial);
            for (int i = 0, size = checkedStates.size(); i < size; ++i) {
                boolean value = checkedStates.valueAt(i);
                if (value) {
                    // SparseBooleanArray keys come out in ascending order, so the returned
                    // positions are sorted.
                    tmp.add(checkedStates.keyAt(i));
                }
            }
            positions = new int[tmp.size()];
            for (int i = 0; i < positions.length; ++i) {
                positions[i] = tmp.get(i);
            }
            tmp.clear();
        }
        return positions;
    }

    public boolean isSelectable(int position) {
        // True only for positions 0 through getCount()-1 that isEnabled also allows.
        return position <= getCount() - 1 && position >= 0 && isEnabled(position);
    }

    public void setItemChecked(int position, boolean value) {
        updateChecked(position, value);
        notifyDataSetChanged();

    }

    protected void updateChecked(int position, boolean value) {
        final boolean selectable = isSelectable(position);
        if (selectable) {
            if (choiceMode == MULTI_CHOICE) {
                checkedStates.put(position, value);
            } else {
                // In single choice the array is cleared first, so unchecking one position also
                // unchecks all others.
                checkedStates.clear();
                checkedStates.put(position, value);
            }
        }
    }

    public int getCheckedCount() {
        int result = 0;
        for (int i = 0, size = checkedStates.size(); i < size; ++i) {
            if (checkedStates.valueAt(i)) {
                result++;
            }
        }
        return result;
    }

    public boolean isItemChecked(int position) {
        // Positions never stored read as false.
        return checkedStates.get(position);
    }

    public void toggleItemChecked(int position) {
        final boolean checked = !isItemChecked(position);
        setItemChecked(position, checked);
    }

    public void setAllChecked(boolean value) {
        // false clears every entry in either mode; true marks all selectable positions only in
        // multi choice and changes nothing in single choice, though views are still notified.
        if (!value) {
            checkedStates.clear();
        } else {
            if (choiceMode == MULTI_CHOICE) {
                for (int i = 0; i < getCount(); i++) {
                    if (isSelectable(i)) {
                        checkedStates.put(i, value);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    protected void clearChecked() {
        checkedStates.clear();
    }
}
