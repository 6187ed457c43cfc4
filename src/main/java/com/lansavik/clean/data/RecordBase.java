/*
 * Serializable base record holding a numeric id that starts at -1 and counts as valid only once it
 * is set above -1.
 */
package com.lansavik.clean.data;

import java.io.Serializable;

public class RecordBase implements Serializable {
	public static final int INVALID_ID = -1;

	private long recordId = INVALID_ID;

	public long getRecordId() {
		return recordId;
	}

	public void setRecordId(long id) {
		recordId = id;
	}

	public boolean isValid() {
		return recordId > INVALID_ID;
	}
}
