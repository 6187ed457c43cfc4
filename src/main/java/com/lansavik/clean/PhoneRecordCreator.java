/*
 * Parcelable creator that rebuilds a PrivacyPhoneRecord by reading address, display name, body,
 * type and thread id in the same order writeToParcel writes them. The selection flag is not
 * carried, so it reads as false.
 */
package com.lansavik.clean;

import android.os.Parcel;
import android.os.Parcelable;

final class PhoneRecordCreator implements Parcelable.Creator {
	public PrivacyPhoneRecord readRecord(Parcel parcel) {
		PrivacyPhoneRecord phoneRecord = new PrivacyPhoneRecord();
		phoneRecord.address = parcel.readString();
		phoneRecord.displayName = parcel.readString();
		phoneRecord.body = parcel.readString();
		phoneRecord.type = parcel.readInt();
		phoneRecord.threadId = parcel.readInt();
		return phoneRecord;
	}

	
	public PrivacyPhoneRecord[] newRecordArray(int size) {
		return new PrivacyPhoneRecord[size];
	}

	
	public Object createFromParcel(Parcel parcel) {
		return readRecord(parcel);
	}

	
	public Object[] newArray(int size) {
		return newRecordArray(size);
	}
}
