/*
 * Carries a CustomDialogPreference's dialog state through a Parcel on top of the base preference
 * state. It stores whether the dialog was showing and the dialog's own saved Bundle. The Parcel
 * constructor must read these in the same order that writeToParcel writes them.
 */
package com.lansavik.clean.preference;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

class CustomDialogPreference$SavedState extends Preference.BaseSavedState {
    public static final Parcelable.Creator<CustomDialogPreference$SavedState> CREATOR =
            new DialogSavedStateCreator();
    boolean dialogShowing;
    Bundle dialogBundle;

    public CustomDialogPreference$SavedState(Parcel source) {
        super(source);
        // Showing is written as the int 1, so any other value reads back as false.
        dialogShowing = source.readInt() == 1;
        dialogBundle = source.readBundle();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(dialogShowing ? 1 : 0);
        dest.writeBundle(dialogBundle);
    }

    public CustomDialogPreference$SavedState(Parcelable superState) {
        super(superState);
    }
}
