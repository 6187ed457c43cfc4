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
     * Reads in the exact order ApkFileInfo.writeToParcel writes; label stays null and checked
     * false.
     */
    public ApkFileInfo readFromParcel(Parcel source) {

        String pname = source.readString();
        int vcode = source.readInt();
        String vname = source.readString();
        String path = source.readString();
        long size = source.readLong();
        ApkFileInfo entry = new ApkFileInfo(pname, path, size);
        entry.versionCode = vcode;
        entry.versionName = vname;
        return entry;
    }

    public ApkFileInfo[] createArray(int size) {

        return new ApkFileInfo[size];
    }
}
