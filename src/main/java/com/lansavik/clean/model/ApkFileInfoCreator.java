/*
 * Rebuilds ApkFileInfo objects from a Parcel for Android's Parcelable machinery; the framework
 * calls createFromParcel and newArray, which hand off to the typed readFromParcel and createArray.
 */
package com.lansavik.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ApkFileInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {

        return readFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {

        return createArray(size);
    }

    /**
     * Reads in the exact order ApkFileInfo.writeToParcel writes; versionName stays null and checked
     * false.
     */
    public ApkFileInfo readFromParcel(Parcel source) {

        String label = source.readString();
        int versionState = source.readInt();
        String packageName = source.readString();
        String path = source.readString();
        long size = source.readLong();
        // The constructor only takes label, path and size, so versionState and packageName are set
        // on the new object afterwards.
        ApkFileInfo entry = new ApkFileInfo(label, path, size);
        entry.versionState = versionState;
        entry.packageName = packageName;
        return entry;
    }

    public ApkFileInfo[] createArray(int size) {

        return new ApkFileInfo[size];
    }
}
