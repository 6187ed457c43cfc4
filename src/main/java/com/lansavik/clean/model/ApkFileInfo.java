package com.lansavik.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApkFileInfo implements Parcelable {

	public static final Parcelable.Creator<ApkFileInfo> CREATOR = new ApkFileInfoCreator();
	public String path;
	public long size;
	public int versionState;
	public String packageName;
	public String label;
	public String versionName;
	public boolean checked;

	public ApkFileInfo(String label, String path, long size) {

		this.path = path;
		this.size = size;
		this.label = label;
	}

	public void setChecked(boolean checked) {

		this.checked = checked;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order must match ApkFileInfoCreator.readFromParcel field for field; versionName and checked are
	 * not written, so a read-back copy has null and false.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(label);
		dest.writeInt(versionState);
		dest.writeString(packageName);
		dest.writeString(path);
		dest.writeLong(size);
	}
}
