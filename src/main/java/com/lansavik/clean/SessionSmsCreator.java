/*
 * Parcelable creator that rebuilds a PrivacySessionSms by reading address, body, type, contact
 * name and thread id in the order writeToParcel writes them. The selection flag is not carried, so
 * it reads as false.
 */
package com.lansavik.clean;

import android.os.Parcel;
import android.os.Parcelable;

final class SessionSmsCreator implements Parcelable.Creator {
	public PrivacySessionSms readSms(Parcel parcel) {
		PrivacySessionSms sessionSms = new PrivacySessionSms();
		sessionSms.address = parcel.readString();
		sessionSms.body = parcel.readString();
		sessionSms.type = parcel.readInt();
		sessionSms.contactName = parcel.readString();
		sessionSms.threadId = parcel.readInt();
		return sessionSms;
	}

	
	public PrivacySessionSms[] newSmsArray(int size) {
		return new PrivacySessionSms[size];
	}

	
	public Object createFromParcel(Parcel parcel) {
		return readSms(parcel);
	}

	
	public Object[] newArray(int size) {
		return newSmsArray(size);
	}
}
