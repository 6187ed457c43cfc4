/*
 * Serves as the CREATOR for CustomListPerference$SavedState. It reads one back from a Parcel or
 * allocates a typed array of the given size, and the untyped interface methods delegate to the
 * typed helpers.
 */
package com.lansavik.clean.preference;

import android.os.Parcel;
import android.os.Parcelable;

final class ListSavedStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return newSavedState(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newSavedStateArray(size);
    }

    public CustomListPerference$SavedState newSavedState(Parcel source) {
        return new CustomListPerference$SavedState(source);
    }

    public CustomListPerference$SavedState[] newSavedStateArray(int size) {
        return new CustomListPerference$SavedState[size];
    }
}
