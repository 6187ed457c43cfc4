/*
 * Single-choice list preference built on CustomDialogPreference. It shows the entries array as
 * radio items and persists the entryValues element at the same index as the value. The summary can
 * act as a format string that receives the current entry's label. A tap flows through
 * ListItemClickListener into clickedIndex and a recorded positive click, then through
 * onDialogClosed into setValue, which persists the value and notifies listeners on change.
 */
package com.lansavik.clean.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.model.StyleableIds;

public class CustomListPerference extends CustomDialogPreference {

    /**
     * Index picked in the open dialog, or -1 when the current value has no entry. It is
     * package-private so that ListItemClickListener can set it.
     */
    int clickedIndex;
    private CharSequence[] entries;
    /**
     * Parallel to entries, so index i of one matches index i of the other.
     */
    private CharSequence[] entryValues;
    /**
     * Format for the entry label. For example, "Mode: %s" with the entry Fast gives "Mode: Fast".
     */
    private String summaryFormat;
    private String value;
    /**
     * Becomes true once setValue has run, so the first call persists even when the value is
     * unchanged.
     */
    private boolean valueSet;

    @SuppressWarnings("ResourceType")
    public CustomListPerference(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CustomListPreference, 0, 0);
        entries = a.getTextArray(StyleableIds.CustomListPreference_android_entries);
        entryValues = a.getTextArray(StyleableIds.CustomListPreference_android_entryValues);
        a.recycle();

        a = context.obtainStyledAttributes(attrs, StyleableIds.CustomListPreference, 0, 0);
        summaryFormat = a.getString(StyleableIds.CustomListPreference_android_summary);
        a.recycle();
    }

    public CustomListPerference(Context context) {
        this(context, null);
    }

    public void setValue(String value) {
        final boolean changed = !TextUtils.equals(this.value, value);
        // For example, a first call with null has changed false but valueSet false, so it persists
        // without notifying. A later identical call then does nothing.
        if (changed || !valueSet) {
            this.value = value;
            valueSet = true;
            persistString(value);
            if (changed) {
                notifyChanged();
            }
        }
    }

    @Override
    public CharSequence getSummary() {
        final CharSequence entry = getEntry();
        // Without a format, or without an entry matching the value, the plain summary is used.
        if (summaryFormat == null || entry == null) {
            return super.getSummary();
        } else {
            return String.format(summaryFormat, entry);
        }
    }

    @Override
    public void setSummary(CharSequence summary) {
        super.setSummary(summary);
        // Keeps summaryFormat in step with the summary set: null clears the format, and any other
        // text becomes the new format.
        if (summary == null && summaryFormat != null) {
            summaryFormat = null;
        } else if (summary != null && !summary.equals(summaryFormat)) {
            summaryFormat = summary.toString();
        }
    }

    public String getValue() {
        return value;
    }

    public CharSequence getEntry() {
        int index = getValueIndex();
        // Returns the label at the position of the current value in entryValues, or null when the
        // value is unset or has no match.
        return index >= 0 && entries != null ? entries[index] : null;
    }

    public int findIndexOfValue(String value) {
        if (value != null && entryValues != null) {
            // Searches from the end, so with duplicate values the last match wins. For example,
            // values {a, b, a} with value a gives 2.
            for (int i = entryValues.length - 1; i >= 0; i--) {
                if (entryValues[i].equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private int getValueIndex() {
        return findIndexOfValue(value);
    }

    @Override
    protected void onPrepareDialogBuilder(DialogBuilder builder) {
        super.onPrepareDialogBuilder(builder);
        if (entries == null || entryValues == null) {
            throw new IllegalStateException(
                    "ListPreference requires an entries array and an entryValues array.");
        }

        // The current value's index preselects that row, while -1 preselects nothing.
        clickedIndex = getValueIndex();
        builder.setSingleChoiceItems(entries, clickedIndex, new ListItemClickListener(this));
        // Removes the positive button, because tapping an item both selects it and confirms it
        // through ListItemClickListener.
        builder.setPositiveButton((CharSequence) null, null);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        // Applies the choice only on a positive result with a valid index, and only if the change
        // listener accepts it.
        if (positiveResult && clickedIndex >= 0 && entryValues != null) {
            String value = entryValues[clickedIndex].toString();
            if (callChangeListener(value)) {
                setValue(value);
            }
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The default value attribute is read as a string, which is the type setValue expects.
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // Restores the stored string, falling back to the current field, or else uses the declared
        // default.
        setValue(restorePersistedValue ? getPersistedString(value) : (String) defaultValue);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // A persistent preference reloads its value from storage, so only a non-persistent one
        // saves the value here.
        if (isPersistent()) {
            return superState;
        }

        final CustomListPerference$SavedState myState =
                new CustomListPerference$SavedState(superState);
        myState.value = getValue();
        return myState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state == null || !state.getClass().equals(CustomListPerference$SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }

        CustomListPerference$SavedState myState = (CustomListPerference$SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        // Restored through setValue, which notifies listeners if the value differs from the
        // current one.
        setValue(myState.value);
    }

}
