package com.lansavik.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApkFileInfo implements Parcelable {

	public static final Parcelable.Creator<ApkFileInfo> CREATOR = new ApkFileInfoCreator();
	public String path;
	public long size;
	public int versionCode;
	public String versionName;
	public String packageName;
	public String label;
	public boolean checked;

	public ApkFileInfo(String packageName, String path, long size) {

		this.path = path;
		this.size = size;
		this.packageName = packageName;
	}

	public void setChecked(boolean checked) {

		this.checked = checked;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order must match ApkFileInfoCreator.readFromParcel field for field; label and checked are
	 * not written, so a read-back copy has null and false.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(packageName);
		dest.writeInt(versionCode);
		dest.writeString(versionName);
		dest.writeString(path);
		dest.writeLong(size);
	}
}
