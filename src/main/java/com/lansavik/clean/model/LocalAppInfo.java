/*
 * Describes one installed app for listing and selection, and can be passed between components as a
 * Parcelable. The no-argument constructor marks a placeholder entry rather than a real app.
 */
package com.lansavik.clean.model;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

public class LocalAppInfo implements Parcelable {

	public static final Parcelable.Creator<LocalAppInfo> CREATOR = new LocalAppInfoCreator();
	public PackageInfo packageInfo;
	public long cacheSize;
	public boolean placeholder = false;
	public boolean selected;
	public String label;
	public long dataSize;
	public int flags;
	private com.market.api.model.AppInfo holder;

	public LocalAppInfo() {

		placeholder = true;
	}

	public LocalAppInfo(PackageInfo packageInfo, boolean selected) {

		placeholder = false;
		this.packageInfo = packageInfo;
		this.selected = selected;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Only packageInfo, selected, cacheSize, label and dataSize are written, in the order
		// LocalAppInfoCreator reads them; flags, placeholder and holder are not carried across.
		dest.writeParcelable(packageInfo, flags);
		dest.writeByte(selected ? (byte) 1 : 0);
		dest.writeLong(cacheSize);
		dest.writeString(label);
		dest.writeLong(dataSize);
	}

	public void setHolder(com.market.api.model.AppInfo holder) {

		this.holder = holder;
	}

	public com.market.api.model.AppInfo getHolder() {

		return holder;
	}
}
