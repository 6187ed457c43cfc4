/*
 * Builds a map from phone number to contact display name by reading the contacts phone table
 * through a ContentResolver.
 */
package com.lansavik.clean;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.TextUtils;

import java.util.HashMap;

public class ContactNameResolver {
	/**
	 * Column order matters: resolveNames reads index 0 as the display name and index 1 as the
	 * number.
	 */
	private static final String[] PROJECTION = { Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID, Phone.CONTACT_ID };

	private static final int TYPE_NONE = 0;
	private static final int TYPE_SOME = 1;

	final String addressColumn = "address";
	final String threadIdColumn = "thread_id";

	private ContentResolver resolver;

	public ContactNameResolver(ContentResolver resolver) {
		this.resolver = resolver;
	}

	public HashMap<String, String> resolveNames() {
		Cursor cursor = null;
		HashMap<String, String> namesByNumber = new HashMap<String, String>();
		try {
			cursor = resolver.query(Phone.CONTENT_URI, PROJECTION, null, null,
					null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String number = cursor.getString(1);
					if (!TextUtils.isEmpty(number)) {
						int numLength = number.length();
						// Only the last 11 characters are kept; for example, a 14-character number
						// becomes substring(3, 14).
						if (numLength > 11) {
							number = number.substring(numLength - 11, numLength);
						}
						// A later row with the same trimmed number overwrites the earlier name.
						namesByNumber.put(number, cursor.getString(0));
					}
				}
			}
		} catch (Exception e) {

		} finally {
			// Any query error ends reading silently and returns a partial or empty map; the cursor
			// is still closed here.
			try {
				if (cursor != null) {
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return namesByNumber;
	}

}
