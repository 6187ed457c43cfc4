/*
 * Serves as the CREATOR for CustomDialogPreference$SavedState. It rebuilds one from a Parcel or
 * allocates a typed array of the given size, and the untyped interface methods delegate to the
 * typed helpers.
 */
package com.lansavik.clean.preference;

import android.os.Parcel;
import android.os.Parcelable;

final class DialogSavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return newSavedState(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newSavedStateArray(size);
    }

    public CustomDialogPreference$SavedState newSavedState(Parcel source) {
        return new CustomDialogPreference$SavedState(source);
    }

    public CustomDialogPreference$SavedState[] newSavedStateArray(int size) {
        return new CustomDialogPreference$SavedState[size];
    }
}
