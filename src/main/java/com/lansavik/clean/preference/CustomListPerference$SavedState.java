/*
 * Holds a CustomListPerference's selected value in a Parcel, stacked on the state saved by its
 * parent classes. The string is written after the parent state and read back in the same order.
 */
package com.lansavik.clean.preference;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

class CustomListPerference$SavedState extends Preference.BaseSavedState {
    public static final Parcelable.Creator<CustomListPerference$SavedState> CREATOR =
            new ListSavedStateCreator();
    String value;

    public CustomListPerference$SavedState(Parcel source) {
        super(source);
        // A null value written with writeString reads back as null.
        value = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(value);
    }

    public CustomListPerference$SavedState(Parcelable superState) {
        super(superState);
    }
}
