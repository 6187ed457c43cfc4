/*
 * Rebuilds LocalAppInfo objects from a Parcel for the framework, whose createFromParcel and
 * newArray calls hand off to the typed readFromParcel and createArray.
 */
package com.lansavik.clean.model;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

final class LocalAppInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {

        return readFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {

        return createArray(size);
    }

    public LocalAppInfo readFromParcel(Parcel source) {

        // Reads in the exact order LocalAppInfo.writeToParcel writes; the PackageInfo class loader
        // is passed so the nested Parcelable can be rebuilt, and the two-argument constructor
        // leaves placeholder false.
        PackageInfo packageInfo = source.readParcelable(PackageInfo.class.getClassLoader());
        boolean selected = source.readByte() == 1;
        long cache = source.readLong();
        String label = source.readString();
        long data = source.readLong();
        LocalAppInfo entry = new LocalAppInfo(packageInfo, selected);
        entry.cacheSize = cache;
        entry.label = label;
        entry.dataSize = data;
        return entry;
    }

    public LocalAppInfo[] createArray(int size) {

        return new LocalAppInfo[size];
    }
}
