/*
 * Parcelable record of one message: its body, address, display name, type and thread id, plus a
 * selection flag kept only in memory and never written to a parcel.
 */
package com.lansavik.clean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivacyPhoneRecord implements Parcelable {

	// 信息
	String body;
	// 地址
	String address;
	// 显示名字
	String displayName;
	// 是否选中
	private boolean selected = false;
	// 本条信息类型
	int type = 0;
	int threadId;

	/**
	 * Parcel readers find this creator by the CREATOR field name, and it reads fields in the same
	 * order writeToParcel writes them.
	 */
	public static final Parcelable.Creator<PrivacyPhoneRecord> CREATOR = new PhoneRecordCreator();

	public PrivacyPhoneRecord() {

	}

	public String getBody() {
		return body;
	}

	
	public void setBody(String body) {
		this.body = body;
	}

	
	public String getAddress() {
		return address;
	}

	
	public void setAddress(String address) {
		this.address = address;
	}

	
	public String getDisplayName() {
		return displayName;
	}

	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	
	public int getThreadId() {
		return threadId;
	}

	
	public void setThreadId(int threadId) {
		this.threadId = threadId;
	}

	public boolean isSelected() {
		return selected;
	}

	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	
	public int describeContents() {
		return 0;
	}

	
	/**
	 * The order must match PhoneRecordCreator.readRecord: address, display name, body, type,
	 * thread id. Swapping any two writes would put values into the wrong fields on read.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.address);
		parcel.writeString(this.displayName);
		parcel.writeString(this.body);
		parcel.writeInt(this.type);
		parcel.writeInt(this.threadId);
	}

}
