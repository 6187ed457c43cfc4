/*
 * Parcelable record of one session message: address, body, type, contact name and thread id, plus
 * a selection flag kept only in memory and never written to a parcel.
 */
package com.lansavik.clean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 隐私实体类
 * */

public class PrivacySessionSms implements Parcelable {

	// 联系人地址
	String address;
	// 信息体
	String body;
	// 本条信息类型
	int type;
	// 显示联系人姓名
	String contactName;
	int threadId = 0;
	// 选中状态
	private boolean selected = false;

	/**
	 * Parcel readers find this creator by the CREATOR field name, and it reads fields in the same
	 * order writeToParcel writes them.
	 */
	public static final Parcelable.Creator<PrivacySessionSms> CREATOR = new SessionSmsCreator();

	public PrivacySessionSms() {

	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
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

	public int describeContents() {
		return 0;
	}

	/**
	 * The order must match SessionSmsCreator.readSms: address, body, type, contact name, thread
	 * id. Changing one side alone would put values into the wrong fields.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.address);
		parcel.writeString(this.body);
		parcel.writeInt(this.type);
		parcel.writeString(this.contactName);
		parcel.writeInt(this.threadId);
	}
}
